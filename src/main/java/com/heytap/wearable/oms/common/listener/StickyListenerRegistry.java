/*
 * Keeps a list of thread-bound listeners and sends each value to all of them under one lock. It
 * can remember the last value, so a listener added later gets it at once. Subclasses can override
 * combineValues to merge or drop values before delivery.
 */
package com.heytap.wearable.oms.common.listener;

import java.util.ArrayList;
import java.util.List;

public class StickyListenerRegistry<R> {

    private final Object lock = new Object();
    private final List<ThreadBoundListener<R>> listeners = new ArrayList<>();
    private R latestValue;

    /**
     * Replays the stored value inside the same lock that setValue uses, so a new listener sees the
     * sticky value before any later one, never after it.
     */
    public final void addListener(ThreadBoundListener<R> listener) {
        synchronized (lock) {
            listeners.add(listener);
            if (latestValue != null) {
                listener.dispatch(latestValue);
            }
        }
    }

    public final void removeListener(ThreadBoundListener<R> listener){
        synchronized (lock) {
            listeners.remove(listener);
        }
    }

    /**
     * When keepSticky is false, only the current listeners get the value. The stored value stays
     * as it was and is still the lastValue passed to combineValues next time.
     */
    @SuppressWarnings("SameParameterValue")
    public final void setValue(R value, boolean keepSticky) {
        synchronized (lock) {
            value = combineValues(this.latestValue, value);
            if (value == null) {
                return;
            }
            if (keepSticky) {
                this.latestValue = value;
            }
            for (ThreadBoundListener<R> listener : listeners) {
                listener.dispatch(value);
            }
        }
    }

    /**
     *
     * @param lastValue last value submit, may be null
     * @param newValue  new value submit
     * @return value combine the lastValue and the newValue. if return null, nothing will happen.
     */
    @SuppressWarnings("WeakerAccess")
    protected R combineValues(R lastValue, R newValue) {
        return newValue;
    }
}
