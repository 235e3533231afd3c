/*
 * Keeps static maps from client listeners to the sensor listeners that wrap them, and registers
 * those wrappers with the shared McuSensorManager. Heart-rate listeners of both callback types
 * share one map and are registered on default sensor 1, with a config carrying the requested
 * interval. Daily activity listeners use their own map and default sensor 2, with no config. Each
 * add first removes any wrapper already stored for that listener, so a client listener has at most
 * one registered wrapper, and each remove unregisters a wrapper only if the map held one.
 */
package android.app.wear.sensor;

import android.content.Context;
import android.os.Looper;

import com.heytap.wearable.oms.SportClient;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SportSensorRegistry {

    /**
     * True until init has run once; init clears it, so GlobalInit runs on the first call only.
     */
    private static boolean initialized = true;

    private static McuSensorManager sensorManager;

    /**
     * Keyed by Object so both heart-rate listener interfaces can share it; the same key decides
     * which wrapper a remove finds.
     */
    private static final Map<Object, HeartRateSensorListener> heartRateListeners = new ConcurrentHashMap<>();

    private static final Map<Object, DailyActivitySensorListener> dailyActivityListeners = new ConcurrentHashMap<>();

    public static void init(Context mContext) {
        if (initialized) {
            synchronized (SportSensorRegistry.class) {
                if (initialized) {
                    McuSensorManager.GlobalInit(mContext);
                    initialized = false;
                }
            }
        }
    }

    /**
     * Fetches the manager from McuSensorManager.getInstance on first use, checking again under the
     * class lock so concurrent first calls store a single instance, and returns the cached one
     * afterwards.
     */
    private static McuSensorManager getSensorManager() {
        if (sensorManager == null) {
            synchronized (SportSensorRegistry.class) {
                if (sensorManager == null) {
                    sensorManager = McuSensorManager.getInstance();
                }
            }
        }
        return sensorManager;
    }

    private static void registerHeartRateSensor(McuSensorEventListener listener, int interval) {
        McuSensorManager manager = getSensorManager();
        McuSensor sensor = manager.getDefaultSensor(1);
        McuSensorConfig config = new McuSensorConfig();
        config.setInterval(interval);
        manager.registerListener(listener, sensor, config);
    }

    public static void addHeartRateListener(Looper lp, SportClient.OnHeartRateChangedListener listener, int interval) {
        // A listener added again replaces its earlier sensor listener, which is unregistered.
        removeHeartRateListener(listener);
        HeartRateSensorListener sensorListener = new HeartRateSensorListener(lp, listener, interval);
        heartRateListeners.put(listener, sensorListener);
        registerHeartRateSensor(sensorListener, interval);
    }

    public static void removeHeartRateListener(SportClient.OnHeartRateChangedListener listener) {
        // Removing an unknown listener, or one already removed, finds nothing and leaves the
        // manager untouched.
        HeartRateSensorListener sensorListener = heartRateListeners.remove(listener);
        if (sensorListener != null) {
            McuSensorManager manager = getSensorManager();
            manager.unregisterListener(sensorListener, manager.getDefaultSensor(1));
        }
    }

    public static void addHeartRateListener(Looper lp, SportClient.OnHeartRateChangedListener2 listener, int interval) {
        // A listener added again replaces its earlier sensor listener, which is unregistered.
        removeHeartRateListener(listener);
        HeartRateSensorListener sensorListener = new HeartRateSensorListener(lp, listener, interval);
        heartRateListeners.put(listener, sensorListener);
        registerHeartRateSensor(sensorListener, interval);
    }

    public static void removeHeartRateListener(SportClient.OnHeartRateChangedListener2 listener) {
        HeartRateSensorListener sensorListener = heartRateListeners.remove(listener);
        if (sensorListener != null) {
            McuSensorManager manager = getSensorManager();
            manager.unregisterListener(sensorListener, manager.getDefaultSensor(1));
        }
    }

    public static void addDailyActivityListener(Looper lp, SportClient.OnDailyActivityChangedListener listener) {
        removeDailyActivityListener(listener);
        DailyActivitySensorListener sensorListener = new DailyActivitySensorListener(lp, listener);
        dailyActivityListeners.put(listener, sensorListener);
        McuSensor sensor = getSensorManager().getDefaultSensor(2);
        // No config is passed, so unlike heart rate, no interval is requested for this sensor.
        getSensorManager().registerListener(sensorListener, sensor, null);
    }

    public static void removeDailyActivityListener(SportClient.OnDailyActivityChangedListener listener) {
        DailyActivitySensorListener sensorListener = dailyActivityListeners.remove(listener);
        if (sensorListener != null) {
            McuSensor sensor = getSensorManager().getDefaultSensor(2);
            getSensorManager().unregisterListener(sensorListener, sensor);
        }
    }
}
