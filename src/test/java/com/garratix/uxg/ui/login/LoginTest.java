/*
 * Robolectric tests of SMS login, its input checks, and the member check that sends a mobile
 * either to the H5 WebActivity or to MainActivity. The check runs from the login screen and again
 * from a splash start that has a stored token. TestBackend records the SMS codes it sends and can
 * be told to fail given paths, which drives the member check's fall-through across the endpoints
 * indexed by APIUrl.index. APIUrl.index and Constants.isRefreshUrl are static and survive between
 * tests, so setUp resets them. tearDown settles pending calls and clears failure paths so they
 * don't leak into later tests.
 */
package com.garratix.uxg.ui.login;

import static com.garratix.uxg.TestSupport.lastToast;
import static com.garratix.uxg.TestSupport.started;
import static com.garratix.uxg.TestSupport.waitFor;
import static com.garratix.uxg.TestSupport.waitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.garratix.uxg.R;
import com.garratix.uxg.TestBackend;
import com.garratix.uxg.TestSupport;
import com.garratix.uxg.constant.Constants;
import com.garratix.uxg.ui.main.MainActivity;
import com.garratix.uxg.ui.splash.SplashActivity;
import com.garratix.uxg.ui.web.WebActivity;
import com.garratix.uxg.util.CacheUtil;
import com.landaria.service.base.APIUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Issue 3: SMS login and the member check against the backend stand-in, and a start with a stored
 * login.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /** A mobile the stand-in's data file lists as a member of the H5 service (version "2"). */
    private static final String H5_MOBILE = "13900000001";

    /**
     * Used to resolve string resources for the toast assertions.
     */
    private Application app;

    @Before
    public void setUp() {
        app = TestSupport.app();
        // Starts each test at endpoint 0, since a fall-through test leaves the index at 2.
        APIUrl.index = 0;
        Constants.isRefreshUrl = false;
    }

    @After
    public void tearDown() {
        TestSupport.settle();
        // Failure paths are held by the shared TestBackend, so they must be cleared or later tests
        // would fall through as well.
        TestBackend.get().clearFailures();
    }

    private static LoginActivity login() {
        // Builds LoginActivity directly, without the splash path.
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static void type(LoginActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void smsLoginFromTheStart() {
        // Marks the app as already started once, so the splash takes the path that leads to
        // LoginActivity.
        TestSupport.notFirstStart();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Builds the login screen from the intent the splash actually started, so it runs with
        // whatever extras the splash passed.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, waitStarted(LoginActivity.class)).setup().get();
        String mobile = "13700000301";
        type(activity, R.id.et_mobile, mobile);

        Button getCode = activity.findViewById(R.id.btn_get_sms);
        // The button first runs the member check; for a mobile that is not an H5 member, the SMS
        // is then requested.
        getCode.performClick();
        // The backend's record of the code shows that the request went out.
        waitFor(() -> TestBackend.get().lastSmsCode(mobile) != null);
        // The SMS was sent (LOGIN_SMS): the button counts down.
        waitFor(() -> getCode.getText().toString().startsWith("重新获取("));
        // The button stays disabled while it counts down.
        assertFalse(getCode.isEnabled());
        // Requesting a code saves the mobile under h5_mobile; savedMobileIsPrefilled and the
        // splash start read it back.
        assertEquals(mobile, SPUtils.getInstance().getString("h5_mobile"));

        // The code typed is the one the backend recorded, so it matches.
        type(activity, R.id.et_sms, TestBackend.get().lastSmsCode(mobile));
        ((CheckBox) activity.findViewById(R.id.cb_agreement)).setChecked(true);
        activity.findViewById(R.id.btn_sms_login).performClick();
        waitFor(() -> CacheUtil.getInstance().isLogin());
        assertEquals(mobile, CacheUtil.getInstance().getMemberInfo().getMobile());
        // A successful login starts MainActivity.
        assertNotNull(waitStarted(MainActivity.class));
    }

    @Test
    public void loginChecksCodeAgreementAndServerAnswer() {
        LoginActivity activity = login();
        type(activity, R.id.et_mobile, "13700000302");
        // Checks run in order: an empty code is rejected first, then an unticked agreement, and
        // only then is the server asked.
        activity.findViewById(R.id.btn_sms_login).performClick();
        assertEquals(app.getString(R.string.input_verify_code), lastToast());

        type(activity, R.id.et_sms, "123456");
        activity.findViewById(R.id.btn_sms_login).performClick();
        assertEquals(app.getString(R.string.check_agreement), lastToast());

        // A wrong code: the server's message, and the user stays logged out.
        ((CheckBox) activity.findViewById(R.id.cb_agreement)).setChecked(true);
        activity.findViewById(R.id.btn_sms_login).performClick();
        // On a wrong code, the server's message is shown as the toast text.
        waitFor(() -> "验证码错误".equals(lastToast()));
        assertFalse(CacheUtil.getInstance().isLogin());
        assertNull(CacheUtil.getInstance().getMemberInfo());
        assertNull(started(MainActivity.class));
    }

    @Test
    public void mobileMustBeElevenCharacters() {
        LoginActivity activity = login();
        // Ten digits fail the eleven-character rule before any request is sent.
        type(activity, R.id.et_mobile, "1370000030");
        activity.findViewById(R.id.btn_get_sms).performClick();
        assertEquals(app.getString(R.string.string_mobile_error), lastToast());
        // No mobile is saved when the check fails.
        assertEquals("", SPUtils.getInstance().getString("h5_mobile"));
    }

    @Test
    public void memberCheckFallsFromEndpointZeroToOneToTwo() {
        // Endpoints 0 and 1 fail at these paths, so the check advances APIUrl.index to 2 and
        // succeeds there.
        TestBackend.get().failPath("/h5/url/hhu/shell/checkMemberByPackage");
        TestBackend.get().failPath("/bh/url/apath/shell/checkMemberByPackage");
        LoginActivity activity = login();
        type(activity, R.id.et_mobile, H5_MOBILE);
        activity.findViewById(R.id.btn_get_sms).performClick();

        // Endpoint 2 answers code "1": the H5 page opens with its address and the mobile.
        Intent web = waitStarted(WebActivity.class);
        // The index stays at the endpoint that answered, so later calls start from it.
        assertEquals(2, APIUrl.index);
        // The H5 address is built from the answering server's base URL.
        assertEquals(TestBackend.get().baseUrl() + "/h5/page/index.html", web.getStringExtra("h5_url"));
        assertEquals(H5_MOBILE, web.getStringExtra("h5_mobile"));
    }

    @Test
    public void h5VersionChangeSetsTheRefreshFlag() {
        // The stored version "1" differs from the member's "2", so the check sets the refresh flag
        // and stores the new version.
        SPUtils.getInstance().put("H5Version", "1");
        LoginActivity activity = login();
        type(activity, R.id.et_mobile, H5_MOBILE);
        activity.findViewById(R.id.btn_get_sms).performClick();
        waitStarted(WebActivity.class);
        assertTrue(Constants.isRefreshUrl);
        assertEquals("2", SPUtils.getInstance().getString("H5Version"));

        // The same version again: no refresh.
        activity.findViewById(R.id.btn_get_sms).performClick();
        // The second check finds "2" already stored, so the flag is cleared.
        waitStarted(WebActivity.class);
        assertFalse(Constants.isRefreshUrl);
    }

    @Test
    public void storedLoginStartRunsTheMemberCheckWithItsFallThrough() {
        TestSupport.notFirstStart();
        TestBackend.get().failPath("/h5/url/hhu/shell/checkMemberByPackage");
        TestBackend.get().failPath("/bh/url/apath/shell/checkMemberByPackage");
        // A stored token and a saved mobile make the splash run the member check instead of
        // opening the login screen.
        SPUtils.getInstance().put("newToken", "\"token\"");
        SPUtils.getInstance().put("h5_mobile", H5_MOBILE);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The same two failures send the splash's check through endpoints 0 and 1 to 2.
        assertEquals(TestBackend.get().baseUrl() + "/h5/page/index.html", waitStarted(WebActivity.class).getStringExtra("h5_url"));
        assertEquals(2, APIUrl.index);

        // A mobile that is not an H5 member goes to the main screen.
        SPUtils.getInstance().put("h5_mobile", "13700000303");
        // The second splash start reuses the stored token; only the saved mobile changed.
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitStarted(MainActivity.class);
    }

    @Test
    public void savedMobileIsPrefilled() {
        // The saved mobile is read into the mobile field when the screen is created.
        SPUtils.getInstance().put("h5_mobile", "13700000304");
        LoginActivity activity = login();
        assertEquals("13700000304", ((EditText) activity.findViewById(R.id.et_mobile)).getText().toString());
    }
}
