/*
 * Holds the status numbers that response handling compares against. These are the standard HTTP
 * 200, 500 and 401, plus app-defined codes for retry, unregistered users, jumping to login and a
 * failed avatar-token refresh.
 */
package com.landaria.service;

public class HttpCode {

    public static final int SUCCESS_CODE = 200;
    /**
     * 网络错误
     */
    public static final int NETWORKERROR_CODE = 500;

    /**
     * 重试code
     */
    public static final int RETRY_CODE = 1000;
    /**
     * token过期code
     */
    public static final int TOKEN_FAIL_CODE = 401;
    /**
     * 未注册
     */
    public static final int UNREGISTER_CODE = 3001;
    /**
     * 跳转登录页面
     */
    public static final int JUMPLOGIN_CODE = 3004;
    /**
     * 刷新用户头像token失败的http code
     */
    public static final int AVATAR_FAIL_CODE = 4002;
}
