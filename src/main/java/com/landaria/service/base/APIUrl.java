/*
 * Collects the request addresses, each routed through server(), so setting the uxg.server system
 * property points every one of them at that single host. The two policy addresses skip server()
 * and never follow the property.
 */
package com.landaria.service.base;

/*
 *请求地址管理
 */
public class APIUrl {
    /**
     * auth接口环境
     */
    public static final String BASE_AUTH_URL=server("http://203.0.113.10:40731");

    /**
     * 非auth接口环境
     */
    public static final String BASE_API_URL=server("http://203.0.113.10:40732");

    /**
     * These constants are fixed when the class initializes, so setting uxg.server afterwards
     * changes headUrl results but not them.
     */
    public static final String BASE_SQ_URL=server("https://api.service-a.example");

    public static final String BASE_SQ1_URL=server("http://url.service-b.example");

    public static final String BASE_SQ2_URL=server("http://ccn.service-c.example");

    /**
     * Shared mutable state that starts at 0, the value headUrl maps to the BASE_SQ_URL address.
     */
    public static int index = 0;

    /**
     * 地址设置: System property uxg.server 有值时所有地址都指向它, 否则用给定地址
     */
    public static String server(String url) {
        return System.getProperty("uxg.server", url);
    }


    /**
     * Maps 1 and 2 to their own addresses, and 0 or any other value, including negatives, to the
     * case-0 address. The property is read again on each call, and once it is set all cases return
     * the same value.
     */
    public static String headUrl(int i) {
        switch (i) {
            case 0:
                return server("https://api.service-a.example");
            case 1:
                return server("http://url.service-b.example");
            case 2:
                return server("http://ccn.service-c.example");
            default:
                return server("https://api.service-a.example");
        }

    }

    /**
     * 用户协议地址
     */
    public static final String USER_POLICY = "http://docs.policy.example/RCJ/agreement.html";

    //APP隐私政策地址
    public static final String PRIVACY_POLICY="http://docs.policy.example/RCJ/privacypolicy260604.html";






}
