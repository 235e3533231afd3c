/*
 * Relays readings from sensor type 1 to one of two callback styles, chosen by which constructor is
 * used. The first style's listener gets value, accuracy, state and interval as arguments; the
 * second's gets them inside a HeartRateEvent object. Received events are posted to a handler on
 * the given looper and unpacked there by dispatchHeartRateEvent. The interval starts from the
 * constructor argument and is replaced whenever a config change for type 1 arrives, so dispatch
 * reports the latest known interval.
 */
package android.app.wear.sensor;

import android.os.Handler;
import android.os.Looper;

import com.heytap.wearable.oms.SportClient;
import com.heytap.wearable.oms.SportHearRateEvent;

class HeartRateSensorListener implements McuSensorEventListener {

    private final Handler handler;

    private final SportClient.OnHeartRateChangedListener listener;

    private final SportClient.OnHeartRateChangedListener2 listener2;

    /**
     * Created only for the second listener style and reused for every dispatch, with all its
     * fields overwritten before each callback.
     */
    private final HeartRateEvent event;

    private int interval;

    HeartRateSensorListener(Looper lp, SportClient.OnHeartRateChangedListener listener, int interval) {
        this.handler = new Handler(lp);
        this.listener = listener;
        this.listener2 = null;
        this.event = null;
        this.interval = interval;
    }

    HeartRateSensorListener(Looper lp, SportClient.OnHeartRateChangedListener2 listener, int interval) {
        this.handler = new Handler(lp);
        this.listener = null;
        this.listener2 = listener;
        this.event = new HeartRateEvent();
        this.interval = interval;
    }

    private void dispatchHeartRateEvent(McuSensorEvent event) {
        if (listener != null) {
            // values[2] is truncated to int for the state, so 2.9 becomes 2.
            listener.onHeartRateChanged(event.values[0], event.values[1], (int) event.values[2], interval);
        } else {
            this.event.value = event.values[0];
            this.event.accuracy = event.values[1];
            this.event.state = (int) event.values[2];
            this.event.interval = interval;
            listener2.onHeartRateEventChanged(this.event);
        }
    }

    @Override
    public void onSensorEventRecieved(McuSensorEvent event) {
        if (event != null && event.sensor != null && event.sensor.getType() == 1) {
            // The interval is read when the posted task runs, not when the event arrives.
            handler.post(() -> dispatchHeartRateEvent(event));
        }
    }

    @Override
    public void onSensorConfigChanged(McuSensor sensor, McuSensorConfig config) {
        if (config != null && sensor != null && sensor.getType() == 1) {
            interval = config.getInterval();
        }
    }

    private static class HeartRateEvent implements SportHearRateEvent  {

        private float value;

        private float accuracy;

        private int state;

        private int interval;

        HeartRateEvent() {

        }

        @Override
        public float accuracy() {
            return accuracy;
        }

        @Override
        public int interval() {
            return interval;
        }

        @Override
        public int state() {
            return state;
        }

        @Override
        public float value() {
            return value;
        }
    }

}
