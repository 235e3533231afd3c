// Stand-in for the watch firmware's MCU sensor API (android.app.wear.sensor, part of the OPPO watch ROM, not
// served): keeps the listeners registered per sensor type and hands each reading the sensor hub
// reports (dispatchSensorEvent) to the listeners of that reading's sensor. A phone has no sensor hub, so no
// reading arrives unless something reports one.
package android.app.wear.sensor;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class McuSensorManager {

    private static volatile McuSensorManager instance;

    private final Map<Integer, McuSensor> sensors = new ConcurrentHashMap<>();

    private final Map<Integer, List<McuSensorEventListener>> listeners = new ConcurrentHashMap<>();

    /**
     * Connects the process to the sensor hub once, before the first getInstance.
     */
    public static void GlobalInit(Context context) {
        getInstance();
    }

    public static McuSensorManager getInstance() {
        if (instance == null) {
            synchronized (McuSensorManager.class) {
                if (instance == null) {
                    instance = new McuSensorManager();
                }
            }
        }
        return instance;
    }

    public McuSensor getDefaultSensor(int type) {
        McuSensor sensor = sensors.get(type);
        if (sensor == null) {
            sensors.putIfAbsent(type, new McuSensor(type));
            sensor = sensors.get(type);
        }
        return sensor;
    }

    /**
     * Adds the listener for the sensor's readings. A config is applied to the sensor and reported
     * back through onSensorConfigChanged.
     */
    public boolean registerListener(McuSensorEventListener listener, McuSensor sensor, McuSensorConfig config) {
        if (listener == null || sensor == null) {
            return false;
        }
        List<McuSensorEventListener> list = listeners.get(sensor.getType());
        if (list == null) {
            listeners.putIfAbsent(sensor.getType(), new CopyOnWriteArrayList<McuSensorEventListener>());
            list = listeners.get(sensor.getType());
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
        if (config != null) {
            listener.onSensorConfigChanged(sensor, config);
        }
        return true;
    }

    public void unregisterListener(McuSensorEventListener listener, McuSensor sensor) {
        if (listener == null || sensor == null) {
            return;
        }
        List<McuSensorEventListener> list = listeners.get(sensor.getType());
        if (list != null) {
            list.remove(listener);
        }
    }

    /**
     * A reading from the sensor hub: every listener registered for its sensor receives it.
     */
    public void dispatchSensorEvent(McuSensorEvent event) {
        List<McuSensorEventListener> list = listeners.get(event.sensor.getType());
        if (list == null) {
            return;
        }
        for (McuSensorEventListener listener : list) {
            listener.onSensorEventRecieved(event);
        }
    }
}
