package com.jalvevan.newupdate.update;

/**
 * 升级回调：站内跳转、升级弹窗关闭
 */
public interface CheckUpdateInterface {

    /**
     * 升级按钮类型为 jumpStation 时，交给应用做站内跳转
     *
     * @param type 跳转地址
     */
    void jumpStation(String type);

    /**
     * 升级弹窗关闭
     */
    void onDismissUpdate();
}
