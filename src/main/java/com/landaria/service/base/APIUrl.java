package com.landaria.service.base;

/*
 *请求地址管理
 */
public class APIUrl {
    /**
     * auth接口环境
     */
    public static final String BASE_AUTH_URL="http://203.0.113.10:40731";

    /**
     * 非auth接口环境
     */
    public static final String BASE_API_URL="http://203.0.113.10:40732";

    public static final String BASE_SQ_URL="https://api.service-a.example";

    public static final String BASE_SQ1_URL="http://url.service-b.example";

    public static final String BASE_SQ2_URL="http://ccn.service-c.example";

    public static int index = 0;


    public static String headUrl(int i) {
        switch (i) {
            case 0:
                return "https://api.service-a.example";
            case 1:
                return "http://url.service-b.example";
            case 2:
                return "http://ccn.service-c.example";
            default:
                return "https://api.service-a.example";
        }

    }

    /**
     * 用户协议地址
     */
    public static final String USER_POLICY = "http://docs.policy.example/RCJ/agreement.html";

    //APP隐私政策地址
    public static final String PRIVACY_POLICY="http://docs.policy.example/RCJ/privacypolicy260604.html";






}
