package com.heytap.wearable.oms.common;

/**
 * Receives the result of a PendingResult on the looper the result was bound to.
 */
public interface ResultCallback<R extends Result> {

    void onResult(R result);
}
