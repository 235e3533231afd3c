/*
 * Caches privacy consent in static fields loaded from SharedPreferences. init reads the stored
 * values, agree records consent, and isNeedUpdate compares the stored online policy time with the
 * last accepted local time. Until init gets non-null preferences, nothing is persisted, and the
 * cached values stay false and zero.
 */
package com.ixlanex.brainmusic.utils;

import android.content.SharedPreferences;

public class PrivacyHelper {
    private static final String FIELD_LOCAL_TIME = "FIELD_LOCAL_TIME";
    private static final String FIELD_ONLINE_TIME = "FIELD_ONLINE_TIME";
    private static boolean sIsAgree;
    private static long sLocalTime;
    private static long sOnlineTime;
    private static final long DEFAULT_PRIVACYTIME= 1633017601000L;
    private static SharedPreferences sSharedPreferences;

    public static void init(SharedPreferences sSharedPreferences) {
        if(sSharedPreferences!=null){
            PrivacyHelper.sSharedPreferences = sSharedPreferences;
            // 隐私协议提示弹窗是否点击过同意按钮
            sIsAgree=sSharedPreferences.getBoolean("HAS_SHOW_PRIVACY_DIALOG",false);
            sLocalTime=sSharedPreferences.getLong(FIELD_LOCAL_TIME,DEFAULT_PRIVACYTIME);
            sOnlineTime=sSharedPreferences.getLong(FIELD_ONLINE_TIME,0);
        }
    }
    public static boolean isNeedUpdate(){
        return sOnlineTime>sLocalTime;
    }
    public static boolean isAgree(){
        return sIsAgree;
    }
    /**
     * Only writes the preference; the cached sOnlineTime picks up the new value on the next init.
     */
    public static void updateOnlineTime(long time){
        if(sSharedPreferences!=null){
            sSharedPreferences.edit().putLong(FIELD_ONLINE_TIME,time).commit();
        }
    }
    public static void agree(){
        sIsAgree=true;
        if(sSharedPreferences!=null){
            // Taking the maximum with sOnlineTime makes isNeedUpdate return false right after
            // consent.
            sLocalTime=Math.max(Math.max(System.currentTimeMillis(),sLocalTime),sOnlineTime);
            sSharedPreferences.edit()
                    .putBoolean("HAS_SHOW_PRIVACY_DIALOG",true)
                    .putLong(FIELD_LOCAL_TIME,sLocalTime)
                    .commit();
        }
    }
}
