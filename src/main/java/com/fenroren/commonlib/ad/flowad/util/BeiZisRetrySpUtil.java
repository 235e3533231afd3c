/*
 * Stores and reads one retry counter as an int in app-private SharedPreferences. It uses the same
 * preferences file as VivoBeiZiAdSpUtil but its own key, so the two values do not overwrite each
 * other.
 */
package com.fenroren.commonlib.ad.flowad.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 贝壳重试次数工具
 */
public class BeiZisRetrySpUtil {
    private static final String KEY_BEI_ZIS_RETRY_COUNT = "bei_zis_retry_count";

    /**
     * 保存贝壳重试次数
     */
    public static void saveBeiZisRetryCount(Context context, int count) {
        // commit() writes synchronously, so the count is persisted before this returns.
        getSharedPreferences(context).edit().putInt(KEY_BEI_ZIS_RETRY_COUNT, count).commit();
    }

    /**
     * 获取贝壳重试次数
     */
    public static int getBeiZisRetryCount(Context context) {
        // Returns 0 when no count has been saved yet.
        return getSharedPreferences(context).getInt(KEY_BEI_ZIS_RETRY_COUNT, 0);
    }

    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences("vivo_bei_zi_config", Context.MODE_PRIVATE);
    }
}
