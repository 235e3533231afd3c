/*
 * Holds settings in static fields shared by the whole process; init stores the key, and each
 * setter that assigns overwrites its field, so the last call wins.
 */
package com.zentador.android.util;

public class XinChaoSdk {
    /**
     * Null until init runs.
     */
    public static String appKey;
    public static String audioDir;

    public static String notificationLaunchActivity;


    public static void init(String appKey, boolean isSetRtsDir) {
        XinChaoSdk.appKey = appKey;
    }

    public static void setLogger(Class<? extends MonitorLoggerInterface> logger) {
    }

    public static void setAudioDir(String audioDir) {
        XinChaoSdk.audioDir = audioDir;
    }

    public static void setNotificationLanchActivity(String notificationLanchActivity) {
        XinChaoSdk.notificationLaunchActivity = notificationLanchActivity;
    }

    public static void setAudioDirMaximum(int audioDirMaximum) {
    }
}
