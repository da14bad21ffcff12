/*
 * Robolectric tests of the settings screen and the pages it opens: policy web pages, feedback,
 * about, the two-step log-off, log-out and the member centre. settings() reaches SetActivity the
 * way a user would, through the main screen's "my" tab, and builds it from the intent that was
 * actually started. Log-off confirmations appear in popup windows outside the activity's view
 * tree. shownView() finds them by reading every window root from WindowManagerGlobal and searching
 * each with find(). A null result from shownView is how a test shows that a popup closed.
 */
package com.garratix.uxg.ui.my;

import static com.garratix.uxg.TestSupport.lastToast;
import static com.garratix.uxg.TestSupport.started;
import static com.garratix.uxg.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.blankj.utilcode.util.AppUtils;
import com.garratix.uxg.R;
import com.garratix.uxg.TestSupport;
import com.garratix.uxg.data.dto.WebBean;
import com.garratix.uxg.ui.login.LoginActivity;
import com.garratix.uxg.ui.main.MainActivity;
import com.garratix.uxg.ui.web.AgentWebActivity;
import com.garratix.uxg.util.CacheUtil;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Issue 9: settings, feedback, about, log-off, log-out and the member centre, logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Used to resolve string resources for text and toast assertions.
     */
    private Application app;

    @Before
    public void setUp() {
        app = TestSupport.app();
    }

    @After
    public void tearDown() {
        // Lets queued requests and callbacks finish so they cannot change the next test's state.
        TestSupport.settle();
    }

    /** Settings as the user reaches it: main screen, "my" tab, "setup". */
    private SetActivity settings(String mobile) {
        // The device id is built from the mobile's last four characters (substring from index 7 of
        // eleven): for 13700000902 it is DEV-0902, which the log-off test checks.
        TestSupport.loginWithDevice(mobile, "DEV-" + mobile.substring(7));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.tab(main, 3);
        // The "setup" entry on the "my" tab starts SetActivity.
        main.findViewById(R.id.tv_setup).performClick();
        Intent intent = started(SetActivity.class);
        assertNotNull(intent);
        // Building from the recorded intent gives the settings screen the same extras it would get
        // at runtime.
        return Robolectric.buildActivity(SetActivity.class, intent).setup().get();
    }

    /** The view with this id shown in any window now (popups included). */
    @SuppressWarnings("unchecked")
    private static View shownView(int id) {
        // Runs two seconds of main-looper time so that popups finish showing or dismissing before
        // the windows are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        try {
            // WindowManagerGlobal's private mViews lists the root view of every window added,
            // popups included, so it is read by reflection.
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            for (View root : (List<View>) views.get(instance)) {
                View view = find(root, id);
                // isShown requires the view and all its parents to be visible, so a dismissed
                // popup still in the list does not count.
                if (view != null && view.isShown()) {
                    return view;
                }
            }
            // Null when no window shows the view.
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Like findViewById, but also inside the popup window's own root below BasePopup's proxy. */
    private static View find(View view, int id) {
        // Depth-first search that returns the first match, including the root itself.
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void settingsScreenOpensItsPages() {
        SetActivity set = settings("13700000901");
        View root = set.getWindow().getDecorView();
        // The shared header shows the settings title with its back arrow.
        assertEquals("设置", text(root, R.id.tv_head_title));
        assertEquals(View.VISIBLE, set.findViewById(R.id.iv_head_back).getVisibility());
        // The version text is checked against a literal.
        assertEquals("V1.1.5", text(root, R.id.tv_version));

        set.findViewById(R.id.tv_user_policy_text).performClick();
        Intent web = started(AgentWebActivity.class);
        // The policy entry passes its title and URL as a serialized WebBean.
        WebBean bean = (WebBean) web.getSerializableExtra("web_bean");
        assertEquals(app.getString(R.string.string_user_policy), bean.getWebTitle());
        AgentWebActivity page = Robolectric.buildActivity(AgentWebActivity.class, web).setup().get();
        assertEquals(bean.getWebTitle(), text(page.getWindow().getDecorView(), R.id.tv_head_title));
        WebView webView = (WebView) ((ViewGroup) page.findViewById(R.id.ctl_content)).getChildAt(0);
        // The page's WebView, child 0 of the content frame, loads the bean's URL.
        assertEquals(bean.getWebUrl(), shadowOf(webView).getLastLoadedUrl());

        set.findViewById(R.id.tv_privacy_policy_text).performClick();
        bean = (WebBean) started(AgentWebActivity.class).getSerializableExtra("web_bean");
        assertEquals(app.getString(R.string.string_privacy_policy), bean.getWebTitle());

        // The feedback and about entries start their activities without extras checks.
        set.findViewById(R.id.tv_set_feed_back_text).performClick();
        assertNotNull(started(FeedBackActivity.class));
        set.findViewById(R.id.tv_set_about_us_text).performClick();
        assertNotNull(started(AboutUsActivity.class));

        set.findViewById(R.id.iv_head_back).performClick();
        // The back arrow in the header finishes the screen.
        assertTrue(set.isFinishing());
    }

    @Test
    public void feedbackNeedsText() {
        // Built directly; the feedback screen does not need a login to run.
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        activity.findViewById(R.id.btn_feedback).performClick();
        // An empty submission shows no toast and leaves the screen open.
        assertNull(lastToast());
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.et_feedback_content)).setText("闹钟声音可以再大一点");
        activity.findViewById(R.id.btn_feedback).performClick();
        // Text present: a success toast, then the screen finishes.
        assertEquals(app.getString(R.string.string_submit_success), lastToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aboutShowsNameAndVersion() {
        Activity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        assertEquals(app.getString(R.string.app_name), text(root, R.id.tv_app_name));
        assertEquals(app.getString(R.string.string_app_version) + AppUtils.getAppVersionName(), text(root, R.id.tv_app_version));
    }

    @Test
    public void logoffTakesTwoConfirmations() {
        SetActivity set = settings("13700000902");
        set.findViewById(R.id.tv_logoff_text).performClick();
        // Cancel closes only the popup.
        shownView(R.id.tv_logoff1_cancel).performClick();
        assertNull(shownView(R.id.tv_logoff1_cancel));
        assertFalse(set.isFinishing());

        set.findViewById(R.id.tv_logoff_text).performClick();
        shownView(R.id.tv_logoff1_submit).performClick();
        // Cancelling at the second popup also keeps the login.
        shownView(R.id.tv_logoff2_cancel).performClick();
        assertNull(shownView(R.id.tv_logoff2_cancel));
        assertTrue(CacheUtil.getInstance().isLogin());

        set.findViewById(R.id.tv_logoff_text).performClick();
        shownView(R.id.tv_logoff1_submit).performClick();
        // Confirming both popups logs off: the login and member are cleared, but the device id
        // stays cached.
        shownView(R.id.tv_logoff2_submit).performClick();
        assertFalse(CacheUtil.getInstance().isLogin());
        assertNull(CacheUtil.getInstance().getMemberInfo());
        assertEquals("DEV-0902", CacheUtil.getInstance().getDeviceId());
        assertNotNull(started(LoginActivity.class));
        // Log-off starts LoginActivity and finishes settings.
        assertTrue(set.isFinishing());
    }

    @Test
    public void logoutClearsLoginAndOpensLogin() {
        SetActivity set = settings("13700000903");
        // Log-out needs no confirmation and clears the login at once.
        set.findViewById(R.id.btn_logout).performClick();
        assertFalse(CacheUtil.getInstance().isLogin());
        assertNull(CacheUtil.getInstance().getMemberInfo());
        assertNotNull(started(LoginActivity.class));
        assertTrue(set.isFinishing());
    }

    @Test
    public void memberCentreShowsItsHeader() {
        TestSupport.login("13700000904");
        // Built directly after login, not reached through the settings screen.
        Activity vip = Robolectric.buildActivity(VipMemberActivity.class).setup().get();
        assertEquals("会员中心", text(vip.getWindow().getDecorView(), R.id.tv_head_title));
        // The member centre shares the back-arrow header, which finishes it.
        vip.findViewById(R.id.iv_head_back).performClick();
        assertTrue(vip.isFinishing());
    }
}
