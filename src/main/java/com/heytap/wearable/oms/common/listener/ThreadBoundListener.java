/*
 * Wraps a result callback so that each value is delivered on a given Looper's thread, or on the
 * main thread when no looper is given.
 */
package com.heytap.wearable.oms.common.listener;

import android.os.Handler;
import android.os.Looper;

import com.heytap.wearable.oms.common.preconditions.Preconditions;

import java.util.Objects;

public class ThreadBoundListener<R> {

    private final Handler handler;
    private final ResultCallback2<R> callback;

    public ThreadBoundListener(Looper looper, ResultCallback2<R> callback) {
        Preconditions.checkArgument(callback != null, "anyListener must not be null");
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        this.callback = callback;
    }

    private void invokeCallback(Object value) {
        //noinspection unchecked
        this.callback.onResult((R) value);
    }

    /**
     * Posts rather than calls, so the callback always runs later on the handler's thread. Because
     * dispatch is called under the registry lock, no user code runs while that lock is held.
     */
    final void dispatch(R value) {
        handler.post(() -> invokeCallback(value));
    }

    /**
     * Equality rests only on the callback, not on the looper, so removeListener with a new wrapper
     * around an equal callback finds and removes the registered one.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ThreadBoundListener.class != o.getClass()) {
            return false;
        }
        ThreadBoundListener that = (ThreadBoundListener) o;
        return Objects.equals(callback, that.callback);
    }

    @Override
    public int hashCode() {
        return callback != null ? callback.hashCode() : 0;
    }
}
