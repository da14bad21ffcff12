package com.garratix.uxg.ui.splash;

import static com.garratix.uxg.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.garratix.uxg.MyApplication;
import com.garratix.uxg.R;
import com.garratix.uxg.TestBackend;
import com.garratix.uxg.data.dto.WebBean;
import com.garratix.uxg.ui.login.LoginActivity;
import com.garratix.uxg.ui.web.AgentWebActivity;
import com.garratix.uxg.util.CacheUtil;

import cn.jiguang.api.utils.JCollectionAuth;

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
        TestBackend.get();
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        SPUtils.getInstance().clear();
    }

    /** Drains the started activities and returns the last one of this class (null if none). */
    static Intent started(Application app, Class<?> cls) {
        Intent found = null;
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(cls.getName())) {
                found = next;
            }
        }
        return found;
    }

    private static void clickSpan(TextView view, String text) {
        Spanned spanned = (Spanned) view.getText();
        int at = spanned.toString().indexOf(text);
        ClickableSpan[] spans = spanned.getSpans(at, at + 1, ClickableSpan.class);
        spans[0].onClick(view);
    }

    @Test
    public void firstStartAgreementThenLoginScreen() {
        assertTrue(app instanceof MyApplication);
        // MyApplication.onCreate: MMKV is ready, push collection is off until the user agrees.
        assertFalse(CacheUtil.getInstance().isLogin());
        assertFalse(JCollectionAuth.getAuth(app));

        Robolectric.buildActivity(SplashActivity.class).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        TextView message = (TextView) shadowOf(dialog).getView();

        // The user agreement link opens the policy page with its title.
        clickSpan(message, "《用户协议》");
        Intent web = started(app, AgentWebActivity.class);
        WebBean bean = (WebBean) web.getSerializableExtra("web_bean");
        assertEquals(app.getString(R.string.string_user_policy), bean.getWebTitle());
        AgentWebActivity page = Robolectric.buildActivity(AgentWebActivity.class, web).setup().get();
        assertEquals(bean.getWebTitle(), ((TextView) page.findViewById(R.id.tv_head_title)).getText().toString());
        WebView webView = (WebView) ((android.view.ViewGroup) page.findViewById(R.id.ctl_content)).getChildAt(0);
        assertEquals(bean.getWebUrl(), shadowOf(webView).getLastLoadedUrl());

        clickSpan(message, "《隐私政策》");
        bean = (WebBean) started(app, AgentWebActivity.class).getSerializableExtra("web_bean");
        assertEquals(app.getString(R.string.string_privacy_policy), bean.getWebTitle());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(JCollectionAuth.getAuth(app));
        assertFalse(app.getSharedPreferences("HM_FIRST_START", Context.MODE_PRIVATE).getBoolean("FIRST_START", true));

        // After the 3-second count, with no stored token, the login screen opens.
        Intent[] login = new Intent[1];
        waitFor(() -> (login[0] = started(app, LoginActivity.class)) != null);
        LoginActivity loginActivity = Robolectric.buildActivity(LoginActivity.class, login[0]).setup().get();
        for (int id : new int[]{R.id.et_mobile, R.id.et_sms, R.id.btn_get_sms, R.id.btn_sms_login, R.id.cb_agreement}) {
            assertEquals(View.VISIBLE, loginActivity.findViewById(id).getVisibility());
        }
        String agreement = ((TextView) loginActivity.findViewById(R.id.tv_user_agreement)).getText().toString();
        assertTrue(agreement.contains(app.getString(R.string.string_user_policy)));
    }

    @Test
    public void disagreeClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertTrue(app.getSharedPreferences("HM_FIRST_START", Context.MODE_PRIVATE).getBoolean("FIRST_START", true));
    }

    @Test
    public void secondStartShowsNoDialog() {
        app.getSharedPreferences("HM_FIRST_START", Context.MODE_PRIVATE).edit().putBoolean("FIRST_START", false).commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        waitFor(() -> started(app, LoginActivity.class) != null);
    }
}
