// Stand-in for the watch firmware's MCU sensor API (android.app.wear.sensor, part of the OPPO watch ROM, not
// served): the reporting settings of a sensor.
package android.app.wear.sensor;

public class McuSensorConfig {

    private int interval;

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }
}
