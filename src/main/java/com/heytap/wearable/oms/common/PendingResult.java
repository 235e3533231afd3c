package com.heytap.wearable.oms.common;

import java.util.concurrent.TimeUnit;

/**
 * The result of a call to the wearable service, delivered once: either awaited or handed to a
 * callback.
 */
public abstract class PendingResult<R extends Result> {

    /**
     * Told the Status of the result when it completes.
     */
    public interface StatusListener {
        void onComplete(Status status);
    }

    public abstract void addStatusListener(StatusListener listener);

    public abstract R await();

    public abstract R await(long timeout, TimeUnit unit);

    public abstract void setResultCallback(ResultCallback<R> callback);

    public abstract void setResultCallback(ResultCallback<R> callback, long timeout, TimeUnit unit);
}
