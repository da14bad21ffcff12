/*
 * Hosts the app's main H5 page in a WebView and bridges it to native features. init sets up a
 * hidden second WebView for open-API pushes and loads the start URL into the visible one. It then
 * registers with EventBus, so events raised by the page (jump dialog, audio playback, update
 * check, share, open-API URL) are handled on the main thread. Native signals go back into the page
 * through callVueCustomEvent: a back press while history exists sends "goBack", and a shake
 * detected by the accelerometer listener, active only between onResume and onPause, sends "shake".
 * File-chooser requests from the page wait in mUploadMsgs until the permission flow and the image
 * picker (request 204) answer them in onActivityResult.
 */
package com.garratix.uxg.ui.web;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalvevan.newupdate.update.CheckUpdateInterface;
import com.jalvevan.newupdate.update.CheckUpdateNew;
import com.landaria.service.base.BaseResponseEntity;
import com.landaria.service.base.RxTransformerHelper;
import com.landaria.service.dto.CommSetDto;
import com.xakgwl.upmstore.util.ImageCropEngine;
import com.xakgwl.upmstore.util.ImageFileCompressEngine;
import com.garratix.uxg.R;
import com.garratix.uxg.api.BaseObserver;
import com.garratix.uxg.api.RetrofitHandlerNew;
import com.garratix.uxg.base.BaseActivity;
import com.garratix.uxg.base.IBasePresenter;
import com.garratix.uxg.constant.Constants;
import com.garratix.uxg.data.dto.ShareMsg;
import com.garratix.uxg.databinding.ActivityWebBinding;
import com.garratix.uxg.event.JumpAliEvent;
import com.garratix.uxg.event.OpenApiEvent;
import com.garratix.uxg.event.PlayEvent;
import com.garratix.uxg.event.ShareEvent;
import com.garratix.uxg.event.UpdateEvent;
import com.garratix.uxg.popup.JumpAliDialog;
import com.garratix.uxg.popup.ShareBottomSheetDialog;
import com.garratix.uxg.util.CheckUpdate;
import com.garratix.uxg.util.DeviceInfoUtil;
import com.garratix.uxg.util.GlideEngine;
import com.garratix.uxg.util.HttpUtil;
import com.garratix.uxg.util.JavaWebS;
import com.garratix.uxg.util.PopDialogEdit;
import com.garratix.uxg.util.WXShareUtil;
import com.garratix.uxg.util.WebSetting;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class WebActivity extends BaseActivity<ActivityWebBinding, IBasePresenter> implements CheckUpdateInterface, SensorEventListener {
    private SensorManager mSensorManager;
    private Sensor mAccelerometer;
    /**
     * Measured in m/s² of acceleration beyond gravity; onSensorChanged compares the
     * gravity-corrected magnitude against it.
     */
    private static final float SHAKE_THRESHOLD = 20f; // 摇晃的加速度阈值
    /**
     * Milliseconds that must pass after an accepted shake before another reading is considered.
     */
    private static final long SHAKE_INTERVAL = 1000; // 摇晃的时间间隔
    /**
     * Starts at 0, so currentTime minus it is huge and the first qualifying reading always passes
     * the interval check.
     */
    private long mLastShakeTime = 0;
    /**
     * Bound to the main looper so shake events reach the WebView on the UI thread; its queue is
     * cleared in onDestroy.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private LinearLayout mErrorLayout;

    public WebView webView;

    /**
     * Never shown; it only loads URLs from OpenApiEvent, with its own appObj bridge and no error
     * layout.
     */
    private WebView wvGone;//用于openapi推送

    @Override
    protected ActivityWebBinding getViewBinding() {
        return ActivityWebBinding.inflate(getLayoutInflater());
    }

    /**
     * Time of the last back press that showed the exit toast; onKeyDown compares it against a 1000
     * ms window.
     */
    private long backClickTime;
    /**
     * Pending file-chooser callback from the page; it must be answered exactly once, with URIs or
     * null, and is set to null after each answer.
     */
    public ValueCallback<Uri[]> mUploadMsgs;

    /**
     * Only one player exists at a time; each PlayEvent replaces it and onDestroy releases the last
     * one.
     */
    private MediaPlayer mediaPlayer;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jumpAli(JumpAliEvent event) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JumpAliDialog jumpAliDialog = new JumpAliDialog(WebActivity.this, event.getMessage());
                jumpAliDialog.showPopupWindow();
            }
        });
    }

    /**
     * 播放音频
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playRingtone(PlayEvent event) {
        if (mediaPlayer != null) {
            mediaPlayer.release(); // 上一段音频停止并释放
        }
        // setDataSource and prepare run synchronously on the main thread; if either throws, the
        // method returns with the new player unstarted, and it is released on the next event or in
        // onDestroy.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            mediaPlayer.setDataSource(event.getMessage());
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        try {
            mediaPlayer.prepare(); // 准备播放
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        mediaPlayer.start(); // 开始播放
    }

    /**
     * 检查更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkUpdate(UpdateEvent event) {
        CheckUpdate checkUpdate = new CheckUpdate(WebActivity.this);
        // Setting this activity as the interface is what routes a dismissed update dialog to
        // onDismissUpdate.
        checkUpdate.setInterface(WebActivity.this);
        checkUpdate.checkUpdate(0, event.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareToWx(ShareEvent event) {
        // The event's type and message are captured and used only once the user picks an item:
        // friend shares with isTimeline false, timeline with true, and any other choice does
        // nothing.
        ShareBottomSheetDialog sheetDialog = new ShareBottomSheetDialog(WebActivity.this);
        sheetDialog.setOnShareItemClickListener(which -> {
            switch (which) {
                case ShareBottomSheetDialog.TYPE_WECHAT_FRIEND:
                    shareToType(false, event.getType(), event.getMessage());
                    break;
                case ShareBottomSheetDialog.TYPE_WECHAT_TIMELINE:
                    shareToType(true, event.getType(), event.getMessage());
                    break;
                default:
                    break;
            }
        });
        sheetDialog.show();
    }

    /**
     * Only "url" is handled: msg must be JSON that maps to ShareMsg's title, desc and url, and the
     * page is shared with the app logo as thumbnail; other types are ignored.
     */
    private void shareToType(boolean isTimeline, String type, String msg) {
        switch (type) {
            case "url":
                ShareMsg shareMsg = GsonUtils.fromJson(msg, ShareMsg.class);
                WXShareUtil.shareWebPage(shareMsg.getTitle(), shareMsg.getDesc(), shareMsg.getUrl(), R.mipmap.ic_logo, isTimeline);
                break;
            default:
                break;
        }
    }

    @Override
    protected void init() {
        // Taken before initWebData, which passes it to WebSetting for the visible WebView.
        mErrorLayout = mBinding.errorLayout;
        //初始化openapi
        initOpenApi();

        //初始化微信sdk
        WXShareUtil.initWeChat(this);

        // With no h5_url extra the default Constants.h5Url loads with the cache cleared; otherwise
        // the extra loads and Constants.isRefreshUrl decides whether to clear.
        if (TextUtils.isEmpty(getIntent().getStringExtra("h5_url"))) {
            initWebData(Constants.h5Url, true);
        } else {
            initWebData(getIntent().getStringExtra("h5_url"), Constants.isRefreshUrl);
        }
        PopDialogEdit.assistActivity(this);

        // 初始化 SensorManager 和加速度传感器
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // On devices without an accelerometer mAccelerometer stays null, onResume skips
        // registration and no shake is ever reported.
        if (mSensorManager != null) {
            mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        // Registered last, so subscribers that use wvGone or webView only run once both are set.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected IBasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mSensorManager != null && mAccelerometer != null) {
            // Paired with the unregister in onPause, so the sensor is never read while the screen
            // is in the background.
            mSensorManager.registerListener(this, mAccelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops shake posts still queued so they cannot run against a destroyed WebView.
        mHandler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    /**
     * 设备信息上传至h5后台
     */
    private void initClientInfo() {
        HashMap<String, Object> map = new LinkedHashMap<>();
        map.put("params", DeviceInfoUtil.addInfo(WebActivity.this));
        RetrofitHandlerNew.getInstance(map).getAPIService().saveSqClientInfo(HttpUtil.getRequestBody(DeviceInfoUtil.addInfo(WebActivity.this)))
                .compose(RxTransformerHelper.observableIO2Main(WebActivity.this))
                .subscribe(new BaseObserver<String>(WebActivity.this) {
                    @Override
                    protected void onSuccess(BaseResponseEntity<String> baseResponseEntity) {

                    }

                    @Override
                    protected void onFailure(int code, String errorMessage) {

                    }
                });
    }

    /**
     * Linear scan that returns the first entry whose common code equals commCode, or null for a
     * null list or no match; with codes A and B, asking for "B" returns the second entry.
     */
    public static CommSetDto queryCommonSet(String commCode, List<CommSetDto> commSetDtoList) {
        if (commSetDtoList == null) {
            return null;
        }
        for (CommSetDto commSetDto : commSetDtoList) {
            if (commSetDto.getCommonCode().equals(commCode)) {
                return commSetDto;
            }
        }
        return null;
    }

    private void initOpenApi() {
        // Gets the same "appObj" bridge name as the visible WebView, so pages in either can call
        // the same native methods.
        wvGone = mBinding.wvGone;
        wvGone.getSettings().setDefaultTextEncodingName("utf-8");
        wvGone.addJavascriptInterface(new JavaWebS(this, wvGone), "appObj");
        WebSetting.webSetting(wvGone.getSettings(), wvGone, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openApiEvent(OpenApiEvent event) {
        // Each event replaces whatever the hidden WebView had loaded.
        wvGone.loadUrl(event.getMessage());
    }

    protected void initWebData(String url, boolean isRefresh) {
        mBinding.wvView.getSettings().setDefaultTextEncodingName("utf-8");
        webView = mBinding.wvView;
        // clearCache(true) also deletes disk-cached files, so the page is fetched fresh.
        if (isRefresh) {
            webView.clearCache(true);
        }
        webView.addJavascriptInterface(new JavaWebS(this, webView), "appObj");
        WebSetting.webSetting(webView.getSettings(), webView, mErrorLayout);
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Only one chooser is tracked, so an earlier unanswered callback is closed with
                // null before it is replaced.
                if (mUploadMsgs != null) {
                    mUploadMsgs.onReceiveValue(null);
                }
                mUploadMsgs = filePathCallback;

                // With both permissions granted the picker opens at once; otherwise permissions
                // are requested with code 22, and onRequestPermissionsResult opens the picker if
                // they are granted.
                if (checkPermissions()) {
                    PictureSelector.create(WebActivity.this)
                            .openGallery(SelectMimeType.ofImage())
                            .setImageEngine(new GlideEngine())
                            .setMaxSelectNum(1)
                            .setCropEngine(new ImageCropEngine())
                            .setCompressEngine(new ImageFileCompressEngine())
                            .forResult(204);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        EasyPermissions.requestPermissions(WebActivity.this,
                                "使用相机需要相机权限，请进行授权。使用相册需要读取SD卡权限，请进行授权",
                                22,
                                getRequiredPermissions());
                    } else {
                        EasyPermissions.requestPermissions(WebActivity.this,
                                "使用相机需要相机权限，请进行授权。使用相册需要读取SD卡权限，请进行授权",
                                22,
                                getRequiredPermissions());
                    }
                }
                // Returning true tells the WebView the app now owns filePathCallback and will
                // answer it.
                return true;
            }
        });
        mBinding.wvView.loadUrl(url);
    }

    /**
     * 获取请求权限
     */
    public String[] getRequiredPermissions() {
        // API 33 and later use READ_MEDIA_IMAGES in place of READ_EXTERNAL_STORAGE;
        // checkPermissions tests the same pairs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_IMAGES};
        } else {
            return new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE};
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 204) {
            // The picker allows a single image, so only the first entry is used, via getCutPath
            // for the cropped file; an empty result or a cancel sends null so the page's input
            // resets.
            ArrayList<LocalMedia> result = PictureSelector.obtainSelectorList(data);
            if (result != null && result.size() > 0) {
                mUploadMsgs.onReceiveValue(new Uri[]{Uri.fromFile(new File(result.get(0).getCutPath()))});
                mUploadMsgs = null;
            } else {
                mUploadMsgs.onReceiveValue(null);
                mUploadMsgs = null;
            }
        }
    }

    /**
     * 检查是否已获得所需权限
     */
    public boolean checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (EasyPermissions.hasPermissions(WebActivity.this,
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_IMAGES)) {
                return true;
            } else {
                return false;
            }
        } else {
            if (EasyPermissions.hasPermissions(WebActivity.this,
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE)) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 22 comes only from onShowFileChooser; if both permissions now hold, the picker
        // reopens with the same options, otherwise the waiting callback gets null.
        if (requestCode == 22 && checkPermissions()) {
            PictureSelector.create(WebActivity.this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(new GlideEngine())
                    .setMaxSelectNum(1)
                    .setCropEngine(new ImageCropEngine())
                    .setCompressEngine(new ImageFileCompressEngine())
                    .forResult(204);
        } else if (requestCode == 22 && mUploadMsgs != null) {
            // Refused: no picker opens and the page gets no file.
            mUploadMsgs.onReceiveValue(null);
            mUploadMsgs = null;
        }
    }

    @Override
    public void jumpStation(String type) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // While history exists the page receives "goBack" and handles navigation itself, and
            // the key is reported as not consumed.
            if (webView != null && webView.canGoBack()) {//覆写返回键按下事件
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callVueCustomEvent("goBack");
                    }
                });
                return false;
            } else {
                // Double press to exit: presses at 5000 and 5600 ms show the toast and then exit,
                // while presses at 5000 and 6200 ms show the toast twice.
                if (System.currentTimeMillis() - backClickTime > 1000) {
                    ToastUtils.showShort(getString(R.string.string_app_exit));
                    backClickTime = System.currentTimeMillis();
                } else {
                    AppUtils.exitApp();
                }
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    public void callVueCustomEvent(String message) {
        // The message goes inside single quotes without escaping, so callers pass plain words such
        // as "goBack" and "shake"; the script result is ignored.
        executeJs("window.vueBridge.onCustomEvent('" + message + "','')", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {

            }
        });
    }

    private void executeJs(String cmd, ValueCallback<String> resultCallback) {
        // Uses the webView field set in initWebData, so it works only after init has run.
        webView.evaluateJavascript(cmd, resultCallback);
    }

    @Override
    public void onDismissUpdate() {
        // Clears the update flag kept in CheckUpdateNew once the update dialog is dismissed.
        CheckUpdateNew.isVersionUpdate = false;
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }

        long currentTime = System.currentTimeMillis();
        // Readings within 1000 ms of the last accepted shake are skipped before any math is done.
        if ((currentTime - mLastShakeTime) < SHAKE_INTERVAL) {
            return;
        }

        float x = sensorEvent.values[0];
        float y = sensorEvent.values[1];
        float z = sensorEvent.values[2];

        // Magnitude minus gravity is near 0 at rest; a reading of (0, 0, 30) gives about 30 - 9.81
        // = 20.19, above 20, so it counts as a shake, while (0, 0, 25) gives about 15.19 and is
        // ignored.
        float acceleration = (float) Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH;

        if (acceleration > SHAKE_THRESHOLD) {
            // The timestamp moves only on an accepted shake, so weaker readings never extend the
            // quiet window.
            mLastShakeTime = currentTime;
            mHandler.post(() -> {
                callVueCustomEvent("shake");
            });
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
