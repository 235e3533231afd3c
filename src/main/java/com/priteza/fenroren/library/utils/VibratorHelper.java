/*
 * Wraps the system vibrator service taken from an Activity and offers three fixed buzzes of 1000,
 * 300 and 50 milliseconds. Each method does nothing when the service lookup returned null.
 */
package com.priteza.fenroren.library.utils;

import android.app.Activity;
import android.os.Vibrator;

public class VibratorHelper {
    private Vibrator vibrator;

    public VibratorHelper(Activity activity) {
        vibrator = (Vibrator) activity.getSystemService(Activity.VIBRATOR_SERVICE);
    }

    public void vibratorLong(){
        if (vibrator != null) {
            vibrator.vibrate(1000);
        }
    }
    public void vibratorShort(){
        if (vibrator != null) {
            vibrator.vibrate(300);
        }
    }
    public void vibratorClockUpgrade(){
        if (vibrator != null) {
            vibrator.vibrate(50);
        }
    }
}
