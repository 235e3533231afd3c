/*
 * Adapts a public message listener to the generic ListenerCallback. Each delivered value is cast
 * to MessageEventParcelable and handed to onMessageReceived.
 */
package com.heytap.wearable.oms.internal;

import com.heytap.wearable.oms.MessageClient;
import com.heytap.wearable.oms.common.listener.ListenerCallback;

import java.util.Objects;

/**
 * @noinspection EqualsAndHashcode
 */
final class MessageListenerAdapter implements ListenerCallback {

    private final MessageClient.OnMessageReceivedListener listener;

    MessageListenerAdapter(MessageClient.OnMessageReceivedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(Object result) {
        final MessageEventParcelable event = (MessageEventParcelable) result;
        listener.onMessageReceived(event);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || MessageListenerAdapter.class != o.getClass()) return false;
        final MessageListenerAdapter that = (MessageListenerAdapter) o;
        // Equality uses only the wrapped listener, so removeListener can match an adapter built
        // earlier for the same listener.
        return Objects.equals(listener, that.listener);
    }

    @Override
    public int hashCode() {
        return listener != null ? listener.hashCode() : 0;
    }
}
