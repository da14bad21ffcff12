/*
 * With no setters, the fields come only from parsing, and a key absent from the JSON leaves its
 * getter returning null.
 */
package com.garratix.uxg.data.dto;

/**
 * 网页分享内容，由 H5 传入的 JSON 解析
 */
public class ShareMsg {

    private String title;

    private String desc;

    private String url;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }
}
