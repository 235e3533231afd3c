/*
 * Listens for three custom alarm broadcasts while registered and forwards each one to a matching
 * listener callback. `registerAlarm` and `unregisterAlarm` swallow and print any exception, for
 * example an `IllegalArgumentException` from unregistering a receiver that is not registered.
 * Actions outside the three are ignored.
 */
package com.ixlanex.brainmusic.sleep;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class SleepDetectReceiverHelper {

    private Context context;

    private OnReceiverListener listener;

    public SleepDetectReceiverHelper(Context context, OnReceiverListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * All three actions share one receiver instance, so a single `unregisterAlarm` removes them
     * together.
     */
    public void registerAlarm() {
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("ACTION_ALARM_FLING_UNLOCK");
            intentFilter.addAction("ACTION_FENROREN_ALARM_SET_DELAY");
            intentFilter.addAction("ACTION_ALARM_UNLOCK");
            context.registerReceiver(unlockReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void unregisterAlarm() {
        try {
            context.unregisterReceiver(unlockReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 接收闹钟
     */
    private final BroadcastReceiver unlockReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Without a listener there is nothing to forward to, so the broadcast is dropped.
            if (intent == null || listener == null)
                return;

            switch (intent.getAction()) {
                case "ACTION_ALARM_FLING_UNLOCK":
                    listener.onFlingUnlock();
                    break;
                case "ACTION_FENROREN_ALARM_SET_DELAY":
                    listener.onSetAlarmDelay();
                    break;
                case "ACTION_ALARM_UNLOCK":
                    listener.onSetAlarmUnlock();
                    break;
            }
        }
    };

    /**
     * One callback per broadcast action: fling unlock, set delay, and unlock.
     */
    public interface OnReceiverListener {
        void onFlingUnlock();

        void onSetAlarmDelay();

        void onSetAlarmUnlock();
    }
}
