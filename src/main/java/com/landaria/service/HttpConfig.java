/*
 * Supplies the cache directory, read once from PathUtils when the class loads, and the timeout
 * value used when connecting.
 */
package com.landaria.service;

import com.blankj.utilcode.util.PathUtils;

public class HttpConfig {


    public static final String DIR_CACHE_FILE = PathUtils.getInternalAppCachePath();
    /**
     * 连接超时的时间设置(0:不超时)
     */
    public static final long HTTP_TIME_OUT_TIME = 0;


}
