/*
 * Holds ad slot identifiers as public string constants: three splash slot ids for separate
 * providers, plus one provider's banner and splash code ids.
 */
package com.priteza.fenroren.library.base;

public class AdConfig {
    public static final String TENCENT_SPLASH_ID = "YOUR_TENCENT_SPLASH_ID";
    public static final String BAIDU_SPLASH_ID = "YOUR_BAIDU_SPLASH_ID";
    public static final String JD_SPLASH_ID = "YOUR_JD_SPLASH_ID";

    public static final String TOUTIAO_CODE_ID_BANNER = "YOUR_TOUTIAO_CODE_ID_BANNER";
    public static final String TOUTIAO_CODE_ID_SPLASH = "YOUR_TOUTIAO_CODE_ID_SPLASH";
}
