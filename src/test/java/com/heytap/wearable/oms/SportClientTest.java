/*
 * Checks that readings dispatched through the McuSensorManager singleton reach listeners added on
 * a SportClient. setUp marks the device as a watch before getting the client. report dispatches a
 * McuSensorEvent for the hub's default sensor of a type and then idles the main looper, where the
 * listeners are called. The tests cover how fields map, two readings queued before one idle, and
 * removal after a listener was added twice.
 */
package com.heytap.wearable.oms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.wear.sensor.McuSensorEvent;
import android.app.wear.sensor.McuSensorManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The watch's sport client: readings the sensor hub reports reach the listeners added through
 * Wearable.getSportClient.
 */
@RunWith(RobolectricTestRunner.class)
public class SportClientTest {

    /**
     * Sensor types passed to getDefaultSensor by report and by the queued-readings test.
     */
    private static final int HEART_RATE = 1;
    private static final int DAILY_ACTIVITY = 2;

    private SportClient client;

    @Before
    public void onWatch() {
        Context context = RuntimeEnvironment.getApplication();
        // Set before getSportClient, so the client is obtained on a device that reports the watch
        // feature.
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_WATCH, true);
        client = Wearable.getSportClient(context);
    }

    /**
     * Float values carry the heart-rate readings and int values carry the daily-activity readings,
     * and the unused array is null. The idle delivers what the dispatch queued.
     */
    private static void report(int sensorType, float[] values, int[] intValues) {
        McuSensorManager hub = McuSensorManager.getInstance();
        hub.dispatchSensorEvent(new McuSensorEvent(hub.getDefaultSensor(sensorType), values, intValues));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void heartRateAndDailyActivityReadingsReachTheirListeners() {
        float[] heartRate = new float[4];
        // The cast picks the listener form that receives one event object instead of separate
        // values.
        client.addHeartRateListener((SportClient.OnHeartRateChangedListener2) event -> {
            heartRate[0] = event.value();
            heartRate[1] = event.accuracy();
            heartRate[2] = event.state();
            heartRate[3] = event.interval();
        }, 5);
        int[] daily = new int[5];
        client.addDailyActivityListener(event -> {
            daily[0] = event.calorie();
            daily[1] = event.step();
            daily[2] = event.distance();
            daily[3] = event.floor();
            daily[4] = event.exercise();
        });

        // Heart-rate values in order: value, accuracy, state.
        report(HEART_RATE, new float[]{72f, 3f, 1f}, null);
        // Int values in the order calorie, step, distance, floor, exercise, matching the
        // assertions below.
        report(DAILY_ACTIVITY, null, new int[]{180, 6400, 4200, 7, 35});

        assertEquals(72f, heartRate[0], 0f);
        assertEquals(3f, heartRate[1], 0f);
        assertEquals(1f, heartRate[2], 0f);
        // The interval is not among the reported values. The expected 5 is the interval given to
        // addHeartRateListener.
        assertEquals(5f, heartRate[3], 0f);
        assertEquals(180, daily[0]);
        assertEquals(6400, daily[1]);
        assertEquals(4200, daily[2]);
        assertEquals(7, daily[3]);
        assertEquals(35, daily[4]);
    }

    @Test
    public void eachDailyActivityReadingReachesTheListenerWithItsOwnValues() {
        java.util.List<Integer> steps = new java.util.ArrayList<>();
        client.addDailyActivityListener(event -> steps.add(event.step()));

        // two readings arrive before the listener's looper runs
        McuSensorManager hub = McuSensorManager.getInstance();
        // Both events are dispatched before the single idle. The assertion then checks that each
        // delivery keeps its own values, steps 5000 then 5200, and not the later reading twice.
        hub.dispatchSensorEvent(new McuSensorEvent(hub.getDefaultSensor(DAILY_ACTIVITY), null, new int[]{100, 5000, 3000, 4, 20}));
        hub.dispatchSensorEvent(new McuSensorEvent(hub.getDefaultSensor(DAILY_ACTIVITY), null, new int[]{110, 5200, 3100, 4, 21}));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(java.util.Arrays.asList(5000, 5200), steps);
    }

    @Test
    public void aHeartRateListenerAddedTwiceGetsNoMoreReadingsOnceRemoved() {
        Float[] last = new Float[1];
        SportClient.OnHeartRateChangedListener listener = (value, accuracy, state, interval) -> last[0] = value;
        // The same listener is added with two intervals, 5 and 10. One remove must still leave it
        // getting nothing, so last stays null.
        client.addHeartRateListener(listener, 5);
        client.addHeartRateListener(listener, 10);
        client.removeHeartRateListener(listener);

        report(HEART_RATE, new float[]{90f, 3f, 1f}, null);

        assertNull(last[0]);
    }

    @Test
    public void removedHeartRateListenerGetsNoMoreReadings() {
        Float[] last = new Float[1];
        SportClient.OnHeartRateChangedListener listener = (value, accuracy, state, interval) -> last[0] = value;
        client.addHeartRateListener(listener, 5);
        // With a single add, one remove must stop delivery.
        client.removeHeartRateListener(listener);

        report(HEART_RATE, new float[]{90f, 3f, 1f}, null);

        assertNull(last[0]);
    }
}
