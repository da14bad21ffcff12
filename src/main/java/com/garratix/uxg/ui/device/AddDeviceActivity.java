/*
 * Runs the add-device flow in one screen. init wires the scanner, initData checks the camera
 * permission and either shows the preview or asks for it, and the EasyPermissions callbacks switch
 * between the scanner and the error view. A decoded code is parsed in onQrCode, cached in
 * CacheUtil and sent with the member's mobile to the presenter's binding call; bindSuccess and
 * fail are the presenter's answers. The preview starts in onResume and is released in onPause, and
 * it is restarted after every rejected code or failed bind so the user can scan again.
 */
package com.garratix.uxg.ui.device;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.budiyev.android.codescanner.CodeScanner;
import com.google.gson.JsonParseException;
import com.garratix.uxg.R;
import com.garratix.uxg.base.BaseActivity;
import com.garratix.uxg.contract.DeviceContract;
import com.garratix.uxg.data.dto.QrCodeInfo;
import com.garratix.uxg.databinding.ActivityAddDeviceBinding;
import com.garratix.uxg.present.DevicePresent;
import com.garratix.uxg.util.CacheUtil;
import com.garratix.uxg.util.JumpUtil;
import com.garratix.uxg.util.ToastUtil;

import java.util.Collections;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 添加设备: scans the device's QR code, binds the device to the logged-in member, then goes on to put
 * the device on Wi-Fi (WifiScanActivity). Without the camera permission it shows the permission-error
 * view, whose button asks again.
 */
public class AddDeviceActivity extends BaseActivity<ActivityAddDeviceBinding, DeviceContract.IPresent> implements DeviceContract.IView, EasyPermissions.PermissionCallbacks {

    /**
     * Request code handed to EasyPermissions; the callbacks below do not check it, as
     * requestCamera is the only request this screen makes.
     */
    private static final int RC_CAMERA = 31;

    private CodeScanner mCodeScanner;

    @Override
    protected ActivityAddDeviceBinding getViewBinding() {
        return ActivityAddDeviceBinding.inflate(getLayoutInflater());
    }

    @Override
    protected DeviceContract.IPresent initPresenter() {
        return new DevicePresent(this, this);
    }

    @Override
    protected void init() {
        mBinding.includeAddDevice.tvHeadTitle.setText(R.string.string_add_device);
        // Created in init, during onCreate, so onResume and onPause always find it.
        mCodeScanner = new CodeScanner(this, mBinding.scannerView);
        // The scanner calls back on its decoding thread.
        mCodeScanner.setDecodeCallback(result -> runOnUiThread(() -> onQrCode(result.getText())));
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.includeAddDevice.ivHeadBack.setOnClickListener(v -> finish());
        mBinding.btnGetPermission.setOnClickListener(v -> {
            // Once refused with "don't ask again", only the app settings can grant it.
            if (EasyPermissions.somePermissionPermanentlyDenied(this, Collections.singletonList(Manifest.permission.CAMERA))) {
                new AppSettingsDialog.Builder(this).build().show();
            } else {
                requestCamera();
            }
        });
    }

    @Override
    protected void initData() {
        // When the permission is missing on first start the system dialog is shown, and the answer
        // arrives through onRequestPermissionsResult.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            showScanner();
        } else {
            requestCamera();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without the permission only the error view is up, so the preview stays stopped;
        // onPermissionsGranted starts it instead.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            mCodeScanner.startPreview();
        }
    }

    @Override
    protected void onPause() {
        // Releases the camera whenever the screen leaves the foreground, e.g. while the permission
        // dialog or the settings screen covers it.
        mCodeScanner.releaseResources();
        super.onPause();
    }

    private void requestCamera() {
        EasyPermissions.requestPermissions(this, getString(R.string.string_camera_rationale), RC_CAMERA, Manifest.permission.CAMERA);
    }

    private void showScanner() {
        mBinding.crlPermissionError.setVisibility(View.GONE);
        mBinding.scannerView.setVisibility(View.VISIBLE);
        mCodeScanner.startPreview();
    }

    /**
     * The code carries the device as JSON (QrCodeInfo); a code without a device mac is not one of ours.
     */
    private void onQrCode(String text) {
        QrCodeInfo qrCodeInfo;
        try {
            // A thrown JsonParseException and a null result are treated alike, as a code that is
            // not one of ours.
            qrCodeInfo = GsonUtils.fromJson(text, QrCodeInfo.class);
        } catch (JsonParseException e) {
            qrCodeInfo = null;
        }
        if (qrCodeInfo == null || TextUtils.isEmpty(qrCodeInfo.getMac())) {
            ToastUtil.showToast(getString(R.string.string_qr_code_error));
            // Restarted so the user can scan another code right away.
            mCodeScanner.startPreview();
            return;
        }
        // Cached before binding because WifiScanActivity reads the name, transport and proof of
        // possession from CacheUtil rather than from an intent.
        CacheUtil.getInstance().setQrCodeInfo(qrCodeInfo);
        mBinding.tvQrCodeTxt.setText(qrCodeInfo.getName());
        // The loader stays up until bindSuccess or fail hides it.
        mBinding.loader.show();
        // Binds by the member's mobile and the device mac; the result comes back through
        // bindSuccess or fail.
        mPresenter.binding(CacheUtil.getInstance().getMemberInfo().getMobile(), qrCodeInfo.getMac());
    }

    @Override
    public void bindSuccess(String deviceNumber) {
        mBinding.loader.hide();
        CacheUtil.getInstance().setDeviceId(deviceNumber);
        // The bound device is put on Wi-Fi next.
        JumpUtil.jumWifiScan();
        // Finishing removes the scanner, so leaving the Wi-Fi screen does not return here.
        finish();
    }

    @Override
    public void fail(String errMessage) {
        mBinding.loader.hide();
        ToastUtil.showToast(errMessage);
        mCodeScanner.startPreview();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the raw result into a call to onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        showScanner();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // The error view's button then asks again or, after a permanent denial, opens the app
        // settings.
        mBinding.scannerView.setVisibility(View.GONE);
        mBinding.crlPermissionError.setVisibility(View.VISIBLE);
    }
}
