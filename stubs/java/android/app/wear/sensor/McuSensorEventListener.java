// Stand-in for the watch firmware's MCU sensor API (android.app.wear.sensor, part of the OPPO watch ROM, not
// served): the callback for readings and config changes of a sensor.
package android.app.wear.sensor;

public interface McuSensorEventListener {

    void onSensorEventRecieved(McuSensorEvent event);

    void onSensorConfigChanged(McuSensor sensor, McuSensorConfig config);
}
