/*
 * Adapts a public node listener to ListenerCallback, turning each delivered NodeParcelable into a
 * connected or disconnected callback based on its status.
 */
package com.heytap.wearable.oms.internal;

import com.heytap.wearable.oms.NodeClient;
import com.heytap.wearable.oms.common.listener.ListenerCallback;

import java.util.Objects;

/**
 * @noinspection EqualsAndHashcode
 */
final class NodeListenerAdapter implements ListenerCallback {

    private final NodeClient.OnNodeChangedListener listener;

    NodeListenerAdapter(NodeClient.OnNodeChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(Object result) {
        final NodeParcelable node = (NodeParcelable) result;
        // A successful status means connected. Any other status, such as the NODE_NOT_CONNECTED
        // node built by NodeListenerManager, goes to onPeerDisconnected.
        if (node.getStatus().isSuccess()) {
            listener.onPeerConnected(node);
        } else {
            listener.onPeerDisconnected(node);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || NodeListenerAdapter.class != o.getClass()) return false;
        final NodeListenerAdapter that = (NodeListenerAdapter) o;
        // As in the other adapters, equality depends on the wrapped listener alone.
        return Objects.equals(listener, that.listener);
    }

    @Override
    public int hashCode() {
        return listener != null ? listener.hashCode() : 0;
    }
}
