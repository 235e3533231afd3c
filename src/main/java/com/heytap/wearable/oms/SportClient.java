/*
 * Declares the sport-data client contract. Callers register listeners for heart-rate and
 * daily-activity events, then remove those same listener instances. Heart rate has two listener
 * styles, each with matching add and remove overloads: a deprecated one that takes raw numbers and
 * a newer one that takes a SportHearRateEvent.
 */
package com.heytap.wearable.oms;

public interface SportClient {

    @Deprecated
    public interface OnHeartRateChangedListener {
        void onHeartRateChanged(float f, float f2, int i, int i2);
    }

    public interface OnHeartRateChangedListener2 {
        void onHeartRateEventChanged(SportHearRateEvent sportHeartRateEvent);
    }

    public interface OnDailyActivityChangedListener {
        void onDailyActivityChanged(SportDailyActivityEvent sportDailyActivityEvent);
    }

    @Deprecated
    void addHeartRateListener(OnHeartRateChangedListener onHeartRateChangedListener, int i);

    void addHeartRateListener(OnHeartRateChangedListener2 onHeartRateChangedListener2, int i);

    void addDailyActivityListener(OnDailyActivityChangedListener listener);

    @Deprecated
    void removeHeartRateListener(OnHeartRateChangedListener onHeartRateChangedListener);

    void removeHeartRateListener(OnHeartRateChangedListener2 onHeartRateChangedListener2);

    void removeDailyActivityListener(OnDailyActivityChangedListener listener);
}
