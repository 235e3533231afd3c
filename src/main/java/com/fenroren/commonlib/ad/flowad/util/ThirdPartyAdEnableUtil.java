/*
 * Persists a single on/off switch for third-party ads in its own private preferences file and
 * reads it back, with off as the default. Both public methods treat a null Context as a no-op:
 * saving does nothing and reading reports disabled.
 */
package com.fenroren.commonlib.ad.flowad.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 第三方广告是否开启的设置
 */
public class ThirdPartyAdEnableUtil {

    private static final String KEY_THIRD_PARTY_AD_ENABLE = "key_third_party_ad_enable";

    /* ************************ public ***************************** */

    /**
     * 保存第三方广告是否开启
     *
     * @param context context
     * @param isEnable 是否开启
     */
    public static void saveThirdPartyAdAdEnable(Context context, boolean isEnable) {
        if (context == null) {
            return;
        }
        // commit() writes synchronously, so a read made right after this sees the new value.
        getSharedPreferences(context).edit().putBoolean(KEY_THIRD_PARTY_AD_ENABLE, isEnable).commit();
    }

    /**
     * 第三方广告是否开启
     */
    public static boolean isThirdPartyAdEnable(Context context) {
        if (context == null) {
            return false;
        }
        // Returns false when the switch was never saved.
        return getSharedPreferences(context).getBoolean(KEY_THIRD_PARTY_AD_ENABLE, false);
    }

    /* ************************ private ***************************** */

    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences("third_party_ad_config", Context.MODE_PRIVATE);
    }
}
