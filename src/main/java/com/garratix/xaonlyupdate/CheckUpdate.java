/*
 * Drives the in-app update flow: a worker thread checks the update fields and posts a result code
 * to a handler on the main looper, which shows toasts, an optional or forced update dialog,
 * download progress and finally the installer. Accepting the optional dialog downloads with a
 * progress notification, while accepting the forced one downloads behind a progress dialog that
 * can't be canceled. The forceUpdate value recorded when a dialog opens routes later progress,
 * completion and error messages to the matching view. DownloadApkTask reports through the same
 * handler, so its messages only arrive after the user has accepted a dialog.
 */
package com.garratix.xaonlyupdate;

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
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import java.io.File;

import org.json.JSONObject;

public class CheckUpdate implements DialogInterface.OnDismissListener {
    /**
     * Message codes handled by UpdateApkHandler; the negative ones end a check before any update
     * data is read, and 7 to 9 are posted by DownloadApkTask.
     */
    public static final int CHECKUPDATE_NETWORK_ERROR = -1; // 网络存在异常
    public static final int CHECKUPDATE_STORAGE_ERROR = -2; // SD卡存在异常
    public static final int CHECKUPDATE_NOUPDATETOAST = 1; // 检查更新，无需更新
    public static final int CHECKUPDATE_NOUPDATE = 2; // 启动检查更新，无需更新
    public static final int CHECKUPDATE_HAVEUPDATE = 3; // 启动检查更新，有新版本
    public static final int CHECKUPDATE_SHOWUPDATE = 4; // 发现新版本，弹出更新窗口
    public static final int CHECKUPDATE_FORCEUPDATE = 5; // 发现强制更新，弹出更新窗口
    public static final int CHECKUPDATE_STARTDOWNLOAD = 6; // 开始下载，弹出提示信息
    public static final int CHECKUPDATE_PROGRESSCHANGE = 7; // 下载进度已经发生变化
    public static final int CHECKUPDATE_DOWNLOADCOMPLETE = 8; // 下载完成
    public static final int CHECKUPDATE_DOWNLOADERROR = 9; // 下载出现异常
    /**
     * Public and static so other code can read it after a startup check; set by the flag 2 path of
     * checkUpdateApkSync and by CHECKUPDATE_HAVEUPDATE, and never cleared here.
     */
    public static boolean isHaveNewVersion = false; // 启动检查更新时是否有新版本
    private Activity context;
    //更新标志
    private boolean forceUpdate = false;
    /**
     * Static, so shared by every instance: while it is true, checkUpdate refuses to start; the
     * handler's end-of-flow branches and releaseDownloadApkTask clear it.
     */
    private static boolean updateFlag = false;
    /**
     * While null, every field read through getUpdateJsonFieldValue comes back as an empty string.
     */
    private JSONObject updateDescJson;
    private UpdateApkHandler updateApkHandler;
    /**
     * An AsyncTask can run only once, so each download builds a new one; it is kept here so
     * releaseDownloadApkTask can cancel it.
     */
    private DownloadApkTask downloadApkTask = null;
    /**
     * Created only when the user accepts the forced or the optional dialog; the handler uses them
     * for progress, so each must exist before its download posts.
     */
    private UpdateForce garratixForceUpdate;
    private UpdateNotify updateNotify;

    public CheckUpdate(Activity activity) {
        context = activity;
        Looper mainLooper = Looper.getMainLooper();
        updateApkHandler = new UpdateApkHandler(mainLooper);
    }
    @Override
    public void onDismiss(final DialogInterface dialog) {
        setBackgroundAlpha(1.f);
    }
    /**
     * Changes the top-level window (the parent when this activity is embedded): 0.5f while an
     * update dialog is open, and 1.0f from onDismiss.
     */
    protected void setBackgroundAlpha(float bgAlpha) {
        Activity activity = context;
        if (activity.getParent() != null) {
            activity = activity.getParent();
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }
    /**
     * Every result is handled here on the UI thread, so toasts and dialogs are created on the
     * thread that owns the views.
     */
    private class UpdateApkHandler extends Handler {
        public UpdateApkHandler(Looper looper) {
            super(looper);
        }
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CHECKUPDATE_NETWORK_ERROR:
                    Toast.makeText(context, "无可用网络连接！", Toast.LENGTH_SHORT).show();
                    updateFlag = false;
                    break;
                case CHECKUPDATE_STORAGE_ERROR:
                    Toast.makeText(context, "手机上没有SD卡！", Toast.LENGTH_SHORT).show();
                    updateFlag = false;
                    break;
                case CHECKUPDATE_NOUPDATETOAST:
                    Toast.makeText(context, "无可用更新！", Toast.LENGTH_SHORT).show();
                    updateFlag = false;
                    break;
                case CHECKUPDATE_NOUPDATE:
                    updateFlag = false;
                    break;
                case CHECKUPDATE_HAVEUPDATE:
                    isHaveNewVersion = true;
                    updateFlag = false;
                    break;
                // forceUpdate is set before the dialog opens, because later progress, completion
                // and error messages branch on it.
                case CHECKUPDATE_SHOWUPDATE:
                    try {
                        //更新提示
                        forceUpdate = false;
                        showUpdateMsg((String) msg.obj);
                    } catch (Exception e) {
                    }
                    break;
                case CHECKUPDATE_FORCEUPDATE:
                    try {
                        //强制更新提示
                        forceUpdate = true;
                        showForceUpdateMsg((String) msg.obj);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case CHECKUPDATE_STARTDOWNLOAD:
                    Toast.makeText(context, "开始下载更新，请到通知栏查看进度！", Toast.LENGTH_SHORT).show();
                    updateFlag = false;
                    break;
                // msg.obj is the Integer percent posted by DownloadApkTask.
                case CHECKUPDATE_PROGRESSCHANGE:
                    if (forceUpdate) {
                        garratixForceUpdate.setProgress((Integer) msg.obj);
                    } else {
                        updateNotify.setProcess((Integer) msg.obj);
                    }
                    break;
                case CHECKUPDATE_DOWNLOADCOMPLETE:
                    // Order matters: the task is released and updateFlag cleared, the progress
                    // view is closed or turned into a tap-to-install notification, and then
                    // installApk starts the installer and finishes the activity.
                    releaseDownloadApkTask();
                    if (forceUpdate) {
                        garratixForceUpdate.releaseDialog();
                    } else {
                        updateNotify.setComplete(getApkPath());
                    }
                    installApk();
                    break;
                case CHECKUPDATE_DOWNLOADERROR:
                    // 强制更新时没有通知栏
                    if (!forceUpdate) {
                        updateNotify.setError();
                    }
                    releaseDownloadApkTask();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * flag picks the outcome in checkUpdateApkSync: 1 is a silent startup check, 2 only records
     * isHaveNewVersion, and any other value shows a toast when there is no update.
     */
    public void checkUpdate(final int flag) {
        if (updateFlag) {
            Toast.makeText(context, "正在更新，请勿重复点击！", Toast.LENGTH_SHORT).show();
            return;
        }
        Thread updateThread = new Thread(new Runnable() {
            @Override
            public void run() {
                Looper.prepare();
                checkUpdateApkSync(flag);
            }
        });
        updateThread.start();
    }

    /**
     * Runs on the calling thread and reports only by message: network, then mounted storage, then
     * a non-empty LastVersionCode field means an update exists. Example: flag 0 with no
     * LastVersionCode posts CHECKUPDATE_NOUPDATETOAST and a toast appears, while flag 1 posts the
     * silent CHECKUPDATE_NOUPDATE.
     */
    public void checkUpdateApkSync(int flag) {
        if (!UpdateCommfun.isNetworkAvailable(context)) {
            updateApkHandler.sendEmptyMessage(CHECKUPDATE_NETWORK_ERROR);
            return;
        }
        //检查SD卡是否存在
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            updateApkHandler.sendEmptyMessage(CHECKUPDATE_STORAGE_ERROR);
            return;
        }
        if (!TextUtils.isEmpty(getUpdateJsonFieldValue("LastVersionCode"))) {
            // Sets isHaveNewVersion from this thread and posts nothing, so no dialog opens.
            if (flag == 2) {
                isHaveNewVersion = true;
                return;
            }
            // parseBoolean is true only for "true" in any letter case; an empty or missing
            // ForceUpgrade field gives the optional dialog.
            if (Boolean.parseBoolean(getUpdateJsonFieldValue("ForceUpgrade"))) {
                //强制更新
                sendMsgToMainHandler(CHECKUPDATE_FORCEUPDATE, getUpdateJsonFieldValue("VersionDesc"));
            } else {
                //普通更新
                sendMsgToMainHandler(CHECKUPDATE_SHOWUPDATE, getUpdateJsonFieldValue("VersionDesc"));
            }
        } else {
            if (flag == 1) {
                updateApkHandler.sendEmptyMessage(CHECKUPDATE_NOUPDATE);
            } else {
                updateApkHandler.sendEmptyMessage(CHECKUPDATE_NOUPDATETOAST);
            }
        }
    }
    private void sendMsgToMainHandler(int what, String msgstr) {
        Message msg = new Message();
        msg.what = what;
        msg.obj = msgstr;
        updateApkHandler.sendMessage(msg);
    }

    /**
     * The forced dialog hides its close icon, can't be canceled and consumes Back and Search, so
     * accepting is the only way forward; accepting starts the download on the UI thread while this
     * dialog stays open.
     */
    protected void showForceUpdateMsg(String updateMsg) {
        UpdateDialog updateDialog = new UpdateDialog(context,true);
        updateDialog.setMessage(updateMsg);
        updateDialog.setYesOnclickListener(new UpdateDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                startForceUpdate();
            }
        });
        updateDialog.setCancelable(false);
        setBackgroundAlpha(0.5f);
        updateDialog.setOnDismissListener(this);
        updateDialog.show();
        updateDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_SEARCH)
                    return true;
                if (keyCode == KeyEvent.KEYCODE_BACK)
                    return true;
                else {
                    return false;
                }
            }
        });
    }


    private void installApk() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        File apkFile = new File(getApkPath());
        if (!apkFile.exists())
            return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(context, UpdateCommfun.getUpdateFileProviderAuthority(context), apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.parse("file://" + apkFile.toString()), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
        context.finish();
    }

    /**
     * The optional dialog keeps its close icon; accepting starts a new thread that creates the
     * notification and task and then dismisses the dialog.
     */
    protected void showUpdateMsg(String updateMsg) {
        UpdateDialog updateDialog = new UpdateDialog(context,false);
        updateDialog.setMessage(updateMsg);
        updateDialog.setYesOnclickListener(new UpdateDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                Thread updateThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Looper.prepare();
                        downloadApkShowNotify();
                        updateDialog.dismiss();
                    }
                });
                updateThread.start();
            }
        });
        updateDialog.show();
        updateDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back clears updateFlag but returns false, so the dialog still handles the key
                // and cancels.
                if (keyCode == KeyEvent.KEYCODE_BACK)
                    updateFlag = false;
                return false;
            }
        });
        setBackgroundAlpha(0.5f);
        updateDialog.setOnDismissListener(this);

    }


    /**
     * The notification is created before the task starts, since the first progress message writes
     * to updateNotify.
     */
    public void downloadApkShowNotify() {
        updateNotify = new UpdateNotify(context);
        downloadApkTask = new DownloadApkTask(context, updateApkHandler, getDownApkUrl(), getApkPath());
        downloadApkTask.execute(100);
    }

    //开始下载APP
    private void startForceUpdate() {
        // Unlike the optional path, UpdateForce executes this task itself once its progress dialog
        // is shown.
        downloadApkTask = new DownloadApkTask(context, updateApkHandler, getDownApkUrl(), getApkPath());
        garratixForceUpdate = new UpdateForce(context, downloadApkTask);
        garratixForceUpdate.showDownloadDialog();
    }

    /**
     * cancel(false) marks the task canceled without interrupting a running read; the null check
     * covers a flow that never reached a download.
     */
    private void releaseDownloadApkTask() {
        if (downloadApkTask != null) downloadApkTask.cancel(false);
        updateFlag = false;
    }

    /**
     * Returns the named field of updateDescJson as a string, or an empty string when the JSON is
     * null or the field is missing or unreadable; callers treat empty as absent.
     */
    private String getUpdateJsonFieldValue(String field) {
        String ret = "";
        String surl = "";
        if (updateDescJson == null) {
            surl = context.getString(R.string.server_url) + context.getResources().getString(R.string.check_update) +
                    "?versionCode=" + UpdateCommfun.getVersionCode(context) + "&mobileos=Android&appname="+ UpdateCommfun.getPackageName(context) + "&subversion=" + context.getString(R.string.subversion);
        }
        if (updateDescJson != null) {
            try {
                ret = updateDescJson.getString(field);
            } catch (Exception e) {

            }
        }
        return ret;
    }

    /**
     * The download, notification and installer share this path, e.g. apk_name "app" gives
     * <external files dir>/app.apk.
     */
    private String getApkPath() {
        return context.getExternalFilesDir("") + "/" + context.getString(R.string.apk_name) + ".apk";
    }

    /**
     * server_url plus the FilePath field, then a query with version code, package name and
     * subversion; imeiid carries the device id only when READ_PHONE_STATE is granted, and is empty
     * otherwise.
     */
    private String getDownApkUrl() {
        String imeiID = "";
        TelephonyManager telMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            imeiID = telMgr.getDeviceId();
        }
        return context.getString(R.string.server_url) + getUpdateJsonFieldValue("FilePath") +
                "?versionCode=" + UpdateCommfun.getVersionCode(context) + "&imeiid=" + imeiID + "&mobileos=Android&appname=" + UpdateCommfun.getPackageName(context) + "&subversion=" + context.getResources().getString(R.string.subversion);
    }

}
