/*
 * Wraps the accelerometer, the vibrator, a wake lock and a periodic battery check used during
 * sleep detection. The owner builds it with an Activity and a Handler. registerListener then
 * forwards a boolean taken from the sign of each accelerometer Z reading to a GravityListener, and
 * unregisterListener stops this. startCheckBattery posts a self-rescheduling Runnable on the
 * Handler that reads the sticky battery broadcast once a minute and reports level bands through
 * BatteryListener. The wake lock is held only between requestWakeLock and releaseWakeLockHeld.
 */
package com.ixlanex.brainmusic.sleep;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.PowerManager;
import android.os.Vibrator;

/**
 * 获取重力感应信息
 */
public class SleepDetectSensor {
    private SensorManager mSensorManager;
    /**
     * Holds the default TYPE_ACCELEROMETER sensor, or null when the device has none.
     */
    private Sensor mSensorGyroScope;
    private Vibrator vibrator;
    private Handler handler;
    private Context context;
    PowerManager localPowerManager;
    PowerManager.WakeLock localWakeLock;
    private GravityListener listener;
    private BatteryListener batteryListener;
    

    private Intent batteryStatus;

    public SleepDetectSensor(Activity context, Handler handler) {
        mSensorManager = ((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
        int defType=Sensor.TYPE_ACCELEROMETER;
        mSensorGyroScope = mSensorManager.getDefaultSensor(defType);
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        this.handler = handler;
        this.context = context;
        localPowerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // The wake lock is only created here; requestWakeLock acquires it.
        localWakeLock = localPowerManager.newWakeLock(32, "Fenroren:MyPower");

    }

    /**
     * The callback is stored before registering, so the first sensor event already finds a
     * non-null listener.
     */
    public void registerListener(GravityListener listener) {
        this.listener = listener;
        mSensorManager.registerListener(eventListener, mSensorGyroScope,
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    public boolean localWakeLockIsHeld() {
        return null != localWakeLock && localWakeLock.isHeld();
    }

    /**
     * Turning reference counting off first makes this single release drop the lock even after
     * several requestWakeLock calls.
     */
    public void releaseWakeLockHeld() {
        if (null != localWakeLock) {
            localWakeLock.setReferenceCounted(false);
            localWakeLock.release();
        }
    }

    /**
     * Clearing the listener first makes any event that still arrives return early in
     * onSensorChanged.
     */
    public void unregisterListener() {
        listener = null;
        mSensorManager.unregisterListener(eventListener, mSensorGyroScope);
    }

    public void requestWakeLock() {
        if (null != localWakeLock) {
            localWakeLock.acquire();
        }
    }

    // 每分钟检查一次电池电量是否低于40%、15%、5%
    public void startCheckBattery(BatteryListener batteryListener) {
        if (null == handler) {
            return;
        }
        this.batteryListener = batteryListener;
        // Removing a pending run first stops repeated calls from starting a second once-a-minute
        // loop; post runs the first check soon on the handler's thread.
        handler.removeCallbacks(runnableCheckBattery);
        handler.post(runnableCheckBattery);
    }

    private void getBatteryPercent() {
        if (null == batteryListener) {
            return;
        }
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // A null receiver registers nothing and just returns the last sticky
        // ACTION_BATTERY_CHANGED intent.
        batteryStatus = context.registerReceiver(null, ifilter);

        // Level over scale gives a fraction, e.g. 30/100 = 0.3; if both extras are missing, -1/-1
        // gives 1.0, which falls in the normal band.
        float batteryPct = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) / (float) batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;

        // The bands overlap and are checked in order: at 0.10 and not charging, onMidBattery then
        // onLowBattery fire; at 0.03 all three fire; charging or 0.4 and above fires only
        // onNormalBattery. The same calls repeat on every minute's check.
        if (batteryPct < 0.4 && !isCharging) {
            batteryListener.onMidBattery();
        }
        if (batteryPct <= 0.15f && !isCharging) {
            batteryListener.onLowBattery();
        }

        if (batteryPct <= 0.05f && !isCharging) {
            batteryListener.onDangerousBattery();
        }
        if (batteryPct >= 0.4 || isCharging) {
            batteryListener.onNormalBattery();
        }
    }

    /**
     * Durations are in milliseconds: 1000 here, 300 and 50 below.
     */
    public void vibratorLong() {
        if (vibrator != null) {
            vibrator.vibrate(1000);
        }
    }

    public void vibratorShort() {
        if (vibrator != null) {
            vibrator.vibrate(300);
        }
    }

    public void vibratorClockUpgrade() {
        if (vibrator != null) {
            vibrator.vibrate(50);
        }
    }

    /**
     * Each run checks the battery and then re-posts itself 60 000 ms later, so the loop lasts
     * until this Runnable is removed from the handler.
     */
    private Runnable runnableCheckBattery = new Runnable() {
        @Override
        public void run() {
            getBatteryPercent();
            handler.postDelayed(runnableCheckBattery, 1000 * 60);
        }
    };

    public interface GravityListener {
        void onBackOffChange(boolean backOff);
    }

    private SensorEventListener eventListener = new SensorEventListener() {

        @Override
        public void onSensorChanged(SensorEvent event) {
            if (null == listener) {
                return;
            }
            int sensorType = event.sensor.getType();
            switch (sensorType) {
                // 加速度传感器
                case Sensor.TYPE_ACCELEROMETER:
                    // values[2] is the Z axis, about +9.8 lying face up and about -9.8 face down;
                    // the callback fires on every event, not only when the sign changes.
                    if (event.values[2] < 0) {
                        listener.onBackOffChange(true);
                    } else {
                        listener.onBackOffChange(false);
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    /**
     * Several of these can fire in one check, because the bands in getBatteryPercent overlap.
     */
    public interface BatteryListener {
        void onLowBattery();

        void onMidBattery();

        void onDangerousBattery();

        void onNormalBattery();
    }
}
