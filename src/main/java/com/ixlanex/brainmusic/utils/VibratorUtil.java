package com.ixlanex.brainmusic.utils;

import android.content.Context;
import android.os.Vibrator;

/**
 * One-off vibrations from any context (VibratorHelper's lengths, without an activity).
 */
public class VibratorUtil {

    /**
     * A short (300 ms) vibration; nothing on a device without a vibrator.
     */
    public static void vibratorShort(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(300);
        }
    }
}
