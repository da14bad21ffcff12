/*
 * Checks that WXEntryActivity finishes itself once a WeChat response reaches it. The test
 * registers the app with WeChat through WXShareUtil and builds a cancelled share response. It
 * sends that response through the SDK's message channel to this app, takes the activity intent
 * Robolectric recorded, and starts WXEntryActivity with it.
 */
package com.garratix.uxg.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;


import com.garratix.uxg.util.WXShareUtil;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Issue 8: WXEntryActivity hands WeChat's answer to the API that WXShareUtil set up and closes.
 */
@RunWith(RobolectricTestRunner.class)
// The SDK's class files carry no stack map frames, which the JVM verifier demands; instrumenting the
// package makes Robolectric rewrite them with frames.
@Config(instrumentedPackages = "com.tencent.mm.opensdk")
public class WXEntryActivityTest {

    @Test
    public void closesOnAnyResponse() {
        Application app = RuntimeEnvironment.getApplication();
        WXShareUtil.initWeChat(app);

        // WeChat answers a share the user cancelled, through the SDK's message channel.
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Bundle bundle = new Bundle();
        // Writes the response fields, errCode included, into the bundle that the intent carries.
        resp.toBundle(bundle);
        // The key WeChat marks its intents with, which the API checks first.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        // The message is addressed to this app's own package, and the assertion below confirms
        // that the SDK routed it to WXEntryActivity.
        args.targetPkgName = app.getPackageName();
        args.bundle = bundle;
        args.content = "weixin://sendresp";
        assertTrue(MMessageActV2.send(app, args));
        // Robolectric records started activities instead of launching them, so the intent is
        // fetched here and started by hand.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), intent.getComponent().getClassName());

        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
        // setup runs create, start and resume, so the activity must have called finish by the end
        // of them.
        assertTrue(activity.isFinishing());
    }
}
