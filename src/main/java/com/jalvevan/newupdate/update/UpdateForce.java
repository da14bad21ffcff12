/*
 * Shows a dialog for forced updates that can't be cancelled and shows the download progress, then
 * starts the DownloadApkTask it was given. CheckUpdateNew feeds progress into it through
 * setProgress and closes it through releaseDialog.
 */
package com.jalvevan.newupdate.update;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.jalvevan.newupdate.R;

public class UpdateForce {
	// 下载对话框
	private Dialog mDownloadDialog;
	// 进度条
	private ProgressBar mProgress;

	private Context context;
	private DownloadApkTask downloadApkTask;

	public UpdateForce(Context context, DownloadApkTask downloadApkTask) {
		this.context = context;
		this.downloadApkTask = downloadApkTask;
	}

	/**
	 * 显示下载apk进度条对话框
	 */
	public void showDownloadDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// 屏蔽back键
		builder.setCancelable(false);
		// Back is blocked by setCancelable(false) and also swallowed here together with Search, so
		// nothing closes the dialog until releaseDialog.
		builder.setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent arg2) {
				if (keyCode == KeyEvent.KEYCODE_SEARCH) {
					return true;
				}
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					return true;
				}
				return false;
			}
		});
		builder.setTitle("正在更新");
		// 给下载对话框增加进度条
		final LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.layout_updatenew_progress, null);
		mProgress = v.findViewById(R.id.update_progress);
		builder.setView(v);
		mDownloadDialog = builder.create();
		// A failed show is only logged, and the download starts anyway.
		try {
			mDownloadDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// An AsyncTask runs once, so this method must be called only once per task.
		downloadApkTask.execute(100);
	}

	/**
	 * mProgress exists only after showDownloadDialog, which must run before the first progress
	 * message.
	 */
	public void setProgress(int value) {
		mProgress.setProgress(value);
	}

	public void releaseDialog() {
		mDownloadDialog.dismiss();
	}
}
