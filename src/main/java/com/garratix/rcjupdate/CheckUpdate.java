/*
 * Drives the in-app update flow. checkUpdate starts a worker thread that runs checkUpdateApkSync,
 * which checks the network and external storage, reads fields of the update description and posts
 * a status code to UpdateApkHandler on the main looper. The handler shows either the optional or
 * the forced UpdateDialog, starts a DownloadApkTask whose progress and result come back to the
 * same handler as CHECKUPDATE_ codes, and finally launches the package installer on the file at
 * getApkPath. The static updateFlag and isHaveNewVersion are shared by all instances, while
 * forceUpdate decides whether progress goes to the UpdateForce dialog or to UpdateNotify.
 */
package com.garratix.rcjupdate;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import java.io.File;

import org.json.JSONObject;

public class CheckUpdate implements DialogInterface.OnDismissListener {

    /**
     * Status codes carried in Message.what from the check thread and DownloadApkTask to
     * UpdateApkHandler; negative values are failed preconditions, 1 and 2 mean no update with or
     * without a toast, and the higher values cover the dialog and download stages.
     */
    public static final int CHECKUPDATE_NETWORK_ERROR = -1; //无可用网络连接！
    public static final int CHECKUPDATE_STORAGE_ERROR = -2; //手机上没有SD卡！
    public static final int CHECKUPDATE_NOUPDATETOAST = 1; //无可用更新！
    public static final int CHECKUPDATE_NOUPDATE = 2;//无更新推送
    public static final int CHECKUPDATE_HAVEUPDATE = 3;//有更新
    public static final int CHECKUPDATE_SHOWUPDATE = 4; //展示更新对话框
    public static final int CHECKUPDATE_FORCEUPDATE = 5;//强制更新提示对话框
    public static final int CHECKUPDATE_STARTDOWNLOAD = 6; //开始下载
    public static final int CHECKUPDATE_PROGRESSCHANGE = 7;  //更新进度改变
    public static final int CHECKUPDATE_DOWNLOADCOMPLETE = 8; //下载完成
    public static final int CHECKUPDATE_DOWNLOADERROR = 9; //下载错误

    private Activity context;
    /**
     * Static, so every instance sees the same value; the background check (flag 2) and the
     * HAVEUPDATE case set it, and nothing in this class sets it back to false.
     */
    public static boolean isHaveNewVersion = false;
    /**
     * checkUpdate refuses to start while this is true; being static, it blocks checks from every
     * instance, and the handler clears it on the no-update, error and download-start paths and
     * through releaseDownloadApkTask.
     */
    private static boolean updateFlag = false;
    /**
     * Chooses where PROGRESSCHANGE, DOWNLOADCOMPLETE and DOWNLOADERROR are sent, so it must be set
     * before the download task starts; the handler sets it when the forced or optional dialog is
     * requested.
     */
    private boolean forceUpdate = false;
    private JSONObject updateDescJson;
    private UpdateApkHandler updateApkHandler;
    private DownloadApkTask downloadApkTask = null;
    private UpdateNotify updateNotify;
    private UpdateForce garratixForceUpdate;

    public CheckUpdate(Activity context) {
        this.context = context;
        // The handler is bound to the main looper, so messages posted from the check thread and
        // the download task are handled on the UI thread, where dialogs and toasts may be touched.
        Looper looper = Looper.getMainLooper();
        updateApkHandler = new UpdateApkHandler(looper);
    }

    /**
     * 对话框消失设置
     *
     * @param dialogInterface
     */
    public void onDismiss(DialogInterface dialogInterface) {
        // Undoes the 0.5 dim applied when an update dialog was shown, because this object is
        // registered as that dialog's dismiss listener.
        setBackgroundAlpha(1.0f);
    }
    /**
     * 背景阴影设置
     *
     * @param bgAlpha
     */
    protected void setBackgroundAlpha(float bgAlpha) {
        Activity activity = context;
        // An embedded activity hands the change to its parent, so the alpha goes to the enclosing
        // activity's window.
        if (activity.getParent() != null) {
            activity = activity.getParent();
        }
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Edits to lp take effect only once they are written back with setAttributes.
        window.setAttributes(lp);
    }
    /**
     * 执行更新措施
     * <p>
     * 点击调用更新方法 -> 获取更新详情 -> 判断是否可用各种情况
     */
    public void checkUpdate(final int flag) { //flag-更新标识 2-后台更新
        // flag 2 is a silent background check, flag 1 suppresses the no-update toast, and any
        // other value shows the toasts and dialogs.
        if (updateFlag) {
            Toast.makeText(context, "正在更新，请勿重复点击！", Toast.LENGTH_SHORT).show();
            return;
        }
        new Thread(new Runnable() {
            public void run() {
                // The thread needs a looper before a Toast or Handler can be created on it;
                // Looper.loop is never called, so the thread ends when the check returns.
                Looper.prepare();
                checkUpdateApkSync(flag);
            }
        }).start();
    }

    /**
     * 同步检查更新接口
     * 同步方式（用主调-线程达到同步目的）
     */
    public void checkUpdateApkSync(int flag) {
        // 判断网络是否成立
        if (!UpdateCommfun.isNetworkAvailable(context)) {
            // Each failed precondition posts its error code and stops the check; the handler shows
            // the toast and clears updateFlag.
            updateApkHandler.sendEmptyMessage(CHECKUPDATE_NETWORK_ERROR);
            return;
        }
        // 判断手机SD卡是否生效
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            updateApkHandler.sendEmptyMessage(CHECKUPDATE_STORAGE_ERROR);
            return;
        }

        // 开始判断是否可以更新
        if (!TextUtils.isEmpty(getUpdateJsonFieldValue("LastVersionCode"))) {
            // A non-empty LastVersionCode means an update exists; getUpdateJsonFieldValue returns
            // "" for a missing description or key, so both count as no update. With flag 2 no
            // message is posted at all, so the handler does not touch updateFlag.
            if (flag == 2) {// 若后台自动更新，判断是否有信息即可
                isHaveNewVersion = true;
            } else {
                // Boolean.parseBoolean accepts only "true" in any letter case, so values such as
                // "1", "yes" or "" pick the optional dialog; either way VersionDesc becomes the
                // dialog text.
                if (Boolean.parseBoolean(getUpdateJsonFieldValue("ForceUpgrade"))) {
                    sendMsgToMainHandler(CHECKUPDATE_FORCEUPDATE, getUpdateJsonFieldValue("VersionDesc"));
                } else {
                    sendMsgToMainHandler(CHECKUPDATE_SHOWUPDATE, getUpdateJsonFieldValue("VersionDesc"));
                }
            }
        } else { // 无可用更新接口
            // Only flag 1 is silent; 0 and any value other than 1 or 2 get the toast.
            if (flag == 1)// 无提示
            {
                updateApkHandler.sendEmptyMessage(CHECKUPDATE_NOUPDATE);
            } else {
                updateApkHandler.sendEmptyMessage(CHECKUPDATE_NOUPDATETOAST);
            }
        }
    }
    /**
     * 封装发送消息方法
     *
     * @param status
     * @param str
     */
    private void sendMsgToMainHandler(int status, String str) {
        Message msg = new Message();
        msg.what = status;
        msg.obj = str;
        updateApkHandler.sendMessage(msg);
    }
    /**
     * 强制更新提示框
     * <p>若强制更新，前台显示该对话框</p>
     *
     * @param updateMsg
     */
    protected void showForceUpdateMsg(String updateMsg) {
        // In forced mode UpdateDialog hides its close button, cancelling is turned off and the key
        // listener swallows Back and Search, so the update button, which starts the blocking
        // download, is the only way on.
        UpdateDialog dialog = new UpdateDialog(context, true);
        dialog.setMessage(updateMsg);
        dialog.setYesOnclickListener(new UpdateDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                startForceUpdate();
            }
        });
        dialog.setCancelable(false);
        setBackgroundAlpha(0.5f);
        dialog.setOnDismissListener(this);
        dialog.show();

        // dialog返回事件
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // 默认配置-霸气强制更新-屏蔽返回、搜索键
                if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                    // Returning true consumes the key, so the dialog never sees Back or Search.
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }

        });
    }
    /**
     * 安装APK
     */
    private void installApk() {
        // Hands the downloaded file to the system installer through ACTION_VIEW and then finishes
        // the activity; when the file is missing nothing happens and the activity stays open.
        Intent openFileIntent = new Intent();
        openFileIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        openFileIntent.setAction(Intent.ACTION_VIEW);
        File file = new File(getApkPath());
        if (!file.exists()) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 兼容Android7.0及以上版本
            Uri uri = FileProvider.getUriForFile(context, UpdateCommfun.getUpdateFileProviderAuthority(context), file);
            openFileIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            openFileIntent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            openFileIntent.setDataAndType(Uri.parse("file://" + file.toString()), "application/vnd.android.package-archive");
        }
        context.startActivity(openFileIntent);
        context.finish();
    }
    /**
     * 是否有更新（展示对话框）
     * <p>在前台显示版本更新信息，确认后下载最新apk。</p>
     *
     * @param updateMsg
     */
    protected void showUpdateMsg(String updateMsg) {
        // Optional mode keeps the close button. Confirming runs downloadApkShowNotify on a new
        // thread with a looper prepared as in checkUpdate, then dismisses the dialog.
        final UpdateDialog updateDialog = new UpdateDialog(context, false);
        updateDialog.setMessage(updateMsg);
        updateDialog.setYesOnclickListener(new UpdateDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                new Thread(new Runnable() {
                    public void run() {
                        Looper.prepare();
                        downloadApkShowNotify();
                        updateDialog.dismiss();
                    }
                }).start();
            }
        });
        updateDialog.show();
        // dialog返回事件
        updateDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Back only clears the flag and returns false, so the dialog still handles the
                    // key and closes as usual.
                    updateFlag = false;
                }
                return false;
            }

        });

        // Dims the activity behind the dialog; registering this object as the dismiss listener
        // restores full alpha when the dialog goes.
        setBackgroundAlpha(0.5f);
        updateDialog.setOnDismissListener(this);
    }
    /* 下载apk并在通知栏显示下载进度 */
    public void downloadApkShowNotify() {
        // UpdateNotify must exist before the task runs, because the handler sends optional-mode
        // progress, completion and errors to it; the argument 100 given to execute is not read by
        // doInBackground.
        updateNotify = new UpdateNotify(context);
        downloadApkTask = new DownloadApkTask(context, updateApkHandler, getDownApkUrl(), getApkPath());
        downloadApkTask.execute(100);
    }

    private void startForceUpdate() {
        // UpdateForce shows its progress dialog before it executes the task, so
        // garratixForceUpdate and its progress bar exist before the first PROGRESSCHANGE arrives.
        downloadApkTask = new DownloadApkTask(context, updateApkHandler, getDownApkUrl(), getApkPath());
        garratixForceUpdate = new UpdateForce(context, downloadApkTask);
        garratixForceUpdate.showDownloadDialog();
    }

    private void releaseDownloadApkTask() {
        // cancel(false) only marks the task cancelled without interrupting its thread; this runs
        // on both completion and error, which is where updateFlag is cleared after a download.
        if (downloadApkTask != null)
            downloadApkTask.cancel(false);
        updateFlag = false;
    }

    /**
     * All UI work for the flow happens here on the main thread; the check thread and
     * DownloadApkTask only post codes, with text or an Integer percentage in obj.
     */
    private class UpdateApkHandler extends Handler {

        public UpdateApkHandler(Looper looper) {
            super(looper);
        }

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CHECKUPDATE_NOUPDATETOAST:
                    Toast.makeText(context, "无可用更新！", Toast.LENGTH_SHORT).show();
                    updateFlag = false;
                    break;
                case CHECKUPDATE_NOUPDATE://无可用更新（无通知）
                    updateFlag = false;
                    break;
                case CHECKUPDATE_HAVEUPDATE://有可用更新（且供选择）
                    isHaveNewVersion = true;//有新版本
                    updateFlag = false;
                    break;
                case CHECKUPDATE_NETWORK_ERROR:// 无可用网络
                    Toast.makeText(context, "无可用网络连接！", Toast.LENGTH_SHORT).show();
                    updateFlag = false;
                    break;
                case CHECKUPDATE_STORAGE_ERROR:// 找不到sd卡
                    Toast.makeText(context, "手机上没有SD卡！", Toast.LENGTH_SHORT).show();
                    updateFlag = false;
                    break;
                case CHECKUPDATE_STARTDOWNLOAD://开始下载更新包
                    Toast.makeText(context, "开始下载更新，请到通知栏查看进度！", Toast.LENGTH_SHORT).show();
                    updateFlag = false;
                    break;
                case CHECKUPDATE_FORCEUPDATE:// 强制更新
                    try {
                        // forceUpdate is set before the dialog appears, so later download messages
                        // reach the progress dialog; an exception while building or showing the
                        // dialog is printed and the flow stops there.
                        forceUpdate = true;
                        showForceUpdateMsg((String) msg.obj);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case CHECKUPDATE_SHOWUPDATE:// 在线更新
                    try {
                        // Same as the forced case, except that an exception is dropped without a
                        // trace.
                        forceUpdate = false;
                        showUpdateMsg((String) msg.obj);
                    } catch (Exception e) {
                    }
                    break;
                case CHECKUPDATE_PROGRESSCHANGE://更新进度跟随
                    // msg.obj is the Integer percentage from DownloadApkTask, which posts only
                    // even values.
                    if (forceUpdate) {
                        garratixForceUpdate.setProgress((Integer) msg.obj);
                    } else {
                        updateNotify.setProcess((Integer) msg.obj);
                    }
                    break;
                case CHECKUPDATE_DOWNLOADCOMPLETE:
                    // The task is released and the progress UI closed before installApk finishes
                    // the activity.
                    releaseDownloadApkTask();
                    if (forceUpdate) {
                        garratixForceUpdate.releaseDialog();
                    } else {
                        updateNotify.setComplete(getApkPath());
                    }
                    installApk();//自动安装更新包
                    break;
                case CHECKUPDATE_DOWNLOADERROR:
                    // 强制更新时没有通知栏
                    if (!forceUpdate) {
                        updateNotify.setError();
                    }
                    releaseDownloadApkTask();
                    break;
            }
        }
    }

    /**
     * Returns the named field of updateDescJson as text, or "" when the object is null, the key is
     * absent or getString throws for any other reason.
     */
    private String getUpdateJsonFieldValue(String key) {
        String value = "";
        if (updateDescJson == null) {
            context.getString(R.string.server_url);
            context.getResources().getString(R.string.check_update);
            UpdateCommfun.getVersionCode(context);
            UpdateCommfun.getPackageName(context);
            context.getString(R.string.subversion);
        }

        try {
            if (updateDescJson != null)
                value = updateDescJson.getString(key);
            else
                value = "";
        } catch (Exception e) {
            value = "";
        }

        return value;
    }

    private String getApkPath() {
        // Yields the app's external files directory, a slash, the apk_name resource and ".apk";
        // DownloadApkTask writes to this path and installApk reads the same one, so both calls
        // must give the same result.
        return context.getExternalFilesDir("")
                + "/"
                + context.getString(R.string.apk_name)
                + ".apk";
    }

    private String getDownApkUrl() {
        // Joins server_url, the description's FilePath and a query of the local versionCode, a
        // device id, mobileos=Android, the package name and the subversion resource, without URL
        // encoding. Example: server S, FilePath P and version 12 give S + P +
        // "?versionCode=12&imeiid=&mobileos=Android&appname=…" when READ_PHONE_STATE is not
        // granted, because the device id is read only with that permission and is empty otherwise.
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String devId = "";
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)
            devId = telephonyManager.getDeviceId();
        return context.getString(R.string.server_url)
                + getUpdateJsonFieldValue("FilePath")
                + "?versionCode="
                + UpdateCommfun.getVersionCode(context)

                + "&imeiid="
                + devId
                + "&mobileos="
                + "Android"

                + "&appname="
                + UpdateCommfun.getPackageName(context)
                + "&subversion="
                + context.getResources().getString(R.string.subversion);
    }
}
