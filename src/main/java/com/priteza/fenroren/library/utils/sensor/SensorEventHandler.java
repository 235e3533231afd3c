/*
 * init registers this listener for the rotation-vector sensor. From then on, each onSensorChanged
 * turns the event's vector into a 4x4 matrix in a reused buffer and passes a copy to the callback.
 * The released flag tracks registration: it is cleared only when registerListener succeeds, and
 * releaseResources unregisters the listener and sets the flag again.
 */
package com.priteza.fenroren.library.utils.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Follows the phone's orientation (rotation-vector sensor) and hands each new 4x4 rotation matrix
 * (row-major, 16 values) to the callback, until releaseResources.
 */
public class SensorEventHandler implements SensorEventListener {

    public interface SensorHandlerCallback {
        void updateSensorMatrix(float[] values);
    }

    /**
     * Reused for every event. With 16 entries, getRotationMatrixFromVector writes the 4x4 form
     * rather than the 3x3 one.
     */
    private final float[] rotationMatrix = new float[16];
    private SensorManager sensorManager;
    private SensorHandlerCallback callback;
    /**
     * Starts true, so a handler that was never registered, or that failed to register, reads as
     * released.
     */
    private boolean released = true;

    public void setSensorHandlerCallback(SensorHandlerCallback callback) {
        this.callback = callback;
    }

    /**
     * Starts listening; without a rotation-vector sensor nothing is reported and the handler stays
     * released.
     */
    public void init(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) {
            return;
        }
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        if (sensor != null) {
            // registerListener returns false when registration fails, which leaves released true.
            released = !sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public boolean isResourcesRelease() {
        return released;
    }

    public void releaseResources() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        released = true;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_ROTATION_VECTOR) {
            return;
        }
        SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
        if (callback != null) {
            // Passes a copy because the shared buffer is rewritten on the next event.
            callback.updateSensorMatrix(rotationMatrix.clone());
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
