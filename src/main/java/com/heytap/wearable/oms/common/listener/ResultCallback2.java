/*
 * Callback that receives a single result value of type R.
 */
package com.heytap.wearable.oms.common.listener;

public interface ResultCallback2<R> {

    void onResult(R result);

}
