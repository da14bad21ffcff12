/*
 * Robolectric tests of the add-device flow against the test backend server. They cover scanning a
 * device QR code from the home tab, binding it to the logged-in member and moving on to the Wi-Fi
 * screen; refusing foreign codes and devices already bound to someone else; a denied camera
 * permission; and sending the chosen network to the ESP device. QR codes are drawn with ZXing and
 * handed to the scanner view as frames, and Wi-Fi scan results are set on the shadow WifiManager.
 * Each test logs in its own mobile so that members and bindings on the shared server do not
 * collide.
 */
package com.garratix.uxg.ui.device;

import static com.garratix.uxg.TestSupport.lastToast;
import static com.garratix.uxg.TestSupport.text;
import static com.garratix.uxg.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.budiyev.android.codescanner.CodeScannerView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.espressif.provisioning.ESPDevice;
import com.espressif.provisioning.WiFiAccessPoint;
import com.garratix.uxg.R;
import com.garratix.uxg.TestSupport;
import com.garratix.uxg.adapter.WifiListAdapter;
import com.garratix.uxg.data.dto.QrCodeInfo;
import com.garratix.uxg.ui.home.HomeFragment;
import com.garratix.uxg.ui.main.MainActivity;
import com.garratix.uxg.ui.publish.PublishFragment;
import com.garratix.uxg.util.CacheUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Issue 8: adding a device from the home tab (scan, bind, put it on Wi-Fi) against the backend
 * stand-in, with the camera and the ESP device as stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceTest {

    private Application app;

    @Before
    public void setUp() {
        // Ensures the backend server is up and the preferences are empty before every test.
        app = TestSupport.app();
    }

    @After
    public void tearDown() {
        // Requests a test started must finish here, or their answers would land on the next test's
        // main looper.
        TestSupport.settle();
    }

    /**
     * Builds the JSON a device QR code carries: softap transport, a fixed pop, the MAC, and a name
     * of PROV_ plus the MAC's last five characters without colons. For example, a MAC ending AB:CD
     * gives PROV_ABCD.
     */
    private static String deviceCode(String mac) {
        return "{\"name\":\"PROV_" + mac.substring(mac.length() - 5).replace(":", "")
                + "\",\"pop\":\"abcd1234\",\"transport\":\"softap\",\"mac\":\"" + mac + "\"}";
    }

    /** What the camera sees: the QR code of this text. */
    private static Bitmap qr(String text) {
        try {
            // Each set module of the 240x240 matrix becomes an opaque black pixel and each unset
            // one an opaque white pixel, stored row by row at y*240+x.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            int[] pixels = new int[240 * 240];
            for (int y = 0; y < 240; y++) {
                for (int x = 0; x < 240; x++) {
                    pixels[y * 240 + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
            // A stride of 240 equals the row width, so the rows of the array are copied back to
            // back.
            bitmap.setPixels(pixels, 0, 240, 0, 0, 240, 240);
            return bitmap;
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns the first attached fragment of this type and fails the test instead of returning
     * null.
     */
    private static <T extends Fragment> T fragment(MainActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private String status(int state) {
        // Home shows its status through the string_status format filled with a state string, so
        // expected texts must be built the same way.
        return app.getString(R.string.string_status, app.getString(state));
    }

    private AddDeviceActivity scanner(Intent intent) {
        // The camera is granted before setup; the denied case, tested below, shows an error panel
        // instead of the scanner.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        return Robolectric.buildActivity(AddDeviceActivity.class, intent).setup().get();
    }

    @Test
    public void scanFromHomeBindsTheDeviceAndHomeShowsIt() {
        TestSupport.login("13700000801");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View home = fragment(main.get(), HomeFragment.class).getView();
        // Waiting for the unbound status first means the later online status can only come from
        // this test's binding.
        waitFor(() -> status(R.string.string_status_unbind).equals(text(home, R.id.tv_status)));
        home.findViewById(R.id.iv_scan).performClick();
        // The scan icon starts AddDeviceActivity, and that intent is taken from the queue to build
        // the activity.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(AddDeviceActivity.class.getName(), intent.getComponent().getClassName());
        AddDeviceActivity add = scanner(intent);
        ((CodeScannerView) add.findViewById(R.id.scanner_view)).setFrame(qr(deviceCode("24:0A:C4:00:08:01")));
        // After the device code's QR bitmap is set on the scanner view, binding runs against the
        // server, so the screen finishing marks the end of the scan, bind and cache steps.
        waitFor(add::isFinishing);
        // The device id and the QR info end up cached, and the Wi-Fi screen is started next.
        assertEquals("24:0A:C4:00:08:01", CacheUtil.getInstance().getDeviceId());
        assertEquals("PROV_0801", CacheUtil.getInstance().getQrCodeInfo().getName());
        assertEquals(WifiScanActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Pausing and resuming makes home load the member again, now with a bound device.
        main.pause().resume();
        waitFor(() -> status(R.string.string_status_online).equals(text(home, R.id.tv_status)));
        // Publishing works now (without a device it says string_not_bind: PublishTest).
        int toasts = ShadowToast.shownToastCount();
        // The toast count taken beforehand lets the check ignore toasts from earlier steps. No new
        // toast plus an open popup means the alarm entry opened rather than being refused.
        fragment(main.get(), PublishFragment.class).getView().findViewById(R.id.vw_alarm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());
    }

    @Test
    public void codesThatCannotBeBoundAreRefused() {
        TestSupport.login("13700000802");
        AddDeviceActivity add = scanner(new Intent(app, AddDeviceActivity.class));
        CodeScannerView scannerView = add.findViewById(R.id.scanner_view);

        // A QR code that is not device JSON is refused on the phone with the error toast, and
        // nothing is cached.
        scannerView.setFrame(qr("https://example.com/not-a-device"));
        assertEquals(app.getString(R.string.string_qr_code_error), lastToast());
        assertNull(CacheUtil.getInstance().getQrCodeInfo());

        // The scanner runs again; this device belongs to the seeded member 13800000000.
        scannerView.setFrame(qr(deviceCode("UXG-DEMO-0001")));
        // The server refuses the binding and its message arrives as a toast. The screen stays
        // open, no device id is cached (the cache reads the empty string, not null) and the loader
        // is hidden again.
        waitFor(() -> "设备已被其他账号绑定".equals(lastToast()));
        assertFalse(add.isFinishing());
        assertEquals("", CacheUtil.getInstance().getDeviceId());
        assertEquals(View.GONE, add.findViewById(R.id.loader).getVisibility());
    }

    @Test
    public void refusingTheCameraShowsThePermissionError() {
        TestSupport.login("13700000803");
        // Denying before the activity is built makes its request for the camera get recorded
        // rather than granted.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        AddDeviceActivity add = Robolectric.buildActivity(AddDeviceActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(add).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);

        // The denial is fed back by hand with the recorded request code and permissions.
        add.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // On denial the scanner view is hidden and the permission error panel is shown with its
        // get-permission button.
        assertEquals(View.VISIBLE, add.findViewById(R.id.crl_permission_error).getVisibility());
        assertEquals(View.GONE, add.findViewById(R.id.scanner_view).getVisibility());
        assertEquals(app.getString(R.string.string_get_permission), text(add.findViewById(R.id.crl_permission_error), R.id.btn_get_permission));
    }

    private static ScanResult network(String ssid, String capabilities, int level) {
        // ScanResult's fields are public, so a result can be built directly; level is the signal
        // strength in dBm.
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.capabilities = capabilities;
        result.level = level;
        return result;
    }

    /** The Wi-Fi screen of a bound device that sees a secured and an open network. */
    private WifiScanActivity wifiScan(String mobile, String mac) {
        // Logs in, binds and caches the device, then caches its QR info as the scan step would.
        TestSupport.loginWithDevice(mobile, mac);
        CacheUtil.getInstance().setQrCodeInfo(GsonUtils.fromJson(deviceCode(mac), QrCodeInfo.class));
        // The shadow WifiManager reports two networks: Home with WPA2 security and a strong
        // signal, and Cafe open with a weaker one.
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(Arrays.asList(
                network("Home", "[WPA2-PSK-CCMP][ESS]", -45), network("Cafe", "[ESS]", -70)));
        return Robolectric.buildActivity(WifiScanActivity.class).setup().get();
    }

    /** Taps the first network ("Home") and joins it with this password. */
    private static void joinHome(WifiScanActivity activity, String password) {
        // Row 0 is Home, because the adapter keeps scan order, as the next test asserts.
        TestSupport.tapRow(activity.getWindow().getDecorView(), R.id.rv_wifi_list, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // For a scanned network the dialog hides the SSID field and asks only for the password.
        assertEquals(View.GONE, dialog.findViewById(R.id.et_ssid).getVisibility());
        ((EditText) dialog.findViewById(R.id.et_password)).setText(password);
        // The positive button starts provisioning, and idling runs its steps to the end.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads a private field of the activity's ESPDevice by reflection to see what was sent; both
     * field names must match the declared names exactly.
     */
    private static Object deviceField(WifiScanActivity activity, String name) throws ReflectiveOperationException {
        Field device = WifiScanActivity.class.getDeclaredField("mEspDevice");
        device.setAccessible(true);
        Field field = ESPDevice.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(device.get(activity));
    }

    @Test
    public void wifiScanSendsTheChosenNetworkToTheDevice() throws ReflectiveOperationException {
        WifiScanActivity activity = wifiScan("13700000804", "24:0A:C4:00:08:04");
        RecyclerView list = activity.findViewById(R.id.rv_wifi_list);
        List<String> names = new ArrayList<>();
        // Collects the row names in adapter order: the scanned networks in scan order, then the
        // join-other-network entry last.
        for (WiFiAccessPoint ap : ((WifiListAdapter) list.getAdapter()).getData()) {
            names.add(ap.getWifiName());
        }
        assertEquals(Arrays.asList("Home", "Cafe", app.getString(R.string.join_other_network)), names);
        // The "join other network" row, used again for a network, loses its accent colour and arrow.
        WifiListAdapter adapter = (WifiListAdapter) list.getAdapter();
        // One holder is created with the last row's type, then bound to row 2 and then to row 1,
        // as RecyclerView does when it reuses a holder. Binding row 1 must therefore undo row 2's
        // styling.
        BaseViewHolder row = adapter.onCreateViewHolder(list, adapter.getItemViewType(2));
        adapter.onBindViewHolder(row, 2);
        adapter.onBindViewHolder(row, 1);
        assertEquals(ColorUtils.getColor(R.color.text_main), row.<TextView>getView(R.id.tv_wifi_name).getCurrentTextColor());
        assertNull(row.getView(R.id.iv_wifi_rssi).getBackground());

        joinHome(activity, "secret123");
        // The device received the tapped SSID and the typed password.
        assertEquals("Home", deviceField(activity, "ssid"));
        assertEquals("secret123", deviceField(activity, "passphrase"));
        // On success the status text, the third tick and the OK button appear, and OK closes the
        // screen.
        assertEquals(app.getString(R.string.string_prov_success), text(activity.getWindow().getDecorView(), R.id.tv_status));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_tick_3).getVisibility());
        activity.findViewById(R.id.btn_ok).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSecuredNetworkWithoutItsPasswordFails() {
        WifiScanActivity activity = wifiScan("13700000805", "24:0A:C4:00:08:05");
        // An empty password for the WPA2 network lets the second step pass (tick 2 shows), but the
        // third step reports an authentication failure and its tick stays hidden.
        joinHome(activity, "");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_tick_2).getVisibility());
        assertEquals(app.getString(R.string.string_prov_auth_failed), text(activity.getWindow().getDecorView(), R.id.tv_prov_error_3));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_prov_error_3).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_tick_3).getVisibility());
    }
}
