/*
 * Fixed string keys for passing parameters; a sender and a reader agree on a value only by using
 * the same constant.
 */
package com.garratix.uxg.constant;

public class ParamKey {

    public static final String WEB_BEAN = "web_bean";

    public static final String H5_URL = "h5_url";

    public static final String H5_MOBILE = "h5_mobile";

    public static final String STAGE_CHIPS = "Stage_Chips";

    public static final String STEP = "step";

    public static final String SCHEME = "scheme";

    public static final String TEMPLATE_STAGE = "template_stage";

}
