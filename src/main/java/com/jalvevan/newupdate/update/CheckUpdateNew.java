/*
 * Checks the server for a newer release, shows an update dialog chosen by the server reply, and
 * downloads and installs the APK. checkUpdate posts the request DTO, and UpdateHandler on the main
 * looper gets every callback: the check result (1), the resolved download URL (3), toasts (4, 5),
 * and download progress, completion and error (7, 8, 9). A confirm click runs downloadOrJump on a
 * worker thread. For a forced update the download runs under UpdateForce; otherwise it runs with
 * an UpdateNotify notification. mContext must be an Activity, because dimming, install and forced
 * fallback cast it.
 */
package com.jalvevan.newupdate.update;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvevan.newupdate.dto.CheckUpdateDto;
import com.jalvevan.newupdate.dto.VersionUpdateDto;
import com.jalvevan.newupdate.http.Api;
import com.jalvevan.newupdate.http.UpdateHttpUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 更新升级管理程序
 * Class: 获取服务器端的版本号，并不是本地应用版本号（弹出更新升级对话框，根据后台版本升级方式弹出相应样式的对话框）
 *
 */
public class CheckUpdateNew implements DialogInterface.OnDismissListener{

    /**
     * Public static flags set only in the mIsHint == 2 branch of message 1, and this class never
     * clears them; they record which popup kind the last check asked for instead of showing it.
     */
    public static boolean isVersionUpdate = false;//是否升级
    public static boolean isMinVersionUpdate = false;//小弹窗和大弹窗轮换

    /**
     * 更新进度
     */
    public static final int CHECKUPDATE_PROGRESSCHANGE = 7;

    /**
     * 下载完毕
     */
    public static final int CHECKUPDATE_DOWNLOADCOMPLETE = 8;

    /**
     * 下载出错
     */
    public static final int CHECKUPDATE_DOWNLOADERROR = 9;

    /**
     * 申请权限
     */
    public static String[] permissionsREAD = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private Context mContext;
    private CheckUpdateDto mUpdateDto;
    /**
     * Static, so it holds the most recent dialog across all instances; handler progress and
     * dismiss calls act on whichever dialog was created last.
     */
    public static CheckUpdateDialog mCheckUpdateDialog;// 升级对话框
    private UpdateForce mGarratixForceUpdate;// 强制升级对话框
    private View downloadView;

    private DownloadApkTask mDownloadApkTask;
    private UpdateNotify mUpdateNotify;
    /**
     * Set in downloadOrJump when the user confirms, and read by handler cases 3, 7, 8 and 9, so
     * those messages assume a confirm has already happened.
     */
    private VersionUpdateDto mVersionUpdateDto;

    CheckUpdateInterface mInterface;

    private Object webMethod;
    /**
     * Prompt mode passed to checkUpdate: 2 only records flags, 0 shows both popup kinds, and any
     * other value shows only the big popup.
     */
    private int mIsHint;

    /**
     * 更新UI显示的Handler()
     */
    private final UpdateHandler mHandler;

    /**
     * Runs on the main looper, so HTTP and download callbacks sent from worker threads can touch
     * dialogs, toasts and notifications safely; code 2, used by checkUpdate, has no branch and is
     * ignored.
     */
    class UpdateHandler extends Handler {

        public UpdateHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://升级开始
                    if (msg.obj == null) return;

                    // Example: with mIsHint 1 and a reply whose homePopup is false (small popup),
                    // neither inner branch calls parseData, so no dialog appears; with homePopup
                    // true, the big dialog is shown.
                    if (mIsHint == 2) {//是否轮换提示
                        if (isMinVersionUpdate((VersionUpdateDto) msg.obj)) {//小弹窗-不轮换
                            isMinVersionUpdate = true;
                        } else {
                            isVersionUpdate = true;//大弹窗-不轮换
                        }
                    } else {//每次都提示  或者  取消更新之前
                        if (mIsHint == 0 && isMinVersionUpdate((VersionUpdateDto) msg.obj)) {//小弹窗-每次都提示 轮换
                            parseData(msg.obj);
                        } else {
                            if (!isMinVersionUpdate((VersionUpdateDto) msg.obj)) {//大弹窗
                                parseData(msg.obj);
                            }
                        }
                    }
                    break;
                // The obj is the download URL string from the getDownloadUrl request made in
                // downloadOrJump.
                case 3://弹窗跳转
                    String url = msg.obj.toString();
                    if (mVersionUpdateDto.getCoerce()) {//是否强制更新
                        startForceUpdate(url);
                    } else {
                        downloadApkShowNotify(url);
                        // With a progress bar the dialog stays open so its bar can show download
                        // progress; otherwise it is closed as soon as the notification download
                        // starts.
                        if (mVersionUpdateDto.isProgressBar()) {//是否有进度条
                        } else {
                            mCheckUpdateDialog.dismiss();
                        }
                    }
                    break;
                case 4:
                    showToast(msg.obj.toString());
                    break;
                // Failure of the download-URL request: the confirm view disabled on click is
                // enabled again so the user can retry.
                case 5:
                    if (downloadView != null) {
                        downloadView.setEnabled(true);
                    }
                    showToast(msg.obj.toString());
                    break;
                // obj is an even whole percent from DownloadApkTask; forced updates show it in the
                // UpdateForce dialog, the others in the notification and, when enabled, in the
                // dialog's bar.
                case CHECKUPDATE_PROGRESSCHANGE:// 更新进度
                    if (mVersionUpdateDto.getCoerce()) {//显示进度
                        mGarratixForceUpdate.setProgress((Integer) msg.obj);
                    } else {
                        mUpdateNotify.setProcess((Integer) msg.obj);
                        if (mCheckUpdateDialog != null && mCheckUpdateDialog.getProgressBar() != null) {
                            if (mVersionUpdateDto.isProgressBar()) {
                                mCheckUpdateDialog.getProgressBar().setProgress((Integer) msg.obj);
                            }
                        }
                    }
                    break;
                // The download has finished with a matching or unknown length; the notification
                // gets the same path that installApk recomputes and opens.
                case CHECKUPDATE_DOWNLOADCOMPLETE:// 下载完毕
                    showToast(msg.obj.toString());
                    releaseDownloadApkTask();//释放apk下载task
                    if (mVersionUpdateDto.getCoerce()) {
                        mGarratixForceUpdate.releaseDialog();
                    } else {
                        mUpdateNotify.setComplete(getApkPath());
                    }
                    installApk();
                    break;
                // A forced update never creates mUpdateNotify, hence the null check.
                case CHECKUPDATE_DOWNLOADERROR:// 下载出错
                    showToast(msg.obj.toString());
                    // 强制更新时没有创建通知栏
                    if (mUpdateNotify != null) {
                        mUpdateNotify.setError();
                    }
                    releaseDownloadApkTask();//释放apk下载task
                    break;
            }
        }
    }

    /**
     * 根据获取到的版本升级参数显示不同的升级对话框
     */
    private void parseData(Object data) {
        VersionUpdateDto versionUpdateDto = (VersionUpdateDto) data;

        // A showType other than these three shows no dialog.
        switch (versionUpdateDto.getShowType()) {
            case "text"://纯文字
                showTextDialog(versionUpdateDto);
                break;
            case "picture"://图片
                showImageDialog(versionUpdateDto);
                break;
            case "webUrl"://网页
                showWebDialog(versionUpdateDto);
                break;
        }
    }

    /**
     * 升级
     * 1-纯文本、2-图片、3-网页
     */
    private void showTextDialog(VersionUpdateDto versionUpdateDto) {
        //弹窗，展示升级提示、知道，必须升级弹窗不可关闭
        mCheckUpdateDialog = new CheckUpdateDialog(mContext, versionUpdateDto.getCoerce());
        mCheckUpdateDialog.setMessage(versionUpdateDto.getUpdateExplain());
        mCheckUpdateDialog.setTitle(versionUpdateDto.getUpdateTitle());
        // Disables the clicked view at once to block repeat clicks, then runs the network or jump
        // work off the main thread.
        mCheckUpdateDialog.setYesOnclickListener(versionUpdateDto.getButtonText(), new CheckUpdateDialog.onYesOnclickListener() {

            @Override
            public void onYesClick() {
                if(downloadView!=null) downloadView.setEnabled(false);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        downloadOrJump(versionUpdateDto);

                    }
                }).start();
            }
        });

        mCheckUpdateDialog.setNoOnclickListener("稍后", new CheckUpdateDialog.onNoOnclickListener() {

            @Override
            public void onNoClick() {
                mCheckUpdateDialog.dismiss();
            }
        });

        mCheckUpdateDialog.show();
        // Assigned after show(); the click listener reads downloadView at click time, so it
        // disables this button.
        downloadView = mCheckUpdateDialog.yes;
        mCheckUpdateDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                // Forced updates swallow Search and Back so the dialog can't be dismissed by key;
                // optional ones let keys through.
                if(versionUpdateDto.getCoerce()){//强制更新
                    if (i == KeyEvent.KEYCODE_SEARCH) {
                        return true;
                    }
                    if (i == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
        });
        // Dims the host window while the dialog is up; onDismiss restores alpha 1 through the
        // listener set next.
        setBackgroundAlpha(0.5f);//设置屏幕透明度
        mCheckUpdateDialog.setOnDismissListener(this);//监听关闭事件
    }

    /**
     * 升级
     */
    private void showImageDialog(VersionUpdateDto versionUpdateDto) {
        //弹窗，展示协商的图片
        mCheckUpdateDialog = new CheckUpdateDialog(mContext, versionUpdateDto.getCoerce());
        mCheckUpdateDialog.setPictureUrl(versionUpdateDto.getPictureUrl());
        mCheckUpdateDialog.setYesOnclickListener(versionUpdateDto.getButtonText(), new CheckUpdateDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                if(downloadView!=null) downloadView.setEnabled(false);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        downloadOrJump(versionUpdateDto);
                    }
                }).start();
            }
        });

        mCheckUpdateDialog.show();
        // In the picture style the image itself is the confirm view, so that is what gets disabled
        // and re-enabled.
        downloadView = mCheckUpdateDialog.mIvImg;
        mCheckUpdateDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                if(versionUpdateDto.getCoerce()){//强制更新
                    if (i == KeyEvent.KEYCODE_SEARCH) {
                        return true;
                    }
                    if (i == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
        });
        setBackgroundAlpha(0.5f);//设置屏幕透明度
        mCheckUpdateDialog.setOnDismissListener(this);//监听关闭事件
    }

    /**
     * 升级
     */
    private void showWebDialog(VersionUpdateDto versionUpdateDto) {
        //弹窗，展示H5地址
        mCheckUpdateDialog = new CheckUpdateDialog(mContext,versionUpdateDto.getCoerce());
        // No confirm listener is set in this style and downloadView keeps any earlier value, so
        // the page's own webMethod object drives what happens next.
        mCheckUpdateDialog.setWebMethod(webMethod);
        mCheckUpdateDialog.setWebUrl(versionUpdateDto.getPageUrl());//设置加载url
        mCheckUpdateDialog.show();//设置加载并显示url。
        mCheckUpdateDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {

                if(versionUpdateDto.getCoerce()){//强制更新
                    if (i == KeyEvent.KEYCODE_SEARCH) {
                        return true;
                    }
                    if (i == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
        });
        setBackgroundAlpha(0.5f);//设置屏幕透明度
        mCheckUpdateDialog.setOnDismissListener(this);//监听关闭事件
    }

    /**
     * 立即更新跳转
     */
    private void downloadOrJump(VersionUpdateDto versionUpdateDto) {
        mVersionUpdateDto = versionUpdateDto;
        //升级按钮类型 download 应用内下载apk，browserJump 浏览器打开，jumpStation 原生 APP站内跳转
        switch (versionUpdateDto.getButtonSkipType()) {
            case "download":
                Map paramMap = new HashMap();
                paramMap.put("downloadCode", versionUpdateDto.getDownloadCode());
                // Success comes back to the handler as what 3 with the URL string; failure comes
                // back as what 5.
                new UpdateHttpUtil().post(Api.getDownloadUrl, new Gson().toJson(paramMap), mHandler, 3, 5, String.class);
                break;
            case "browserJump":
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.addCategory("android.intent.category.BROWSABLE");
                intent.setData(Uri.parse(versionUpdateDto.getButtonSkipUrl()));
                // The browser is started from the worker thread that the confirm click created.
                mContext.startActivity(intent);

                if (mCheckUpdateDialog != null && mCheckUpdateDialog.isShowing()) {
                    mCheckUpdateDialog.dismiss();
                }
                break;
            case "jumpStation":
                if (mInterface != null) {
                    mInterface.jumpStation(versionUpdateDto.getButtonSkipUrl());
                }
                break;
        }
    }

    /**
     * The handler is bound to the main looper whatever thread constructs this object, because
     * results arrive from HTTP and AsyncTask threads.
     */
    public CheckUpdateNew(Context context, CheckUpdateDto updateDto) {
        mContext = context;
        mUpdateDto = updateDto;
        mHandler = new UpdateHandler(Looper.getMainLooper());//Handler 绑定主线程的 Looper
    }

    /**
     * 获取数据进入处理
     */
    public void checkUpdate(int isHint) {
        mIsHint = isHint;
        // The reply is parsed as a VersionUpdateDto and delivered as what 1, or as what 2 on
        // failure.
        new UpdateHttpUtil().post(Api.checkUpdate, new Gson().toJson(mUpdateDto), mHandler, 1, 2, new TypeToken<VersionUpdateDto>(){}.getType());
    }

    /**
     * 弹窗关闭事件
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Undoes the 0.5 dimming from the show methods and tells the host that the update prompt
        // is gone.
        setBackgroundAlpha(1f);
        if (mInterface != null) {
            mInterface.onDismissUpdate();
        }
    }

    /**
     * 安装apk
     */
    private void installApk() {
        Intent intent = new Intent();
        //执行动作
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.setAction(Intent.ACTION_VIEW);
        //执行的数据类型
        File apkFile = new File(getApkPath());
        // If the file is missing, for instance because getApkPath now resolves to another
        // directory, install is skipped with no message.
        if (!apkFile.exists()) return;

        String authority = UpdateCommfun.getUpdateFileProviderAuthority(mContext);
        // The file is shared through a FileProvider content URI with read permission granted,
        // since the installer is another app.
        Uri data = FileProvider.getUriForFile(mContext, authority, apkFile);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(data, "application/vnd.android.package-archive");
        // Closes the host Activity after handing off to the installer.
        mContext.startActivity(intent);
        ((Activity) mContext).finish();
    }

    /**
     * 下载apk，并显示通知
     */
    private void downloadApkShowNotify(String url) {
        try {
            mUpdateNotify = new UpdateNotify(mContext);//下载通知栏
            // The task writes to getApkPath and reports back through mHandler; execute can only
            // run once per task, so each download builds a new one.
            mDownloadApkTask = new DownloadApkTask(mContext, mHandler, url, getApkPath());
            mDownloadApkTask.execute(100);//启动下载任务
            // The dialog's bar is shown only for the text style with isProgressBar set.
            mCheckUpdateDialog.getProgressBar().setVisibility(mVersionUpdateDto.getShowType().equals("text") && mVersionUpdateDto.isProgressBar() ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            // Any exception in the steps above falls back to opening the URL in the browser and
            // closing the dialog.
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.addCategory("android.intent.category.BROWSABLE");
            intent.setData(Uri.parse(url));
            mContext.startActivity(intent);

            if (mCheckUpdateDialog != null && mCheckUpdateDialog.isShowing()) {
                mCheckUpdateDialog.dismiss();
            }
        }
    }

    private String getApkPath() {
        String path;
        // Example: with write permission and an SD card mounted, the app's external files
        // directory is used; with permission but no card, internal files; without permission,
        // external files. Each caller recomputes the path, so download, notification and install
        // agree only while permission and storage state stay the same.
        if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {//判断是否有读写权限
            if (SDCardUtils.isSDCardEnableByEnvironment()) {//判断是否有sd卡
                path = mContext.getExternalFilesDir("").getAbsolutePath();//获取外部公共目录,需要读写权限
            } else {
                path = mContext.getFilesDir().getAbsolutePath();//获取内部目录，读写本应用内部使用资源
            }
        } else {
            path = mContext.getExternalFilesDir("").getAbsolutePath();
        }
        // The file name is fixed, so each download overwrites the previous APK.
        return path + "/rcj2025.apk";
    }

    /**
     * 显示Toast消息
     */
    public void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    public void setWebMethod(Object webMethod) {
        this.webMethod = webMethod;
    }

    /**
     * 设置屏幕透明度
     */
    protected void setBackgroundAlpha(float bgAlpha) {
        // Throws ClassCastException unless mContext is an Activity.
        Activity ctx = (Activity) mContext;

        // An Activity embedded in a parent has its dimming applied to the parent window, which is
        // the one actually shown.
        Activity activity = ctx.getParent() != null ? ctx.getParent() : ctx;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);

    }

    public void setInterface(CheckUpdateInterface checkUpdateInterface) {
        mInterface = checkUpdateInterface;
    }

    private void releaseDownloadApkTask() {
        if (mDownloadApkTask != null) {
            // Passing false means a running transfer is not interrupted; the task is already at
            // its end when this is called.
            mDownloadApkTask.cancel(false);
        }
    }

    private void startForceUpdate(String url) {
        // If either storage permission is missing, a forced update can't download in-app, so it
        // opens the URL in the browser and finishes the Activity; the user can't keep using the
        // old version.
        if (lacksPermissions(mContext, permissionsREAD)) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.addCategory("android.intent.category.BROWSABLE");
            intent.setData(Uri.parse(url));
            mContext.startActivity(intent);

            if (mCheckUpdateDialog != null && mCheckUpdateDialog.isShowing()) {
                mCheckUpdateDialog.dismiss();
            }
            ((Activity) mContext).finish();
        } else {
            // The UpdateForce dialog executes this task itself, and progress arrives through
            // mHandler as usual.
            mDownloadApkTask = new DownloadApkTask(mContext, mHandler, url,getApkPath());
            mGarratixForceUpdate = new UpdateForce(mContext, mDownloadApkTask);
            mGarratixForceUpdate.showDownloadDialog();
        }
    }

    private static boolean lacksPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
    }

    // 判断是否缺少权限
    public static boolean lacksPermissions(Context context, String[] permissions) {
        // Stops at the first denied permission; an empty array returns false.
        boolean lacks = false;
        for (String permission : permissions) {
            if (lacksPermission(context, permission)) {
                lacks = true;
                break;
            }
        }
        return lacks;
    }

    public boolean isMinVersionUpdate(VersionUpdateDto data) {
        // Returns true (small popup) when the server reply does not ask for the home popup.
        return !data.getHomePopup();
    }
}
