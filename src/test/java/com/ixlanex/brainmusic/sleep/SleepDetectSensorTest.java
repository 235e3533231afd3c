/*
 * Drives SleepDetectSensor through Robolectric's shadowed SensorManager and sticky battery
 * broadcasts. A fake accelerometer is registered before the detector is built, and tilt pushes
 * z-axis readings to every listener. The face-down test expects exactly one report per change
 * while registered, and none after unregistering. The battery test expects every warning level for
 * a 4% discharging battery, and only "normal" once the phone is charging.
 */
package com.ixlanex.brainmusic.sleep;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import java.util.ArrayList;
import java.util.List;

/** In "hard" mode the night starts when the phone lies face down; the battery is watched all night. */
@RunWith(RobolectricTestRunner.class)
public class SleepDetectSensorTest {
    private Activity activity;
    private SleepDetectSensor sensor;
    /**
     * Records the battery callbacks in the order they arrive, so the asserts also check their
     * order.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SensorManager sm = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        // Added before the detector is built, so getDefaultSensor finds an accelerometer both for
        // the object under test and for tilt.
        shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // The handler is bound to the main looper, so posted work runs only when a test idles that
        // looper.
        sensor = new SleepDetectSensor(activity, new Handler(Looper.getMainLooper()));
    }

    /**
     * Only z varies: -9.8 reads as gravity through the screen (face down), and +9.8 reads as face
     * up.
     */
    private void tilt(float z) {
        SensorManager sm = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        SensorEvent event = SensorEventBuilder.newBuilder()
                .setSensor(sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[]{0f, 0f, z})
                .build();
        shadowOf(sm).sendSensorEventToListeners(event);
    }

    @Test
    public void faceDownAndBackAreReportedUntilUnregistered() {
        List<Boolean> backOff = new ArrayList<>();
        sensor.registerListener(backOff::add);

        tilt(-9.8f);
        tilt(9.8f);
        sensor.unregisterListener();
        // This reading comes after unregistering, so it must add nothing; the expected list
        // therefore has two entries, not three.
        tilt(-9.8f);

        assertEquals(List.of(true, false), backOff);
    }

    private void battery(int level, int status) {
        Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, status);
        // Sticky, so a receiver registered later still gets the most recent state at registration
        // time.
        activity.sendStickyBroadcast(intent);
    }

    @Test
    public void aNearlyEmptyBatteryWarnsAtEveryLevelAndChargingCountsAsNormal() {
        SleepDetectSensor.BatteryListener listener = new SleepDetectSensor.BatteryListener() {
            @Override
            public void onLowBattery() {
                calls.add("low");
            }

            @Override
            public void onMidBattery() {
                calls.add("mid");
            }

            @Override
            public void onDangerousBattery() {
                calls.add("dangerous");
            }

            @Override
            public void onNormalBattery() {
                calls.add("normal");
            }
        };
        // 4 of 100 is below every threshold, so a single check is expected to fire mid, low and
        // dangerous in that order.
        battery(4, BatteryManager.BATTERY_STATUS_DISCHARGING);
        sensor.startCheckBattery(listener);
        // Runs the check that startCheckBattery posted to the handler.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("mid", "low", "dangerous"), calls);

        calls.clear();
        battery(4, BatteryManager.BATTERY_STATUS_CHARGING);
        // Advancing the clock one minute is expected to let the check run again; at the same 4%
        // level, charging reports only "normal".
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(1));
        assertEquals(List.of("normal"), calls);
    }
}
