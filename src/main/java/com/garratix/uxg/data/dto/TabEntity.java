/*
 * Describes one tab for the FlycoTabLayout library through its CustomTabEntity interface. It also
 * carries string icons, colors and a login-required flag that the interface does not use. The
 * library reads the title and the two int icons. The string icon fields are public and have no
 * getter, while the int icons and the login flag are private and read-only.
 */
package com.garratix.uxg.data.dto;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.io.Serializable;

/**
 * @Description: tab
 */
public class TabEntity implements Serializable, CustomTabEntity {
    /**
     * 标题
     */
    public String title;
    /**
     * 选中图标
     */
    public String selectedIcon;
    /**
     * 正常时图标
     */
    public String unSelectedIcon;

    /**
     * 选中时标题颜色
     */
    public String selectedColor;

    /**
     * 正常时标题颜色
     */
    public String unSelectedColor;

    /**
     * 选中图标
     */
    private int normalSelectedIcon;

    /**
     * 未选中图标
     */
    private int normalUnselectedIcon;

    /**
     * 是否需要登录
     */
    private boolean isNeedLogin;

    /**
     * Arguments follow field order: title, the two string icons, the two string colors, then the
     * two int icons and the login flag. No argument is checked.
     */
    public TabEntity(String title, String selectedIcon, String unSelectedIcon, String selectedColor, String unSelectedColor, int normalSelectedIcon, int normalUnselectedIcon, boolean isNeedLogin) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
        this.selectedColor = selectedColor;
        this.unSelectedColor = unSelectedColor;
        this.normalSelectedIcon = normalSelectedIcon;
        this.normalUnselectedIcon = normalUnselectedIcon;
        this.isNeedLogin = isNeedLogin;
    }

    public boolean isNeedLogin() {
        return isNeedLogin;
    }

    public int getNormalSelectedIcon() {
        return normalSelectedIcon;
    }

    public int getNormalUnselectedIcon() {
        return normalUnselectedIcon;
    }

    public String getTabTitle() {
        return title;
    }

    /**
     * Returns the int icon, not the string selectedIcon, because CustomTabEntity requires an int;
     * getNormalSelectedIcon returns the same value.
     */
    public int getTabSelectedIcon() {
        return normalSelectedIcon;
    }

    public int getTabUnselectedIcon() {
        return normalUnselectedIcon;
    }

    public String getSelectedColor() {
        return selectedColor;
    }

    public String getUnSelectedColor() {
        return unSelectedColor;
    }
}
