/*
 * Integer codes, 0 through 6, that identify ad sources; the class holds only these constants.
 */
package com.zenvitor.xinchao.libad;

public class AdType {
    /** 自家广告. */
    public static final int AD_FENROREN = 0;
    /** 今日头条广告. */
    public static final int AD_TOUTIAO = 1;
    /** 腾讯广告. */
    public static final int AD_TENCENT = 2;
    /** 百度广告. */
    public static final int AD_BAIDU = 3;
    /** 京东广告. */
    public static final int AD_JD = 4;
    public static final int AD_DI_YE = 5;
    /** vivo 广告. */
    public static final int AD_VIVO = 6;
}
