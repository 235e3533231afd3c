/*
 * Shared string constants: five slash-separated paths and one plain key, WEB_VIEW_URL.
 */
package com.fenroren.guidegoodsleep.arpath;

public class ARGuideGoodSleepPath {

    public static final String COURSE_DETAIL = "/guidegoodsleep/GuideGoodSleepItemDetailActivity";
    public static final String VIP_MAIN = "/vip/main";
    public static final String PAY_GOODS = "/pay/paygoods";


    public static final String JUMP_SCHEME = "/activity/SchemeActivity";
    public static final String WEBVIEW = "/web/webview";
    /**
     * Unlike the other constants, this is a bare key with no slash.
     */
    public static final String WEB_VIEW_URL = "webViewUrl";
}
