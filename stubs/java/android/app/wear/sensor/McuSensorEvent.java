// Stand-in for the watch firmware's MCU sensor API (android.app.wear.sensor, part of the OPPO watch ROM, not
// served): one reading of a sensor, as float and int values.
package android.app.wear.sensor;

public class McuSensorEvent {

    public final McuSensor sensor;

    public final float[] values;

    public final int[] intValues;

    public McuSensorEvent(McuSensor sensor, float[] values, int[] intValues) {
        this.sensor = sensor;
        this.values = values;
        this.intValues = intValues;
    }
}
