/*
 * Shows download progress in a custom notification and later turns it into a tap-to-install or
 * error entry. The constructor creates the channel on Android O and above and posts at once;
 * setProcess, setComplete and setError then edit the same RemoteViews and post again under id 1,
 * replacing the earlier entry. The constructor must run first, since the other methods use its
 * notification.
 */
package com.garratix.xaonlyupdate;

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

import java.io.File;

public class UpdateNotify {
    /**
     * Time of the last progress post; starting at 0 lets the first setProcess through.
     */
    private long mLastNotifyTime = 0;
    Context context;
    NotificationManager manager;
    Notification notification;

    public UpdateNotify(Context context) {
        this.context = context;
        manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("channel_id", "channel", NotificationManager.IMPORTANCE_HIGH);
            channel.setLightColor(Color.GREEN); //通知灯颜色

            channel.enableLights(true); //开启通知灯
            channel.enableVibration(true);
            // Private visibility hides the notification's content on a secure lock screen.
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            manager.createNotificationChannel(channel);
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification = new Notification.Builder(context, "channel_id").build();
        } else {
            notification = new Notification();
        }
        notification.icon = R.mipmap.logo;
        notification.tickerText="更新通知";
        notification.contentView = new RemoteViews(context.getPackageName(),R.layout.layout_update_notify);

        // The first tap target is an empty Intent; setComplete replaces it.
        Intent notificationIntent = new Intent();
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        notification.contentIntent = contentIntent;
        manager.notify(1, notification);
    }
    public void setProcess(int process){
        long now = SystemClock.elapsedRealtime();
        // Posts are limited to one per 200 ms and skipped values are dropped, e.g. calls at 1000,
        // 1100 and 1250 ms post only the first and third.
        if (now - mLastNotifyTime > 200) {
            notification.contentView.setTextViewText(R.id.update_notify_text, "更新进度   " + process + "%");
            notification.contentView.setProgressBar(R.id.content_view_progress, 100, process, false);
            manager.notify(1, notification);
            mLastNotifyTime = now;
        }
    }
    /**
     * Above API level M the APK goes out as a content URI, and read access is granted ahead of
     * time to the package UpdateCommfun matches to the intent, because the intent only runs later
     * when the notification is tapped.
     */
    public void setComplete(String apkPath) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M)//如果在Android7.0之上
        {
            Uri apkUri = FileProvider.getUriForFile(context, UpdateCommfun.getUpdateFileProviderAuthority(context), new File(apkPath));
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            String toPackage = UpdateCommfun.getDefaultMatchPackageName(context, intent);
            context.grantUriPermission(toPackage, apkUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setDataAndType(Uri.fromFile(new File(apkPath)),
                    "application/vnd.android.package-archive");
        }
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        notification.contentIntent = pIntent;
        // Auto-cancel removes the entry once tapped; the bar is set to full because the 200 ms
        // limit may have dropped the last progress value.
        notification.flags = Notification.FLAG_AUTO_CANCEL;

        notification.contentView.setTextViewText(R.id.update_notify_text, "下载成功，请点击安装");
        notification.contentView.setProgressBar(R.id.content_view_progress, 100, 100, false);
        manager.notify(1, notification);
    }
    /**
     * The progress bar keeps its last value and the tap target stays the empty Intent from the
     * constructor.
     */
    public void setError() {
        notification.contentView.setTextViewText(R.id.update_notify_text, "下载过程中出现错误");
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        manager.notify(1, notification);
    }

}
