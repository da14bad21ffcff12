/*
 * Static helpers that open app screens through ActivityUtils, building each Intent from the
 * current top activity and attaching the extras the target screen reads. Add-device and add-habit
 * first check the login state in CacheUtil and open the login screen instead when the user is
 * logged out. The two policy helpers wrap a localized title and a fixed page address in a WebBean
 * and reuse jumpWebActivity. The class keeps no state between calls.
 */
package com.garratix.uxg.util;

import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.landaria.service.dto.StageChips;
import com.landaria.service.dto.TemplateStage;
import com.garratix.uxg.R;
import com.garratix.uxg.data.dto.WebBean;
import com.garratix.uxg.ui.device.AddDeviceActivity;
import com.garratix.uxg.ui.device.WifiScanActivity;
import com.garratix.uxg.ui.login.LoginActivity;
import com.garratix.uxg.ui.publish.AddHabitActivity;
import com.garratix.uxg.ui.publish.HabitTaskActivity;
import com.garratix.uxg.ui.web.AgentWebActivity;
import com.garratix.uxg.ui.web.WebActivity;

import java.io.Serializable;
import java.util.List;

public class JumpUtil {

    public static void jumLogin() {
        ActivityUtils.startActivity(LoginActivity.class);
    }

    public static void jumAddDevice() {
        // When logged out, the login screen opens and the return stops the target screen from
        // starting too.
        if (!CacheUtil.getInstance().isLogin()) {
            JumpUtil.jumLogin();
            return;
        }
        ActivityUtils.startActivity(new Intent(ActivityUtils.getTopActivity(), AddDeviceActivity.class));
    }

    public static void jumWifiScan(){

        // Unlike the add-device and add-habit routes, this one has no login check.
        ActivityUtils.startActivity(new Intent(ActivityUtils.getTopActivity(), WifiScanActivity.class));
    }

    public static void jumAddHabit() {
        if (!CacheUtil.getInstance().isLogin()) {
            JumpUtil.jumLogin();
            return;
        }
        ActivityUtils.startActivity(new Intent(ActivityUtils.getTopActivity(), AddHabitActivity.class));
    }

    public static void jumHabitTask(List<TemplateStage> templateStageLists, List<StageChips> stageChips, Integer step) {
        Intent intent = new Intent(ActivityUtils.getTopActivity(), HabitTaskActivity.class);
        // Because step is a boxed Integer, this call resolves to the Serializable overload, so a
        // null step is stored without unboxing.
        intent.putExtra("step", step);
        // The cast throws ClassCastException if the list's runtime type does not implement
        // Serializable. The keys "step", "template_stage" and "Stage_Chips" are the names the
        // receiving screen must read.
        intent.putExtra("template_stage", (Serializable) templateStageLists);
        intent.putExtra("Stage_Chips", (Serializable) stageChips);
        ActivityUtils.startActivity(intent);
    }

    public static void jumWebActivity(String url, String mobile) {
        Intent intent = new Intent(ActivityUtils.getTopActivity(), WebActivity.class);
        intent.putExtra("h5_url", url);
        // The mobile extra is added only when it is non-empty, so for null or "" the receiver
        // finds no "h5_mobile" key.
        if (!TextUtils.isEmpty(mobile))
            intent.putExtra("h5_mobile", mobile);
        ActivityUtils.startActivity(intent);
    }

    public static void jumpWebActivity(WebBean webBean) {
        Intent intent = new Intent(ActivityUtils.getTopActivity(), AgentWebActivity.class);
        intent.putExtra("web_bean", webBean);
        ActivityUtils.startActivity(intent);
    }

    public static void jumUserPolicy() {
        // The title is read from a string resource at call time, so it follows the current locale.
        WebBean webBean = new WebBean(StringUtils.getString(R.string.string_user_policy), true, "http://policy.example/agreement.html");
        JumpUtil.jumpWebActivity(webBean);
    }

    public static void jumPrivacyPolicy() {
        WebBean webBean = new WebBean(StringUtils.getString(R.string.string_privacy_policy), true, "http://policy.example/privacypolicy260604.html");
        JumpUtil.jumpWebActivity(webBean);
    }

}
