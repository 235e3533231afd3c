/*
 * Keeps the chosen way of loading recently played media in a static field and persists it in
 * shared preferences, with NORMAL_MODE as the default.
 */
package com.fenroren.commonlib.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/** 最近播放获取方式 */
public class RecentMediaTypeHleper {
    private static int sMode;
    private static SharedPreferences preferences;
    public static final int LAZY_MODE = 1;
    public static final int NORMAL_MODE = 2;

    /**
     * This must run before changeMode, which otherwise fails on a null preferences field. Before
     * it runs, getMode returns 0, which is neither mode.
     */
    public static void init(Application app) {
        preferences = app.getSharedPreferences("recent_mediatype",Context.MODE_PRIVATE);
        sMode = preferences.getInt("type",NORMAL_MODE);
    }

    public static void changeMode(int mode) {
        preferences.edit().putInt("type", mode).apply();
        sMode = mode;
    }

    public static int getMode(){
        return sMode;
    }
}
