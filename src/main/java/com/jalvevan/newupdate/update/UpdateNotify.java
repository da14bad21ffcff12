/*
 * Shows and updates one notification, always under id 1, that reports an update download through a
 * custom RemoteViews layout. The constructor builds the channel and notification and posts it at
 * once. setProcess, setComplete and setError each change the shared notification object and repost
 * it under the same id, so each call replaces what the user sees. setProcess refreshes text and
 * progress bar, setComplete points the tap action at the downloaded package, and setError shows a
 * failure message.
 */
package com.jalvevan.newupdate.update;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.widget.RemoteViews;

import androidx.core.content.FileProvider;

import com.jalvevan.newupdate.R;

import java.io.File;

public class UpdateNotify {

    Context context;
    NotificationManager manager;
    Notification notification;

    /**
     * Time in elapsedRealtime milliseconds of the last posted progress update; starting at 0 lets
     * the first setProcess call through.
     */
    private long mLastNotifyTime = 0;

    public UpdateNotify(Context context) {
        this.context = context;
        // 1.获取一个通知管理者对象
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The id "channel_id" must match the one passed to the builder below, or the
            // notification would not be tied to this channel.
            NotificationChannel notificationChannel = new NotificationChannel("channel_id", "channel", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setLightColor(Color.GREEN); // 指示灯显示颜色
            notificationChannel.enableLights(true); // 开启指示灯
            notificationChannel.enableVibration(true); // 设置是否可震动
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            manager.createNotificationChannel(notificationChannel);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification = new Notification.Builder(context, "channel_id").build();
        } else {
            notification = new Notification();
        }
        notification.icon = R.mipmap.logo;
        notification.tickerText = "更新通知";
        notification.contentView = new RemoteViews(context.getPackageName(),R.layout.layout_update_notify);
        // 点击通知后跳转的页面
        Intent notificationIntent = new Intent();
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        notification.contentIntent = contentIntent;
        // Posting here shows the notification before any progress arrives; later calls reuse id 1
        // to replace it.
        manager.notify(1, notification);
    }

    public void setProcess(int process) {
        long nowTime = SystemClock.elapsedRealtime();
        // 限制刷新频率，避免过于频繁地更新通知
        if (nowTime - mLastNotifyTime > 200) {
            notification.contentView.setTextViewText(R.id.update_notify_text,"更新进度   " + process + "%");
            // A max of 100 means process is read as a percentage.
            notification.contentView.setProgressBar(R.id.content_view_progress, 100, process, false);
            manager.notify(1, notification);
            mLastNotifyTime = nowTime;
        }
    }

    public void setComplete(String path) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M){
            // 参数1 上下文, 参数2 在AndroidManifest中的authorities, 参数3  共享的文件, 即apk包的file类
            Uri fileUri = FileProvider.getUriForFile(context, UpdateCommfun.getUpdateFileProviderAuthority(context), new File(path));
            intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
            String packageName = UpdateCommfun.getDefaultMatchPackageName(context,intent);
            // 给处理安装的应用授予该文件的读取权限
            context.grantUriPermission(packageName,fileUri,Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }else {
            intent.setDataAndType(Uri.fromFile(new File(path)),
                    "application/vnd.android.package-archive");
        }
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        notification.contentIntent = contentIntent;

        // Auto-cancel lets a tap on the finished notification dismiss it.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notification.contentView.setTextViewText(R.id.update_notify_text,"下载成功，请点击安装");
        notification.contentView.setProgressBar(R.id.content_view_progress, 100, 100, false);
        manager.notify(1, notification);
    }

    public void setError() {
        notification.contentView.setTextViewText(R.id.update_notify_text,"下载过程中出现错误");
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        manager.notify(1, notification);
    }
}
