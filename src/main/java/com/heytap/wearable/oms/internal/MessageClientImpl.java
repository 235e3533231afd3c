/*
 * Message client that registers receive listeners on the shared MessageEventNotifier and sends
 * messages through the base request path. Each listener is wrapped in a MessageListenerAdapter
 * inside a ThreadBoundListener tied to this client's looper.
 */
package com.heytap.wearable.oms.internal;

import android.content.Context;
import android.os.Looper;

import com.heytap.wearable.oms.MessageClient;
import com.heytap.wearable.oms.common.PendingResult;
import com.heytap.wearable.oms.common.listener.ThreadBoundListener;
import com.heytap.wearable.oms.common.log.Logger;
import com.heytap.wearable.oms.common.preconditions.Preconditions;

public final class MessageClientImpl extends BaseClient implements MessageClient {

    public MessageClientImpl(Context context, ClientOptions options) {
        super(context, options);
        Logger.debug(getClientName(), "init(), looper = %s", options.looper == Looper.getMainLooper() ? "main" : "self");
    }

    @Override
    public void addListener(OnMessageReceivedListener listener) {
        Preconditions.checkTrue(listener != null);
        Logger.debug(getClientName(), "addListener()");

        final Looper looper = getLooper();
        MessageEventNotifier.instance.addListener(new ThreadBoundListener<>(looper, new MessageListenerAdapter(listener)));
    }

    /**
     * @noinspection SuspiciousMethodCalls
     */
    @Override
    public void removeListener(OnMessageReceivedListener listener) {
        Preconditions.checkTrue(listener != null);
        Logger.debug(getClientName(), "removeListener()");

        final Looper looper = getLooper();
        // Removal builds a fresh wrapper with the same looper. Its adapter equals the registered
        // one because adapter equality compares only the listener.
        MessageEventNotifier.instance.removeListener(new ThreadBoundListener<>(looper, new MessageListenerAdapter(listener)));
    }

    @Override
    public PendingResult<SendMessageResult> sendMessage(String nodeId, String path, byte[] data) {
        Preconditions.checkTrue(nodeId != null);
        Preconditions.checkTrue(path != null);
        // Node id and path must be non-null. Null data is allowed and is logged as length 0.
        Logger.debug(getClientName(), "sendMessage(), path = %s, length = %d", path, data != null ? data.length : 0);

        // Passes true for the connect flag, unlike getNode in the node client, which passes false.
        return request(new MessageRequest(nodeId, path, data), true);
    }
}
