/*
 * Keeps the chosen audio quality for Wi-Fi and for mobile data as two ints in a private
 * SharedPreferences file. Setters save with apply, so the disk write happens in the background
 * while later getters in the same process already see the new value. A value that was never set
 * reads as 0.
 */
package com.zentador.libcomusic.data;

import android.content.Context;
import android.content.SharedPreferences;

public class QualitySettingStorage {
    private final static String SP_NAME = "global_quality_setting";
    private final static String FIELD_WIFI_QUALITY = "FIELD_WIFI_QUALITY";
    private final static String FIELD_MOBILE_QUALITY = "FIELD_MOBILE_QUALITY";
    private final SharedPreferences preferences;
    public QualitySettingStorage(Context context) {
        preferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public void setWifiQuality(int wifiQuality) {
        preferences.edit().putInt(FIELD_WIFI_QUALITY, wifiQuality).apply();
    }

    public void setMobileQuality(int mobileQuality) {
        preferences.edit().putInt(FIELD_MOBILE_QUALITY, mobileQuality).apply();
    }

    public int getWifiQuality() {
        return preferences.getInt(FIELD_WIFI_QUALITY, 0);
    }

    public int getMobileQuality() {
        return preferences.getInt(FIELD_MOBILE_QUALITY, 0);
    }
}
