/*
 * Fixed once built: icon is a drawable id that ShareOptionAdapter passes to setImageResource, and
 * type is returned as given.
 */
package com.garratix.uxg.data.dto;

/**
 * 分享面板中的一项：名称、图标、分享类型
 */
public class ShareOption {

    private String name;

    private int icon;

    private int type;

    public ShareOption(String name, int icon, int type) {
        this.name = name;
        this.icon = icon;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public int getType() {
        return type;
    }
}
