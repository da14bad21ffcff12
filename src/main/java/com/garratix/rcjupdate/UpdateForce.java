/*
 * Shows the non-cancellable progress dialog for a forced update and starts the download that feeds
 * it. showDownloadDialog must run first: it creates mProgress and mDownloadDialog and then
 * executes the task, after which CheckUpdate's handler calls setProgress for each posted
 * percentage and releaseDialog when the download completes.
 */
package com.garratix.rcjupdate;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

/**
 * 类名称： UpdateForce 功能描述: 进度框
 */
public class UpdateForce {
    private Context context;
    private Dialog mDownloadDialog;
    private ProgressBar mProgress;
    private DownloadApkTask downloadApkTask;

    public UpdateForce(Context context, DownloadApkTask downloadApkTask) {
        this.context = context;
        this.downloadApkTask = downloadApkTask;
    }

    /**
     * 弹出框进度条展示
     */
    public void showDownloadDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Cancelling is off and the key listener consumes Back and Search, so the dialog stays
        // until releaseDialog dismisses it.
        builder.setCancelable(false);
        // dialog返回事件
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }

        });
        builder.setTitle("正在更新");
        // 给下载对话框增加进度条
        final LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.layout_update_progress, null);
        mProgress = v.findViewById(R.id.update_progress);
        builder.setView(v);
        mDownloadDialog = builder.create();
        try {
            // A failure to show is only printed; the download below starts anyway.
            mDownloadDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An AsyncTask can be executed only once, so calling this method twice with the same task
        // throws IllegalStateException.
        downloadApkTask.execute(100);
    }

    public void setProgress(int progress) {
        mProgress.setProgress(progress);
    }

    public void releaseDialog() {
        mDownloadDialog.dismiss();
    }
}
