/*
 * Stores three white-noise selections (a tag id, a noise tag id and a rec id) in the private
 * white_noise_sp preferences file. Each getter returns 0 when nothing has been saved.
 */
package com.fenroren.sleeplist.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class WhiteNoiseSpUtil {
    private static final String KEY_TAG_ID = "key_tag_id";
    private static final String KEY_NOISE_TAG_ID = "key_noise_tag_id";
    private static final String KEY_REC_ID = "key_rec_id";

    public static void saveTagId(Context context, int tagId) {
        // commit() writes to disk synchronously on the calling thread, and its boolean result is
        // not checked.
        getSharedPreferences(context.getApplicationContext()).edit().putInt(KEY_TAG_ID, tagId).commit();
    }

    public static int getTagId(Context context) {
        return getSharedPreferences(context.getApplicationContext()).getInt(KEY_TAG_ID, 0);
    }

    public static void saveNoiseTagId(Context context, int noiseTagId) {
        getSharedPreferences(context.getApplicationContext()).edit().putInt(KEY_NOISE_TAG_ID, noiseTagId).commit();
    }

    public static int getNoiseTagId(Context context) {
        return getSharedPreferences(context.getApplicationContext()).getInt(KEY_NOISE_TAG_ID, 0);
    }

    public static void saveRecId(Context context, long recId) {
        getSharedPreferences(context.getApplicationContext()).edit().putLong(KEY_REC_ID, recId).commit();
    }

    public static long getRecId(Context context) {
        return getSharedPreferences(context.getApplicationContext()).getLong(KEY_REC_ID, 0l);
    }


    private static SharedPreferences getSharedPreferences(Context context) {
        // Every call resolves the same file through the application context, so callers may pass
        // any Context.
        return context.getApplicationContext().getSharedPreferences("white_noise_sp", Context.MODE_PRIVATE);
    }

}
