/*
 * Exercises WebActivity and the screens its page can open by calling the JavaWebS bridge
 * registered as "appObj", as the page would. It covers WeChat sharing, audio playback, the hidden
 * view, the Alipay and UnionPay hand-offs, the file chooser, shake and back, and the stored login.
 * Every screen is started through start() so tearDown can end it and no screen stays subscribed to
 * EventBus. setUp marks the app as already started, so SplashActivity goes straight to its login
 * routing.
 */
package com.garratix.uxg.ui.web;

import static com.garratix.uxg.TestSupport.lastToast;
import static com.garratix.uxg.TestSupport.started;
import static com.garratix.uxg.TestSupport.waitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.net.Uri;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPUtils;
import com.garratix.uxg.R;
import com.garratix.uxg.TestBackend;
import com.garratix.uxg.TestSupport;
import com.garratix.uxg.constant.Constants;
import com.garratix.uxg.ui.login.LoginActivity;
import com.garratix.uxg.ui.splash.SplashActivity;
import com.garratix.uxg.util.DeviceInfoUtil;
import com.garratix.uxg.util.JavaWebS;
import com.garratix.uxg.util.WXShareUtil;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.Crop;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.unionpay.uppay.PayActivity;
import com.xakgwl.upmstore.util.ImageCropEngine;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.util.DataSource;

/**
 * Issue 6: the web shell. Each job is driven through the bridge the page sees ("appObj", a JavaWebS),
 * called as the page would call it.
 */
@RunWith(RobolectricTestRunner.class)
public class WebShellTest {

    /**
     * The login screen sends this mobile to the web shell, with h5_mobile set, instead of going to
     * SMS login. The stored-login test saves it as h5_mobile.
     */
    private static final String H5_MOBILE = "13900000001";

    private Application app;
    /**
     * Every screen built by start(), kept so tearDown can pause, stop and destroy it.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() {
        app = TestSupport.app();
        TestSupport.notFirstStart();
    }

    /** The screens end too, so none stays subscribed to the static EventBus for the next test. */
    @After
    public void tearDown() {
        TestSupport.settle();
        for (ActivityController<?> c : controllers) {
            c.pause().stop().destroy();
        }
    }

    /**
     * Builds the activity through setup (create, start, resume) and records its controller for
     * tearDown.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        controllers.add(c);
        return c.get();
    }

    private WebActivity web() {
        return start(WebActivity.class, new Intent(app, WebActivity.class)
                .putExtra("h5_url", TestBackend.get().baseUrl() + "/h5/page/index.html"));
    }

    /**
     * Returns the object the screen registered under "appObj" on that WebView. The cast assumes it
     * is a JavaWebS.
     */
    private static JavaWebS appObj(WebView view) {
        return (JavaWebS) shadowOf(view).getJavascriptInterface("appObj");
    }

    @Test
    public void h5MemberLoginOpensTheWebShell() {
        LoginActivity login = start(LoginActivity.class, new Intent(app, LoginActivity.class));
        login.<android.widget.EditText>findViewById(R.id.et_mobile).setText(H5_MOBILE);
        login.findViewById(R.id.btn_get_sms).performClick();
        Intent intent = waitStarted(WebActivity.class);
        String h5Url = TestBackend.get().baseUrl() + "/h5/page/index.html";
        assertEquals(h5Url, intent.getStringExtra("h5_url"));
        assertEquals(H5_MOBILE, intent.getStringExtra("h5_mobile"));

        WebActivity web = start(WebActivity.class, intent);
        assertEquals(h5Url, shadowOf(web.webView).getLastLoadedUrl());
        // A fresh login clears the WebView cache. sameH5VersionKeepsTheCache shows that clearing
        // depends on Constants.isRefreshUrl.
        assertTrue(shadowOf(web.webView).wasClearCacheCalled());
        assertNotNull(appObj(web.webView));
        // Both the visible WebView and the hidden wv_gone view expose the bridge.
        assertNotNull(appObj(web.findViewById(R.id.wv_gone)));
    }

    @Test
    public void sameH5VersionKeepsTheCache() {
        Constants.isRefreshUrl = false;
        WebActivity web = web();
        assertFalse(shadowOf(web.webView).wasClearCacheCalled());
    }

    @Test
    public void shareSendsTheWebPageToWeChat() throws Exception {
        WebActivity web = web();
        IWXAPI sdk = WXShareUtil.getWxApi();
        List<BaseReq> sent = new ArrayList<>();
        Field field = WXShareUtil.class.getDeclaredField("wxApi");
        field.setAccessible(true);
        // Swaps WXShareUtil's static wxApi for a proxy that records each sendReq request and
        // forwards every call to the real API. The finally block puts the real one back even if an
        // assertion fails.
        field.set(null, Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) {
                        sent.add((BaseReq) args[0]);
                    }
                    return method.invoke(sdk, args);
                }));
        try {
            appObj(web.webView).share("url", "{\"title\":\"习惯\",\"desc\":\"一起养成\",\"url\":\"https://h5.example/s/1\"}");
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertTrue(sheet.isShowing());
            GridView grid = sheet.findViewById(R.id.gv_share_options);
            assertEquals(2, grid.getAdapter().getCount());
            // The sheet offers two options. Position 1 sends to the timeline scene, and the sheet
            // closes after the pick.
            grid.performItemClick(null, 1, 1); // 朋友圈
            assertFalse(sheet.isShowing());
        } finally {
            field.set(null, sdk);
        }
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals("习惯", req.message.title);
        assertEquals("一起养成", req.message.description);
        assertEquals("https://h5.example/s/1", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
    }

    @Test
    public void playPlaysTheGivenAddressAndEndsEachPlayerItLeaves() {
        WebActivity web = web();
        String audio = TestBackend.get().baseUrl() + "/h5/page/ring.mp3";
        String missing = TestBackend.get().baseUrl() + "/h5/page/missing.mp3";
        // Registers a 3000 ms source with no preparation delay for the playable address, and makes
        // setting the missing address throw IOException.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(3000, 0));
        ShadowMediaPlayer.addException(DataSource.toDataSource(missing), new IOException("not found"));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> {
            // ASSERT makes any call made in a wrong player state fail the test, so the state
            // checks also cover the order of calls.
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
            players.add(shadow);
        });

        appObj(web.webView).playAudio(audio);
        assertEquals(DataSource.toDataSource(audio), players.get(0).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());

        // The next sound ends the one before; one that can't be read is not played; closing the screen ends the last.
        appObj(web.webView).playAudio(missing);
        // Playing the unreadable address ends the first player, and EventBus logs no error for it.
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
        assertTrue(ShadowLog.getLogsForTag("EventBus").stream().noneMatch(log -> log.type == Log.ERROR));
        // Destroys the web screen, the last controller added, and removes it from the list so
        // tearDown does not destroy it twice. The second player then reaches END.
        controllers.remove(controllers.size() - 1).pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, players.get(1).getState());
    }

    @Test
    public void openApiLoadsInTheHiddenView() {
        WebActivity web = web();
        String api = TestBackend.get().baseUrl() + "/h5/page/openapi.html";
        // openApi loads the address in the hidden wv_gone view, not the visible one.
        appObj(web.webView).openApi(api);
        assertEquals(api, shadowOf((WebView) web.findViewById(R.id.wv_gone)).getLastLoadedUrl());
    }

    @Test
    public void alipayJumpWithoutAlipayShowsTheQrCode() throws Exception {
        WebActivity web = web();
        String payUrl = "https://pay.example/order/42";
        // jumpAli only starts JumpAliActivity with the pay address in its "url" extra.
        appObj(web.webView).jumpAli(payUrl);
        Intent intent = started(JumpAliActivity.class);
        assertEquals(payUrl, intent.getStringExtra("url"));

        // With checkActivities on, starting an intent no activity resolves throws. JumpAliActivity
        // then finishes and shows the address as a QR code.
        shadowOf(app).checkActivities(true); // no app takes alipays://
        JumpAliActivity jump = start(JumpAliActivity.class, intent);
        assertTrue(jump.isFinishing());
        assertEquals(payUrl, qrCodeShown());
    }

    /** The text of the QR code in the JumpAliDialog on screen. */
    private String qrCodeShown() throws Exception {
        // Idles so the popup is shown, takes the ImageView's bitmap pixels and decodes them with
        // ZXing's QRCodeReader. It returns the encoded text, so the test compares the content, not
        // the image.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ImageView qr = popup.getContentView().findViewById(R.id.imgQRCode);
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void nonHttpLinkWithoutAnAppShowsTheQrCode() throws Exception {
        WebActivity web = web();
        shadowOf(app).checkActivities(true);
        String link = "alipays://platformapi/startapp?appId=20000067";
        // The WebViewClient claims a non-http link that no app can open (it returns true) and
        // shows the link as a QR code instead.
        assertTrue(shadowOf(web.webView).getWebViewClient().shouldOverrideUrlLoading(web.webView, request(link)));
        assertEquals(link, qrCodeShown());
    }

    /**
     * A minimal main-frame GET request with a user gesture, no redirect and no headers, carrying
     * only the URL the client reads.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return true;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }

    @Test
    public void unionPayAnswersUnpaidAndCloses() {
        WebActivity web = web();
        appObj(web.webView).jumpUnion("TN20260001");
        Intent intent = started(JumpUnionActivity.class);
        assertEquals("TN20260001", intent.getStringExtra("unionTn"));

        JumpUnionActivity union = start(JumpUnionActivity.class, intent);
        // JumpUnionActivity starts PayActivity for a result, passing the order number as "tn".
        Intent payIntent = shadowOf(union).getNextStartedActivityForResult().intent;
        assertEquals(PayActivity.class.getName(), payIntent.getComponent().getClassName());
        assertEquals("TN20260001", payIntent.getStringExtra("tn"));
        PayActivity pay = start(PayActivity.class, payIntent);
        assertTrue(pay.isFinishing());
        // PayActivity finishes at once with pay_result "cancel".
        assertEquals("cancel", shadowOf(pay).getResultIntent().getStringExtra("pay_result"));

        // Feeding PayActivity's result back to the union screen makes it finish.
        shadowOf(union).receiveResult(payIntent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        assertTrue(union.isFinishing());
    }

    @Test
    public void payPageAndHtmlScreensOpenFromTheBridge() {
        WebActivity web = web();
        String payPage = TestBackend.get().baseUrl() + "/h5/page/pay.html";
        // openRcjAli opens RcjAliActivity, which loads the address in its own WebView with the
        // bridge attached.
        appObj(web.webView).openRcjAli(payPage);
        RcjAliActivity rcj = start(RcjAliActivity.class, started(RcjAliActivity.class));
        assertEquals(payPage, shadowOf(rcj.<WebView>findViewById(R.id.web_view)).getLastLoadedUrl());
        assertNotNull(appObj(rcj.findViewById(R.id.web_view)));

        String html = "<html><body><form action=\"https://pay.example\"></form></body></html>";
        // openHtml passes markup rather than an address, and WebHtmlActivity loads it as data with
        // a base URL.
        appObj(web.webView).openHtml(html);
        WebHtmlActivity htmlScreen = start(WebHtmlActivity.class, started(WebHtmlActivity.class));
        assertEquals(html, shadowOf(htmlScreen.<WebView>findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void fileChooserAsksPermissionsThenReturnsThePickedImage() {
        WebActivity web = web();
        List<Uri[]> answers = new ArrayList<>();
        // The chooser first asks for permissions. CAMERA comes first, and Robolectric records the
        // request as a started intent, so no picker has opened yet.
        shadowOf(web.webView).getWebChromeClient().onShowFileChooser(web.webView, answers::add, null);
        String[] permissions = shadowOf(web).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.CAMERA, permissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(web).getNextStartedActivityForResult().intent.getAction()); // asked, no picker yet

        shadowOf(app).grantPermissions(permissions);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)); // PictureSelector ignores a second open within 600 ms
        // Request code 22 with results of 0 (PERMISSION_GRANTED) makes the screen open the
        // PictureSelector picker.
        web.onRequestPermissionsResult(22, permissions, new int[]{0, 0});
        Intent picker = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(PictureSelectorSupporterActivity.class.getName(), picker.getComponent().getClassName());

        LocalMedia picked = new LocalMedia();
        picked.setCutPath("/sdcard/Pictures/CROP_1.jpg");
        shadowOf(web).receiveResult(picker, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(picked))));
        // The cropped path of the picked item reaches the page's callback as a file URI.
        assertEquals(Uri.parse("file:///sdcard/Pictures/CROP_1.jpg"), answers.get(0)[0]);

        // Asked again and nothing picked: the page gets null.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        shadowOf(web.webView).getWebChromeClient().onShowFileChooser(web.webView, answers::add, null);
        // A cancelled pick answers the page with null rather than an empty array.
        shadowOf(web).receiveResult(shadowOf(web).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertNull(answers.get(1));
    }

    @Test
    public void shakeAndBackCallThePage() {
        WebActivity web = web();
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // 25 m/s² less gravity is under the threshold (20): no shake.
        web.onSensorChanged(SensorEventBuilder.newBuilder(accelerometer, new float[]{0f, 0f, 25f}).build());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(web.webView).getLastEvaluatedJavascript());
        // Under the same rule as the comment above, (20, 20, 20) has a magnitude of about 34.6,
        // which is about 24.8 after gravity and above 20, so the page gets a shake event.
        web.onSensorChanged(SensorEventBuilder.newBuilder(accelerometer, new float[]{20f, 20f, 20f}).build());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("window.vueBridge.onCustomEvent('shake','')", shadowOf(web.webView).getLastEvaluatedJavascript());

        shadowOf(web.webView).setCanGoBack(true);
        // When the WebView can go back, onKeyDown returns false and the back press goes to the
        // page as a goBack event.
        assertFalse(web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("window.vueBridge.onCustomEvent('goBack','')", shadowOf(web.webView).getLastEvaluatedJavascript());

        // Nowhere to go back: the first press only warns (a second within 1 s exits the app).
        shadowOf(web.webView).setCanGoBack(false);
        assertTrue(web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(web.getString(R.string.string_app_exit), lastToast());
        assertFalse(web.isFinishing());
    }

    @Test
    public void loginStoredByThePageTakesTheStoredLoginPathOnNextStart() {
        SPUtils.getInstance().put("h5_mobile", H5_MOBILE);
        WebActivity web = web();
        // The token JSON is stored with its cardCode. The splash screen then finds a stored login
        // and opens the web shell at the index page.
        appObj(web.webView).saveToken("{\"accessToken\":\"tk-1\",\"cardCode\":\"C-9\"}");
        DeviceInfoUtil.addInfo(web); // reads the stored login back
        assertEquals("C-9", SPUtils.getInstance().getString("cardCode"));

        start(SplashActivity.class, new Intent(app, SplashActivity.class));
        assertEquals(TestBackend.get().baseUrl() + "/h5/page/index.html", waitStarted(WebActivity.class).getStringExtra("h5_url"));
    }

    /**
     * Records the result code and data that the crop engine delivers to its fragment.
     */
    public static class ResultFragment extends Fragment {
        int resultCode;
        Intent data;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            this.resultCode = resultCode;
            this.data = data;
        }
    }

    @Test
    public void cropWithoutUcropCutsACentredSquare() throws Exception {
        FragmentActivity host = start(FragmentActivity.class, new Intent(app, FragmentActivity.class));
        ResultFragment fragment = new ResultFragment();
        host.getSupportFragmentManager().beginTransaction().add(fragment, "crop").commitNow();
        File src = new File(app.getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(src)) {
            // A blank source 40 pixels wide and 20 high.
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File dest = new File(app.getCacheDir(), "CROP_1.jpg");

        new ImageCropEngine().onStartCrop(fragment, Uri.fromFile(src), Uri.fromFile(dest),
                new ArrayList<>(Collections.singletonList(src.getPath())), Crop.REQUEST_CROP);
        assertEquals(Activity.RESULT_OK, fragment.resultCode);
        assertEquals(Uri.fromFile(dest), Crop.getOutput(fragment.data));
        Bitmap cropped = BitmapFactory.decodeFile(dest.getPath());
        // The centred square's side is the shorter edge, min(40, 20) = 20, and the crop is written
        // to dest with RESULT_OK.
        assertEquals(20, cropped.getWidth());
        assertEquals(20, cropped.getHeight());
    }
}
