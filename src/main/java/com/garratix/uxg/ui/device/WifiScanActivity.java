/*
 * Drives device provisioning in one activity. initData builds an ESPDevice from the cached QR code
 * and connects; a successful DeviceConnectionEvent starts a network scan, a row tap picks a
 * network or asks for one, and doProvisioning swaps the screen for the progress layout and follows
 * the provisioning callbacks. Connection events arrive through EventBus, hence isRegisterEventBus
 * returns true; the scan and provision callbacks are moved to the main thread with runOnUiThread
 * before they touch views. The device connection is dropped in onDestroy.
 */
package com.garratix.uxg.ui.device;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.espressif.provisioning.DeviceConnectionEvent;
import com.espressif.provisioning.ESPConstants;
import com.espressif.provisioning.ESPDevice;
import com.espressif.provisioning.ESPProvisionManager;
import com.espressif.provisioning.WiFiAccessPoint;
import com.espressif.provisioning.listeners.ProvisionListener;
import com.espressif.provisioning.listeners.WiFiScanListener;
import com.garratix.uxg.R;
import com.garratix.uxg.adapter.WifiListAdapter;
import com.garratix.uxg.base.BaseActivity;
import com.garratix.uxg.base.IBasePresenter;
import com.garratix.uxg.data.dto.QrCodeInfo;
import com.garratix.uxg.databinding.ActivityProvisionBinding;
import com.garratix.uxg.databinding.ActivityWifiScanBinding;
import com.garratix.uxg.databinding.DialogWifiNetworkBinding;
import com.garratix.uxg.util.CacheUtil;
import com.garratix.uxg.util.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * 设备配网: connects to the device of the scanned QR code (CacheUtil's QrCodeInfo), lists the Wi-Fi
 * networks the device sees plus "join other network", asks for the password and sends the chosen
 * network to the device, showing the provisioning progress (activity_provision).
 */
public class WifiScanActivity extends BaseActivity<ActivityWifiScanBinding, IBasePresenter> {

    /**
     * Created once in initData and then used for scanning, provisioning and disconnecting, so
     * every later call depends on initData having run.
     */
    private ESPDevice mEspDevice;
    private WifiListAdapter mWifiListAdapter;
    /**
     * Null until doProvisioning replaces the content view; the provisioning callbacks and
     * stepFailed reach it only after that.
     */
    private ActivityProvisionBinding mProvisionBinding;

    @Override
    protected ActivityWifiScanBinding getViewBinding() {
        return ActivityWifiScanBinding.inflate(getLayoutInflater());
    }

    @Override
    protected IBasePresenter initPresenter() {
        // This screen works with the device library directly and has no presenter.
        return null;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void init() {
        mBinding.includeWifiList.tvHeadTitle.setText(R.string.string_select_wifi);
        // Starts empty; rows appear when the device's scan result arrives.
        mWifiListAdapter = new WifiListAdapter(new ArrayList<>());
        mBinding.rvWifiList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBinding.rvWifiList.setAdapter(mWifiListAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.includeWifiList.ivHeadBack.setOnClickListener(v -> finish());
        // startWifiScan disables this button until the scan ends either way, so a tap cannot start
        // a second scan while one is running.
        mBinding.btnRefresh.setOnClickListener(v -> startWifiScan());
        mWifiListAdapter.setOnItemClickListener((adapter, view, position) -> {
            WiFiAccessPoint wifiAccessPoint = mWifiListAdapter.getData().get(position);
            // The "join other network" row (known by its name, as the adapter does): the name is typed in the dialog.
            if (wifiAccessPoint.getWifiName().equals(getString(R.string.join_other_network))) {
                askForNetwork("");
            } else if (wifiAccessPoint.getSecurity() == 0) {
                doProvisioning(wifiAccessPoint.getWifiName(), "");
            } else {
                askForNetwork(wifiAccessPoint.getWifiName());
            }
        });
    }

    @Override
    protected void initData() {
        // Expects AddDeviceActivity to have cached the scanned code before this screen starts.
        QrCodeInfo qrCodeInfo = CacheUtil.getInstance().getQrCodeInfo();
        // Only the exact string "softap" selects SoftAP; any other transport, null included, falls
        // back to BLE.
        ESPConstants.TransportType transportType = "softap".equals(qrCodeInfo.getTransport())
                ? ESPConstants.TransportType.TRANSPORT_SOFTAP : ESPConstants.TransportType.TRANSPORT_BLE;
        // A code without a proof of possession is for an unsecured device.
        ESPConstants.SecurityType securityType = TextUtils.isEmpty(qrCodeInfo.getPop())
                ? ESPConstants.SecurityType.SECURITY_0 : ESPConstants.SecurityType.SECURITY_1;
        mEspDevice = ESPProvisionManager.getInstance(this).createESPDevice(transportType, securityType);
        mEspDevice.setDeviceName(qrCodeInfo.getName());
        mEspDevice.setProofOfPossession(qrCodeInfo.getPop());
        mBinding.wifiProgressIndicator.setVisibility(View.VISIBLE);
        mBinding.tvWifiMessage.setText(R.string.string_device_connecting);
        // The connection outcome comes back as a DeviceConnectionEvent in onEvent, not as a return
        // value.
        mEspDevice.connectToDevice();
    }

    /**
     * MAIN thread mode lets the handler update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceConnectionEvent event) {
        // Any other event type leaves the screen unchanged.
        if (event.getEventType() == ESPConstants.EVENT_DEVICE_CONNECTED) {
            startWifiScan();
        } else if (event.getEventType() == ESPConstants.EVENT_DEVICE_CONNECTION_FAILED) {
            mBinding.wifiProgressIndicator.setVisibility(View.GONE);
            mBinding.tvWifiMessage.setText(R.string.string_device_connect_fail);
        }
    }

    private void startWifiScan() {
        // Re-enabled by either callback below, once the scan has ended.
        mBinding.btnRefresh.setEnabled(false);
        mBinding.wifiProgressIndicator.setVisibility(View.VISIBLE);
        mBinding.tvWifiMessage.setText(R.string.string_wifi_scanning);
        mEspDevice.scanNetworks(new WiFiScanListener() {
            @Override
            public void onWifiListReceived(ArrayList<WiFiAccessPoint> wifiList) {
                runOnUiThread(() -> {
                    // Added after every scan, behind the real networks, so it is always the last
                    // row.
                    WiFiAccessPoint otherNetwork = new WiFiAccessPoint();
                    otherNetwork.setWifiName(getString(R.string.join_other_network));
                    wifiList.add(otherNetwork);
                    // setList replaces the previous rows, so a refresh does not pile them up.
                    mWifiListAdapter.setList(wifiList);
                    mBinding.tvWifiMessage.setText("");
                    mBinding.wifiProgressIndicator.setVisibility(View.GONE);
                    mBinding.btnRefresh.setEnabled(true);
                });
            }

            @Override
            public void onWiFiScanFailed(Exception e) {
                runOnUiThread(() -> {
                    mBinding.tvWifiMessage.setText(R.string.string_wifi_scan_fail);
                    mBinding.wifiProgressIndicator.setVisibility(View.GONE);
                    mBinding.btnRefresh.setEnabled(true);
                });
            }
        });
    }

    /**
     * The password dialog; with an empty ssid the network name is typed in too.
     */
    private void askForNetwork(String ssid) {
        // A fresh dialog view each time, so text typed in a cancelled attempt is not kept.
        DialogWifiNetworkBinding dialogBinding = DialogWifiNetworkBinding.inflate(getLayoutInflater());
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setView(dialogBinding.getRoot());
        if (TextUtils.isEmpty(ssid)) {
            builder.setTitle(R.string.join_other_network);
        } else {
            builder.setTitle(ssid);
            // With a known name only the password is asked for, and the title shows the network.
            dialogBinding.etSsid.setVisibility(View.GONE);
        }
        builder.setPositiveButton(R.string.string_join, (dialog, which) -> {
            // An empty captured ssid means the name comes from the typed field.
            String networkName = TextUtils.isEmpty(ssid) ? dialogBinding.etSsid.getText().toString() : ssid;
            if (TextUtils.isEmpty(networkName)) {
                ToastUtil.showToast(getString(R.string.string_input_ssid));
                // The dialog still closes after this positive click, so the user taps the row
                // again to retry.
                return;
            }
            // The password is sent as typed, empty included.
            doProvisioning(networkName, dialogBinding.etPassword.getText().toString());
        });
        builder.setNegativeButton(R.string.string_cancel, null);
        builder.show();
    }

    /**
     * Sends the network to the device and follows its three steps: sent, applied, connected.
     */
    private void doProvisioning(String ssid, String password) {
        mProvisionBinding = ActivityProvisionBinding.inflate(getLayoutInflater());
        // Replaces the whole content view, so the list and refresh button leave the screen for
        // good; back finishes the activity rather than returning to the list.
        setContentView(mProvisionBinding.getRoot());
        mProvisionBinding.includeProvision.mainToolbarTitle.setText(R.string.string_provision);
        mProvisionBinding.includeProvision.btnBack.setVisibility(View.GONE);
        mProvisionBinding.includeProvision.btnCancel.setVisibility(View.GONE);
        mProvisionBinding.tvStatus.setText(getString(R.string.string_provision_to, ssid));
        mProvisionBinding.btnOk.textBtn.setText(R.string.string_ok);
        mProvisionBinding.btnOk.progressIndicator.setVisibility(View.GONE);
        // OK stays disabled until provisioning ends in success or in any failure, both of which
        // enable it, and it then finishes the screen.
        mProvisionBinding.btnOk.getRoot().setEnabled(false);
        mProvisionBinding.btnOk.getRoot().setOnClickListener(v -> finish());
        // Only the first step's spinner is shown; each stepDone starts the next.
        mProvisionBinding.provProgress1.setVisibility(View.VISIBLE);

        // Step mapping: session and sending belong to step 1, applying to step 2, the device
        // joining the network to step 3.
        mEspDevice.provision(ssid, password, new ProvisionListener() {
            @Override
            public void createSessionFailed(Exception e) {
                // A session that cannot be set up is shown on step 1 as a failure to reach the
                // device.
                runOnUiThread(() -> stepFailed(mProvisionBinding.provProgress1, mProvisionBinding.tvProvError1, getString(R.string.string_device_connect_fail)));
            }

            @Override
            public void wifiConfigSent() {
                runOnUiThread(() -> stepDone(mProvisionBinding.provProgress1, mProvisionBinding.ivTick1, mProvisionBinding.provProgress2));
            }

            @Override
            public void wifiConfigFailed(Exception e) {
                runOnUiThread(() -> stepFailed(mProvisionBinding.provProgress1, mProvisionBinding.tvProvError1, getString(R.string.string_prov_fail)));
            }

            @Override
            public void wifiConfigApplied() {
                runOnUiThread(() -> stepDone(mProvisionBinding.provProgress2, mProvisionBinding.ivTick2, mProvisionBinding.provProgress3));
            }

            @Override
            public void wifiConfigApplyFailed(Exception e) {
                runOnUiThread(() -> stepFailed(mProvisionBinding.provProgress2, mProvisionBinding.tvProvError2, getString(R.string.string_prov_fail)));
            }

            @Override
            public void provisioningFailedFromDevice(ESPConstants.ProvisionFailureReason failureReason) {
                String reason;
                // AUTH_FAILED and NETWORK_NOT_FOUND each get their own text; every other reason
                // shows the generic provisioning failure.
                switch (failureReason) {
                    case AUTH_FAILED:
                        reason = getString(R.string.string_prov_auth_failed);
                        break;
                    case NETWORK_NOT_FOUND:
                        reason = getString(R.string.string_prov_network_not_found);
                        break;
                    default:
                        reason = getString(R.string.string_prov_fail);
                        break;
                }
                runOnUiThread(() -> stepFailed(mProvisionBinding.provProgress3, mProvisionBinding.tvProvError3, reason));
            }

            @Override
            public void deviceProvisioningSuccess() {
                runOnUiThread(() -> {
                    // A null next spinner marks this as the last step.
                    stepDone(mProvisionBinding.provProgress3, mProvisionBinding.ivTick3, null);
                    mProvisionBinding.tvStatus.setText(R.string.string_prov_success);
                    mProvisionBinding.btnOk.getRoot().setEnabled(true);
                });
            }

            @Override
            public void onProvisioningFailed(Exception e) {
                runOnUiThread(() -> stepFailed(mProvisionBinding.provProgress3, mProvisionBinding.tvProvError3, getString(R.string.string_prov_fail)));
            }
        });
    }

    /**
     * Marks one step finished: hides its spinner, shows its tick and, when given, starts the next
     * spinner; e.g. after wifiConfigSent step 1 shows a tick and step 2 spins.
     */
    private void stepDone(ContentLoadingProgressBar progress, ImageView tick, ContentLoadingProgressBar nextProgress) {
        progress.setVisibility(View.GONE);
        tick.setVisibility(View.VISIBLE);
        if (nextProgress != null) {
            nextProgress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the step's own reason, then the overall failure line, and enables OK so the user can
     * leave; later steps stay hidden since their spinners were never started.
     */
    private void stepFailed(ContentLoadingProgressBar progress, TextView error, String reason) {
        progress.setVisibility(View.GONE);
        error.setText(reason);
        error.setVisibility(View.VISIBLE);
        mProvisionBinding.tvProvError.setText(R.string.string_prov_fail);
        mProvisionBinding.tvProvError.setVisibility(View.VISIBLE);
        mProvisionBinding.btnOk.getRoot().setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        // Dropping the connection here covers every way out, whether back, the header back button
        // or OK.
        mEspDevice.disconnectDevice();
        super.onDestroy();
    }
}
