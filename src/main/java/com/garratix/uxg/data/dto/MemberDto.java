/*
 * With no setters or constructor arguments, both fields are filled only by reflection, such as
 * JSON parsing; otherwise the getters return null.
 */
package com.garratix.uxg.data.dto;

/**
 * H5 登录的会员信息，存于 newToken
 */
public class MemberDto {

    private String accessToken;

    private String cardCode;

    public String getAccessToken() {
        return accessToken;
    }

    public String getCardCode() {
        return cardCode;
    }
}
