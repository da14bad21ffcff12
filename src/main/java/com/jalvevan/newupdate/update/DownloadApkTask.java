/*
 * Downloads the APK from a URL to a local path on an AsyncTask thread and reports each stage to a
 * main-thread Handler using CheckUpdateNew's message codes. It sends 4 first, then 7 with even
 * percents, and finally 8 or 9.
 */
package com.jalvevan.newupdate.update;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadApkTask extends AsyncTask<Integer, Integer, String> {
	private Context context;
	private Handler handler;
	private String downUrl;
	private String apkPath;

	public DownloadApkTask(Context context, Handler handler, String downUrl, String apkPath) {
		super();
		this.context = context;
		this.handler = handler;
		this.downUrl = downUrl;
		this.apkPath = apkPath;
	}

	private void sendMsgToMainHandler(int msgWhat, Object msgObj) {
		if (handler == null) {
			return;
		}
		Message msg = new Message();
		msg.what = msgWhat;
		msg.obj = msgObj;
		handler.sendMessage(msg);
	}

	@Override
	protected String doInBackground(Integer... Dummy) {
		InputStream is = null;
		OutputStream os = null;
		try {
			// The start toast is sent as what 4 so CheckUpdateNew shows it on the UI thread.
			sendMsgToMainHandler(4,
					"开始下载更新，请到通知栏查看进度！");

			TelephonyManager manage = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			HttpURLConnection conn = (HttpURLConnection) new URL(downUrl).openConnection();
			conn.setRequestMethod("GET");
			conn.setConnectTimeout(10000);
			// This is -1 when the server gives no length; then wholePart is negative, so no
			// progress is sent, and completion is still accepted below.
			long totalLength = conn.getContentLength();
			is = conn.getInputStream();
			File file = new File(apkPath);
			if (!file.exists()) {
				file.createNewFile();
			}
			// The file is opened without append, so an older APK at the same path is truncated.
			os = new FileOutputStream(file);
			final int bufferSize = 8 * 1024;
			byte[] buf = new byte[bufferSize];
			int len = 0;
			// 每 1% 对应的字节数
			long wholePart = totalLength / 100;

			long process = 0;

			int currentPercent = 0;

			while ((len = is.read(buf)) != -1) {
				os.write(buf, 0, len);
				process += len;
				// Example: for 1,000,000 bytes wholePart is 10,000; after 250,000 bytes percent is
				// 25, which is odd, so nothing is sent; at 26 it is sent. A body under 100 bytes
				// gives a wholePart of 0, so percent stays 0.
				int percent = wholePart > 0 ? (int) (process / wholePart) : 0;
				if (percent > currentPercent) {
					if (percent % 2 == 0) {
						sendMsgToMainHandler(
								CheckUpdateNew.CHECKUPDATE_PROGRESSCHANGE,
								percent);
					}
					currentPercent = percent;
				}
			}
			conn.disconnect();

			// Success needs the byte count to equal the declared length, or the length to be
			// unknown; a short read is reported as an error.
			if (totalLength == process || totalLength < 0) {
				sendMsgToMainHandler(
						CheckUpdateNew.CHECKUPDATE_DOWNLOADCOMPLETE, "下载完成，请查看通知栏！");
			} else {
				sendMsgToMainHandler(CheckUpdateNew.CHECKUPDATE_DOWNLOADERROR,
						"下载过程中出现错误！");
			}
			os.close();
		} catch (Exception e) {
			e.printStackTrace();
			sendMsgToMainHandler(CheckUpdateNew.CHECKUPDATE_DOWNLOADERROR,"下载过程中出现错误！");
		} finally {
			try {
				if (is != null) is.close();
				// Closes the streams on every path, including after an exception, which the catch
				// above has already reported as what 9.
				if (os != null) os.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
}
