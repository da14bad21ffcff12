/*
 * Starts the app through MyApplication and SplashActivity and checks the first-start agreement
 * dialog, its policy links, what agreeing and disagreeing each do, and that later starts skip the
 * dialog. Whether a start counts as the first is read from the FIRST_START flag in the
 * HM_FIRST_START preferences. Agreeing turns on JCollectionAuth and clears that flag, and the
 * login screen then opens after the splash count.
 */
package com.garratix.uxg.ui.splash;

import static com.garratix.uxg.TestSupport.started;
import static com.garratix.uxg.TestSupport.waitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.garratix.uxg.MyApplication;
import com.garratix.uxg.R;
import com.garratix.uxg.TestSupport;
import com.garratix.uxg.data.dto.WebBean;
import com.garratix.uxg.ui.login.LoginActivity;
import com.garratix.uxg.ui.web.AgentWebActivity;
import com.garratix.uxg.util.CacheUtil;

import cn.jiguang.api.utils.JCollectionAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Issue 2: the app starts through MyApplication and SplashActivity, shows the agreement dialog on the
 * first start and then opens the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private Application app;

    @Before
    public void setUp() {
        app = TestSupport.app();
    }

    @After
    public void tearDown() {
        TestSupport.settle();
    }

    /** Taps the link with this text and returns the title of the policy page it opens. */
    private static String clickSpan(TextView view, String text) {
        Spanned spanned = (Spanned) view.getText();
        int at = spanned.toString().indexOf(text);
        spanned.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(view);
        return ((WebBean) started(AgentWebActivity.class).getSerializableExtra("web_bean")).getWebTitle();
    }

    private boolean firstStart() {
        // The flag defaults to true when it has never been written, so a fresh test starts as a
        // first start.
        return app.getSharedPreferences("HM_FIRST_START", Context.MODE_PRIVATE).getBoolean("FIRST_START", true);
    }

    @Test
    public void firstStartAgreementThenLoginScreen() {
        assertTrue(app instanceof MyApplication);
        // MyApplication.onCreate: MMKV is ready, push collection is off until the user agrees.
        assertFalse(CacheUtil.getInstance().isLogin());
        assertFalse(JCollectionAuth.getAuth(app));

        // setup runs create, start and resume, during which the agreement dialog is shown.
        Robolectric.buildActivity(SplashActivity.class).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The links open the policy pages (the page itself: SettingsTest).
        TextView message = (TextView) shadowOf(dialog).getView();
        assertEquals(app.getString(R.string.string_user_policy), clickSpan(message, "《用户协议》"));
        assertEquals(app.getString(R.string.string_privacy_policy), clickSpan(message, "《隐私政策》"));

        // The positive button is agree: it enables push collection and clears the first-start
        // flag.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(JCollectionAuth.getAuth(app));
        assertFalse(firstStart());

        // After the 3-second count, with no stored token, the login screen opens.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, waitStarted(LoginActivity.class)).setup().get();
        for (int id : new int[]{R.id.et_mobile, R.id.et_sms, R.id.btn_get_sms, R.id.btn_sms_login, R.id.cb_agreement}) {
            assertEquals(View.VISIBLE, login.findViewById(id).getVisibility());
        }
        String agreement = ((TextView) login.findViewById(R.id.tv_user_agreement)).getText().toString();
        assertTrue(agreement.contains(app.getString(R.string.string_user_policy)));
    }

    @Test
    public void disagreeClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The neutral button is disagree: the splash screen finishes and the flag stays true, so
        // the next start shows the dialog again.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertTrue(firstStart());
    }

    @Test
    public void secondStartShowsNoDialog() {
        // With the first-start flag already written, no dialog is shown and the splash screen goes
        // on to the login screen.
        TestSupport.notFirstStart();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        waitStarted(LoginActivity.class);
    }
}
