/*
 * Stores and reads the baby home header's zen mode info in the private "BABY_ZONE_CONFIG"
 * preferences file. Saving converts the model to JSON with JsonConvert. Reading parses that JSON
 * back, and returns null when nothing is stored or parsing throws. Both paths go through
 * getSharedPreferences, so they always use the same file and key.
 */
package com.fenroren.babyzone.home.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.fenroren.babyzone.home.model.BabyZoneHeaderZenModeInfoModel;
import com.fenroren.commonlib.utils.JsonConvert;

/**
 * Description:宝宝首页头部SpUtil
 */
public class BabyZoneHeaderSpUtil {

    /**
     * Public preference key holding the header model as a JSON string.
     */
    public static final String KEY_BABY_ZONE_HEADER_ZEN_MODE_INFO_JSON = "key_baby_zone_header_zen_mode_info_json";

    /**
     * 保存宝宝首页头部冥想信息
     * @param info 要保存的信息
     */
    public static void saveBabyZoneHeaderZenModeInfo(Context context,BabyZoneHeaderZenModeInfoModel info) {
        final SharedPreferences sp = getSharedPreferences(context);
        // commit writes synchronously and blocks the calling thread until the write finishes; its
        // boolean result is ignored.
        sp.edit().putString(KEY_BABY_ZONE_HEADER_ZEN_MODE_INFO_JSON, JsonConvert.toJsonString(info)).commit();
    }

    /**
     * 获取宝宝首页头部冥想信息
     * @return 宝宝首页头部冥想信息Model
     */
    @Nullable
    public static BabyZoneHeaderZenModeInfoModel getBabyZoneHeaderZenModeInfo(Context context) {
        final SharedPreferences sp = getSharedPreferences(context);
        final String json = sp.getString(KEY_BABY_ZONE_HEADER_ZEN_MODE_INFO_JSON, null);
        // A missing key or an empty stored string both give null.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // Any exception from parsing, for example stored text that no longer fits the model,
            // is printed and turned into null.
            return JsonConvert.parseJson(json, BabyZoneHeaderZenModeInfoModel.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static SharedPreferences getSharedPreferences(Context context) {
        // Uses the application context, so the preferences do not hold on to a short-lived context
        // such as an activity.
        return context.getApplicationContext().getSharedPreferences("BABY_ZONE_CONFIG", Context.MODE_PRIVATE);
    }



}
