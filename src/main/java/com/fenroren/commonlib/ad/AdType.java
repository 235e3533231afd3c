/*
 * Int codes identifying ad sources. They are plain constants rather than an enum, so any int is
 * accepted where one is expected, and code 6 is unassigned.
 */
package com.fenroren.commonlib.ad;

public class AdType {
    /**
     * This code is 0, the default value of an int, so an unset int field reads as this type.
     */
    public static final int AD_FENROREN = 0;
    /**
     * 头条
     */
    public static final int AD_TOUTIAO = 1;
    /**
     * 广点通
     */
    public static final int AD_TENCENT = 2;
    /**
     * 百度
     */
    public static final int AD_BAIDU = 3;
    /**
     * 京东
     */
    public static final int AD_JD = 4;
    /**
     * 地益
     */
    public static final int AD_DI_YE = 5;
    /**
     * 贝兹
     */
    public static final int AD_BEI_ZIS = 7;
    /**
     * 快手
     */
    public static final int AD_KS = 8;
}
