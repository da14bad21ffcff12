/*
 * Member returned by SMS login, exposing mobile and nickname. TestSupport.login maps it from the
 * answer's data field and caches it.
 */
package com.landaria.service.dto;

import java.io.Serializable;

//'短信登录返回的会员'
public class MemberInfo implements Serializable {
    private String mobile;
    private String nickName;

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }
}
