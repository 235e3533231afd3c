/*
 * Sorts the device's current battery charge into normal, mid, low and dangerous levels and reports
 * it through a listener, synchronously, from the last sticky battery broadcast.
 */
package com.ixlanex.brainmusic.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

public class BatteryUtil {

    private BatteryUtil() {

    }

    /**
     * 获取电量百分比
     *
     * @param context
     */
    public static void getBatteryPercent(Context context, final BatteryListener listener) {
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // A null receiver only returns the last sticky ACTION_BATTERY_CHANGED intent without
        // registering anything, so nothing needs unregistering.
        Intent batteryStatus = context.getApplicationContext().registerReceiver(null, ifilter);
        if (batteryStatus == null) return;
        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Fraction from 0 to 1, e.g. level 30 of scale 100 gives 0.3.
        float batteryPct = level / (float) scale;
        int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                status == BatteryManager.BATTERY_STATUS_FULL;
        // The low levels add up: at 0.03 and not charging, onMidBattery, onLowBattery and
        // onDangerousBattery all fire in that order, while charging (or full) always gives only
        // onNormalBattery.
        if (batteryPct < 0.4 && !isCharging) listener.onMidBattery();
        if (batteryPct <= 0.15f && !isCharging) listener.onLowBattery();
        if (batteryPct <= 0.05f && !isCharging) listener.onDangerousBattery();
        if (batteryPct >= 0.4 || isCharging) listener.onNormalBattery();
    }

    public interface BatteryListener {
        void onNormalBattery();

        void onMidBattery();

        void onLowBattery();

        void onDangerousBattery();
    }
}
