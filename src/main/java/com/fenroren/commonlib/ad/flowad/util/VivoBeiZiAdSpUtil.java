/*
 * Keeps one int probability value in app-private preferences and derives an on/off switch from it.
 * Any value above 0 enables the ad slot, while 0, a negative value or a key that was never saved
 * disables it. It shares its file with BeiZisRetrySpUtil under a different key.
 */
package com.fenroren.commonlib.ad.flowad.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * @description: vivo贝壳ID的广告配置保存.<p>
 * 0表示不展示广告，大于0时允许展示
 */
public class VivoBeiZiAdSpUtil {

    private static final String KEY_VIVO_BEI_ZI_AD_PROBABILITY = "key_vivo_bei_zi_ad_probability";

    private VivoBeiZiAdSpUtil() {

    }

    /**
     * 保存分配的概率区间
     *
     * @param context     context
     * @param probability 概率
     */
    public static void saveBeiZiAdProbability(Context context, int probability) {
        getSharedPreferences(context).edit().putInt(KEY_VIVO_BEI_ZI_AD_PROBABILITY, probability).commit();
    }

    /**
     * 获取保存的概率区间
     */
    public static int getBeiZiAdProbability(Context context) {
        return getSharedPreferences(context).getInt(KEY_VIVO_BEI_ZI_AD_PROBABILITY, 0);
    }

    /**
     * 是否允许展示vivo贝壳id的广告位
     */
    public static boolean isBeiZiAdEnable(Context context) {
        // For example, a saved 30 gives true, and nothing saved reads as 0 and gives false.
        return getBeiZiAdProbability(context) > 0;
    }

    /* ****************************private ************************************/

    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences("vivo_bei_zi_config", Context.MODE_PRIVATE);
    }
}
