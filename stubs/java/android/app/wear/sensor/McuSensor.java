// Stand-in for the watch firmware's MCU sensor API (android.app.wear.sensor, part of the OPPO watch ROM, not
// served): one sensor of the sensor hub, by type.
package android.app.wear.sensor;

public class McuSensor {

    private final int type;

    McuSensor(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
