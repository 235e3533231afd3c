package com.heytap.wearable.oms.common.listener;

/**
 * A client listener wrapped for a listener registry; the registry's values reach it through
 * onResult.
 */
public interface ListenerCallback<R> extends ResultCallback2<R> {
}
