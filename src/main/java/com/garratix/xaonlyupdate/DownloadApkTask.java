/*
 * Downloads the APK by HTTP GET on an AsyncTask worker into the given path, posting Integer
 * percent progress and then a completion or error message to the handler from CheckUpdate. The
 * execute parameter is never read and the result is always null, so every outcome travels as a
 * message.
 */
package com.garratix.xaonlyupdate;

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
    private String downUrl;
    private String apkPath;

    public DownloadApkTask(Context context, Handler h, String url, String path) {
        this.context = context;
        this.handler = h;
        this.downUrl = url;
        this.apkPath = path;
    }

    @Override
    protected String doInBackground(Integer... params) {
        int process = 0;
        try {
            URL url = new URL(downUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(1000 * 10);
            long lRemoteSize = conn.getContentLength();
            // 获取响应内容
            InputStream input = conn.getInputStream();
            // 文件输出流
            File f = new File(apkPath);
            OutputStream output = new FileOutputStream(f);
            byte[] bytes = new byte[8192];
            long nowlen = 0;
            int len = 0;
            // step is one percent of the declared size, e.g. 1,000,000 bytes gives 10,000, so
            // 260,000 bytes read is 26%. Only rising, even percentages are posted. An unknown
            // length (-1) or one under 100 bytes gives step 0 and no progress.
            long step = lRemoteSize / 100;
            while ((len = input.read(bytes)) != -1) {
                output.write(bytes, 0, len);
                nowlen += len;
                int nowProcess = step > 0 ? (int) (nowlen / step) : 0;
                if (nowProcess > process) {
                    process = nowProcess;
                    if (process % 2 == 0) {
                        sendMsgToMainHandler(CheckUpdate.CHECKUPDATE_PROGRESSCHANGE, process);
                    }
                }
            }
            conn.disconnect();
            // Success means the byte count matched the declared length, or the length was unknown;
            // a short read posts an error.
            if (lRemoteSize == nowlen || lRemoteSize < 0) {
                sendMsgToMainHandler(CheckUpdate.CHECKUPDATE_DOWNLOADCOMPLETE, "下载完成，请查看通知栏！");
            } else {
                sendMsgToMainHandler(CheckUpdate.CHECKUPDATE_DOWNLOADERROR, "下载过程中出现错误！");
            }
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
            sendMsgToMainHandler(CheckUpdate.CHECKUPDATE_DOWNLOADERROR, "下载过程中出现错误！");
            return null;
        }
        return null;
    }

    private void sendMsgToMainHandler(int what, Object msgstr) {
        // With no handler, results are dropped.
        if (handler == null) {
            return;
        }
        Message msg = new Message();
        msg.what = what;
        msg.obj = msgstr;
        handler.sendMessage(msg);
    }
}
