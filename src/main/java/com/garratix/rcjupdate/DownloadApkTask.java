/*
 * Downloads the package on an AsyncTask background thread, streaming the HTTP GET body into the
 * target file and reporting through the Handler that CheckUpdate passes in. Progress is posted as
 * CHECKUPDATE_PROGRESSCHANGE with an even percentage, and the run ends by posting DOWNLOADCOMPLETE
 * or DOWNLOADERROR.
 */
package com.garratix.rcjupdate;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadApkTask extends AsyncTask<Integer, Integer, String> {
    private Context context;
    private Handler handler;
    private String downUrl, apkPath;

    public DownloadApkTask(Context context, Handler handler, String downUrl,
                           String apkPath) {
        this.context = context;
        this.handler = handler;
        this.downUrl = downUrl;
        this.apkPath = apkPath;
    }

    private void sendMsgToMainHandler(int status, Object str) {
        // Without a handler the download still runs, but no progress or result is reported.
        if (handler == null) {
            return;
        }
        Message msg = new Message();
        msg.what = status;
        msg.obj = str;
        handler.sendMessage(msg);
    }

    @Override
    protected String doInBackground(Integer... params) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(downUrl).openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(10 * 1000);
            // getContentLength returns -1 when the server sends no length; then no progress is
            // posted and whatever arrives is taken as complete.
            long length = conn.getContentLength();
            InputStream inStream = conn.getInputStream();
            File file = new File(apkPath);

            OutputStream outStream = new FileOutputStream(file);

            byte[] buffer = new byte[8 * 1024];
            long total = 0;
            int len = 0;
            // fen is the byte count of one percent and avg is total / fen. Example: length
            // 1,000,000 gives fen 10,000; after 255,000 bytes avg is 25, which is odd and not
            // posted, and at 260,000 bytes 26 is posted. old follows every rise, so no value is
            // posted twice.
            long fen = length / 100;
            int old = 0;
            int avg = 0;
            while ((len = inStream.read(buffer)) != -1) {
                outStream.write(buffer, 0, len);
                total += len;
                avg = fen > 0 ? (int) (total / fen) : 0;
                if (avg > old) {
                    if (avg % 2 == 0)
                        sendMsgToMainHandler(CheckUpdate.CHECKUPDATE_PROGRESSCHANGE, avg);
                    old = avg;
                }
            }

            conn.disconnect();
            // Success is a byte count equal to the declared length, or any count when the length
            // was unknown; a short body is reported as an error.
            if (length == total || length < 0) {
                sendMsgToMainHandler(CheckUpdate.CHECKUPDATE_DOWNLOADCOMPLETE, "下载完成，请查看通知栏！");
            } else {
                sendMsgToMainHandler(CheckUpdate.CHECKUPDATE_DOWNLOADERROR, "下载过程中出现错误！");
            }
            outStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            sendMsgToMainHandler(CheckUpdate.CHECKUPDATE_DOWNLOADERROR, "下载过程中出现错误！");
        }
        // The result is unused; outcomes travel only through the handler.
        return null;
    }

}
