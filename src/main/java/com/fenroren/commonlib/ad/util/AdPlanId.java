/*
 * Integer codes that name ad placement types, from splash and banner through the feed slots. The
 * private constructor keeps the class from being instantiated.
 */
package com.fenroren.commonlib.ad.util;

public class AdPlanId {
    /**
     * Values run from 1 to 9 with no gaps and no repeats.
     */
    public static final int AD_TYPE_SPLASH = 1;
    public static final int AD_TYPE_BANNER = 2;
    public static final int AD_TYPE_FLOW_ARTICLE_DETAIL_CONTENT = 3;
    public static final int AD_TYPE_FLOW_ARTICLE_DETAIL_RECOMMEND = 4;
    public static final int AD_TYPE_FLOW_ARTICLE_DETAIL_COMMENT = 5;
    public static final int AD_TYPE_FLOW_OTHER_COMMENT = 6;
    public static final int AD_TYPE_FLOW_ARTICLE_LIST = 7;
    public static final int AD_TYPE_FLOW_WHITE_NOISE_USER_CREATION = 8;
    public static final int AD_TYPE_FLOW_MINE = 9;


    private AdPlanId() {

    }
}
