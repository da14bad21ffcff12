/*
 * Drives the update check the way the web shell does and follows each kind of answer to its end.
 * Each test publishes a release on UpdateEndpoints (channel, version, dialog kind, forced flag,
 * download mode), triggers the check, works the dialog and then asserts on started intents, the
 * downloaded file, notifications and toasts. The check and the download run off the main thread,
 * so every step waits with waitFor or settle before asserting. CheckUpdateNew keeps its dialog and
 * isVersionUpdate flag in static fields, and FileProvider and UpdateEndpoints also hold static
 * state. setUp resets all of these so that no test depends on the one before it.
 */
package com.garratix.uxg.util;

import static com.garratix.uxg.TestSupport.lastToast;
import static com.garratix.uxg.TestSupport.text;
import static com.garratix.uxg.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.core.content.FileProvider;

import com.garratix.uxg.R;
import com.garratix.uxg.TestBackend;
import com.garratix.uxg.TestSupport;
import com.garratix.uxg.ui.web.WebActivity;
import com.google.gson.JsonObject;
import com.jalvevan.newupdate.update.CheckUpdateInterface;
import com.jalvevan.newupdate.update.CheckUpdateNew;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import stubserver.UpdateEndpoints;

/**
 * The update check as the web shell starts it: the page calls appObj.checkUpdate (JavaWebS), WebActivity
 * runs CheckUpdate, CheckUpdateNew asks the stand-in update server and shows its answer.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckUpdateTest {

    /**
     * Kept so tearDown can destroy the same activity that setUp built.
     */
    private ActivityController<WebActivity> controller;
    private WebActivity activity;

    @Before
    public void setUp() {
        TestSupport.app();
        // FileProvider keeps each authority's roots in a static cache; each test has its own files dir.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        // Clears every published release, so a test that publishes nothing gets a no-newer-version
        // answer.
        UpdateEndpoints.reset();
        // The static dialog would otherwise still hold the previous test's dialog, and
        // checkUpdate's wait would return it at once.
        CheckUpdateNew.mCheckUpdateDialog = null;
        // setup runs create, start and resume, which leaves webView and its appObj interface in
        // place before any test runs.
        controller = Robolectric.buildActivity(WebActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        // Lets pending background work and posted callbacks run while the activity is still alive,
        // before it is destroyed.
        TestSupport.settle();
        controller.destroy();
    }

    /** The web shell's update call: the page's appObj.checkUpdate(channel). */
    private Dialog checkUpdate() {
        // Takes the object registered under the page's name appObj, so the test calls the same
        // bridge the page would.
        JavaWebS appObj = (JavaWebS) shadowOf(activity.webView).getJavascriptInterface("appObj");
        // The channel must match the one each test passes to UpdateEndpoints.publish, or the
        // server has no release to offer.
        appObj.checkUpdate("RCJ");
        // Waiting for isShowing as well as non-null makes sure the dialog's views exist before
        // callers look them up.
        waitFor(() -> CheckUpdateNew.mCheckUpdateDialog != null && CheckUpdateNew.mCheckUpdateDialog.isShowing());
        return CheckUpdateNew.mCheckUpdateDialog;
    }

    /** Storage access granted, as on a device where the user allowed it. */
    private void grantStorage() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private Intent nextStarted() {
        // Peeking does not consume the intent, so the wait cannot drop it; getNextStartedActivity
        // then removes it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * An APK install intent: a VIEW action with the package-archive type, a content URI under the
     * app's update FileProvider authority, and a read grant so the installer can open the file.
     */
    private static void assertInstallIntent(Intent install) {
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.garratix.uxg.update.fileprovider", install.getData().getAuthority());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void noNewerVersionShowsNothing() {
        // Snapshots the server's answer count, so the wait below reacts to this test's request and
        // not to an earlier one.
        int answered = UpdateEndpoints.answered();
        JavaWebS appObj = (JavaWebS) shadowOf(activity.webView).getJavascriptInterface("appObj");
        appObj.checkUpdate("RCJ");
        // The server has answered; settle lets the request's thread hand the answer on and runs it.
        waitFor(() -> UpdateEndpoints.answered() > answered);
        TestSupport.settle();

        assertNull(CheckUpdateNew.mCheckUpdateDialog);
        // Checks both the static dialog and any dialog at all, so no other kind of prompt is shown
        // either.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void textDialogLaterClosesAndUpdateDownloadsThenInstalls() {
        UpdateEndpoints.publish("RCJ", 16, "text", false, "download");
        // Set beforehand so that the later assertion proves the Later button clears it.
        CheckUpdateNew.isVersionUpdate = true;
        Dialog dialog = checkUpdate();
        View root = dialog.getWindow().getDecorView();
        assertEquals("发现新版本 16", text(root, R.id.tv_title));
        assertEquals("1. 修复已知问题\n2. 体验优化", text(root, R.id.tv_message));
        assertEquals("立即更新", text(root, R.id.tv_update));
        assertEquals("稍后", text(root, R.id.tv_no));

        dialog.findViewById(R.id.tv_no).performClick();
        // Runs the dismissal and any callbacks it posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(CheckUpdateNew.isVersionUpdate);

        // A second check after Later shows the dialog again.
        dialog = checkUpdate();
        dialog.findViewById(R.id.tv_update).performClick();
        Intent install = nextStarted();

        assertInstallIntent(install);
        // The download is saved in the app's external files dir under this name; 20480 is the size
        // the published release serves unless apkSize is changed.
        File apk = new File(activity.getExternalFilesDir("").getAbsolutePath() + "/rcj2025.apk");
        assertEquals(20480, apk.length());
        // Without a storage grant, progress shows inside the update dialog itself rather than in a
        // separate dialog.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.pb_update).getVisibility());
        NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification id 1 must carry a content intent, so tapping it can open the finished
        // download.
        assertTrue(shadowOf(nm).getNotification(1).contentIntent != null);
        assertEquals("下载完成，请查看通知栏！", lastToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pictureDialogShowsThePictureAndItsTapUpdates() {
        UpdateEndpoints.publish("RCJ", 16, "picture", false, "download");
        grantStorage();
        Dialog dialog = checkUpdate();

        assertEquals(View.VISIBLE, dialog.findViewById(R.id.iv_img).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_update_text).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.iv_close).getVisibility());
        // In the picture layout the image itself acts as the update button.
        dialog.findViewById(R.id.iv_img).performClick();
        assertInstallIntent(nextStarted());
    }

    @Test
    public void fileUnderOnePercentStepStillDownloadsAndInstalls() {
        UpdateEndpoints.publish("RCJ", 16, "text", false, "download");
        List<JsonObject> releases = ReflectionHelpers.getStaticField(UpdateEndpoints.class, "releases");
        // Shrinks the last published release to 60 bytes, where one percent is 0.6 of a byte, and
        // the download must still finish.
        releases.get(releases.size() - 1).addProperty("apkSize", 60);
        checkUpdate().findViewById(R.id.tv_update).performClick();

        assertInstallIntent(nextStarted());
        assertEquals(60, new File(activity.getExternalFilesDir("").getAbsolutePath() + "/rcj2025.apk").length());
    }

    @Test
    public void webDialogLoadsThePageWithAppObj() {
        UpdateEndpoints.publish("RCJ", 16, "webUrl", false, "download");
        Dialog dialog = checkUpdate();

        WebView page = dialog.findViewById(R.id.wv_update);
        assertEquals(View.VISIBLE, page.getVisibility());
        // The page address is built from the server base URL, the channel and the version: RCJ-16.
        assertEquals(TestBackend.get().baseUrl() + "/appVersion/page/RCJ-16.html", shadowOf(page).getLastLoadedUrl());
        // The page inside the dialog gets the same JavaWebS bridge, so it can call back into the
        // app.
        assertTrue(shadowOf(page).getJavascriptInterface("appObj") instanceof JavaWebS);
    }

    @Test
    public void forcedUpdateHasNoLaterIgnoresBackAndWithStorageShowsProgress() {
        UpdateEndpoints.publish("RCJ", 16, "text", true, "download");
        Dialog dialog = checkUpdate();
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_no).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.iv_close).getVisibility());
        // Sends a full back press, down then up; a forced dialog must stay open through both.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(dialog.isShowing());

        grantStorage();
        dialog.findViewById(R.id.tv_update).performClick();
        // With storage granted, the click opens a separate progress dialog, so the test waits
        // until the latest dialog is a different one.
        waitFor(() -> ShadowDialog.getLatestDialog() != dialog);
        Dialog progress = ShadowDialog.getLatestDialog();
        ProgressBar bar = progress.findViewById(R.id.update_progress);
        Intent install = nextStarted();

        assertInstallIntent(install);
        // The bar reaches 100 and the progress dialog is closed by the time the installer starts.
        assertEquals(100, bar.getProgress());
        assertFalse(progress.isShowing());
    }

    @Test
    public void browserJumpOpensTheAddressAndDismissClearsTheFlag() {
        UpdateEndpoints.publish("RCJ", 16, "text", false, "browserJump");
        CheckUpdateNew.isVersionUpdate = true;
        Dialog dialog = checkUpdate();
        dialog.findViewById(R.id.tv_update).performClick();
        Intent browser = nextStarted();
        // Opening the browser also closes the dialog, and closing it is what clears
        // isVersionUpdate.
        waitFor(() -> !dialog.isShowing());

        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertEquals(Uri.parse(TestBackend.get().baseUrl() + "/appVersion/download/RCJ-16.apk"), browser.getData());
        assertFalse(CheckUpdateNew.isVersionUpdate);
    }

    @Test
    public void jumpStationHandsTheAddressToTheApp() {
        UpdateEndpoints.publish("RCJ", 16, "text", false, "jumpStation");
        AtomicReference<String> station = new AtomicReference<>();
        // Built directly rather than through appObj, so the test can install its own
        // CheckUpdateInterface and capture the jumpStation call.
        CheckUpdate checkUpdate = new CheckUpdate(activity);
        checkUpdate.setInterface(new CheckUpdateInterface() {
            @Override
            public void jumpStation(String type) {
                station.set(type);
            }

            @Override
            public void onDismissUpdate() {
            }
        });
        checkUpdate.checkUpdate(0, "RCJ");
        waitFor(() -> CheckUpdateNew.mCheckUpdateDialog != null && CheckUpdateNew.mCheckUpdateDialog.isShowing());
        CheckUpdateNew.mCheckUpdateDialog.findViewById(R.id.tv_update).performClick();
        waitFor(() -> station.get() != null);

        // The update button hands the server's value to the interface and does not start a
        // download.
        assertEquals("vip", station.get());
    }

    @Test
    public void unknownDownloadCodeShowsTheServerMessageAndReenablesUpdate() {
        UpdateEndpoints.publish("RCJ", 16, "text", false, "download");
        Dialog dialog = checkUpdate();
        // Removing the release after the dialog is up makes the download request name a code the
        // server no longer knows.
        UpdateEndpoints.reset();
        View update = dialog.findViewById(R.id.tv_update);
        update.performClick();
        waitFor(() -> "下载编码不存在".equals(lastToast()));

        // The button is usable again and the dialog stays open, so the user can retry after the
        // server's message.
        assertTrue(update.isEnabled());
        assertTrue(dialog.isShowing());
    }
}
