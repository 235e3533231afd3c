/*
 * Saves and reads a CBTI background image URL in the private "cbti_config" SharedPreferences file,
 * opened through the application context.
 */
package com.ixlanex.brainmusic.utils.cbti;

import android.content.Context;
import android.content.SharedPreferences;

public class CBTISpUtil {

    private static final String KEY_CBTI_BG_IMG_URL = "key_cbti_bg_img_url";


    public static void saveCBTIBackgroundImg(Context context, String imgUrl) {
        // commit() writes synchronously, so the value is stored before this returns.
        getSharedPreferences(context).edit().putString(KEY_CBTI_BG_IMG_URL, imgUrl).commit();
    }

    public static String getCBTIBackgroundImg(Context context) {
        // Returns an empty string, not null, when nothing has been saved.
        return getSharedPreferences(context).getString(KEY_CBTI_BG_IMG_URL, "");
    }

    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences("cbti_config", Context.MODE_PRIVATE);
    }
}
