/*
 * Turns readings from sensor type 2 into daily activity callbacks. Each matching event has its
 * five integer values copied into a fresh snapshot. The snapshot is posted to a handler built on
 * the caller's looper, so the listener runs on that looper's thread rather than the thread
 * delivering sensor events. Config changes are ignored.
 */
package android.app.wear.sensor;

import android.os.Handler;
import android.os.Looper;

import com.heytap.wearable.oms.SportClient;
import com.heytap.wearable.oms.SportDailyActivityEvent;

class DailyActivitySensorListener implements McuSensorEventListener {

    private final Handler handler;

    private final SportClient.OnDailyActivityChangedListener listener;

    DailyActivitySensorListener(Looper lp, SportClient.OnDailyActivityChangedListener listener) {
        this.handler = new Handler(lp);
        this.listener = listener;
    }

    @Override
    public void onSensorEventRecieved(McuSensorEvent event) {
        // Events that are null, have no sensor, or come from any other sensor type are dropped
        // without a callback.
        if (event != null && event.sensor != null && event.sensor.getType() == 2) {
            DailyActivityEvent snapshot = new DailyActivityEvent();
            // intValues must hold at least five entries; indexes 0 to 4 map in order to calories,
            // steps, distance, floors and exercise minutes.
            snapshot.calories = event.intValues[0];
            snapshot.steps = event.intValues[1];
            snapshot.distance = event.intValues[2];
            snapshot.floors = event.intValues[3];
            snapshot.exerciseMinutes = event.intValues[4];
            // Each reading gets its own event object, so the callback sees the values of that
            // reading.
            handler.post(() -> listener.onDailyActivityChanged(snapshot));
        }
    }

    @Override
    public void onSensorConfigChanged(McuSensor sensor, McuSensorConfig config) {
    }

    private static class DailyActivityEvent implements SportDailyActivityEvent {

        private int calories;

        private int steps;

        private int distance;

        private int floors;

        private int exerciseMinutes;

        DailyActivityEvent() {

        }

        @Override
        public int calorie() {
            return calories;
        }

        @Override
        public int distance() {
            return distance;
        }

        @Override
        public int exercise() {
            return exerciseMinutes;
        }

        @Override
        public int floor() {
            return floors;
        }

        @Override
        public int step() {
            return steps;
        }
    }

}
