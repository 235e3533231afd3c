/*
 * Wraps one private SharedPreferences file, chosen by name in the constructor, with string and
 * long accessors. Writes use apply(), which returns before the data reaches disk, except
 * putLongCommit, which writes synchronously with commit(). Reads return "" or 0 for a missing key.
 */
package com.ixlanex.brainmusic.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenroren.commonlib.utils.ContextUtils;

public class SPHelper {
    public static final String FNAME_CONFIG="install_config";
    public static final String FNAME_USERCONFIG="userconfig";
    public static final String FNAME_SLEEPCONFIG="sleepconfig";
    public static final String KEY_SCTIME="sctime";
    public static final String KEY_TIME="time";
    public static final String KEY_LOGUPLOADTIME="loguploadtime";
    public static final String KEY_SLCONFIG="slconfig";
    public static final String KEY_VIPRULE1 ="rule_vip";
    public static final String KEY_VPIRULE2 ="rule_autobuy";

    private SharedPreferences mSharedPreferences;
    /**
     * Uses the application context.
     */
    public SPHelper(String fname){
        mSharedPreferences= ContextUtils.getApp().getApplicationContext().getSharedPreferences(fname,Context.MODE_PRIVATE);
    }
    public SPHelper(Context context,String fname){
        mSharedPreferences=context.getSharedPreferences(fname,Context.MODE_PRIVATE);
    }
    public void putString(String key,String value){
        mSharedPreferences.edit().putString(key,value).apply();
    }
    public void putLong(String key,long value){
        mSharedPreferences.edit().putLong(key,value).apply();
    }
    public void putLongCommit(String key,long value){
        // Blocks the caller until the write finishes, and the boolean result of commit() is
        // discarded.
        mSharedPreferences.edit().putLong(key,value).commit();
    }
    public String getString(String key){
        // A missing key and a stored empty string read the same.
        return mSharedPreferences.getString(key, "");
    }
    public long getLong(String key){
        return mSharedPreferences.getLong(key,0);
    }
}
