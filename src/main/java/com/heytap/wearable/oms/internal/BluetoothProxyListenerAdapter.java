/*
 * Adapts a public Bluetooth net proxy listener to the generic ListenerCallback that registries
 * call, casting each delivered value to Boolean.
 */
package com.heytap.wearable.oms.internal;

import com.heytap.wearable.oms.CapabilityClient;
import com.heytap.wearable.oms.common.listener.ListenerCallback;

import java.util.Objects;

/**
 * @noinspection EqualsAndHashcode
 */
final class BluetoothProxyListenerAdapter implements ListenerCallback {

    private final CapabilityClient.OnBluetoothNetProxyChangedListener listener;

    BluetoothProxyListenerAdapter(CapabilityClient.OnBluetoothNetProxyChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(Object result) {
        listener.onChanged((Boolean) result);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || BluetoothProxyListenerAdapter.class != o.getClass()) return false;
        final BluetoothProxyListenerAdapter that = (BluetoothProxyListenerAdapter) o;
        // Equality and hash use only the wrapped listener. An adapter built around the same
        // listener therefore matches an existing registration, which lets removal find it.
        return Objects.equals(listener, that.listener);
    }

    @Override
    public int hashCode() {
        return listener != null ? listener.hashCode() : 0;
    }
}
