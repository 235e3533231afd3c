/*
 * Declares sending a path-tagged byte payload to a node by id, which yields a pending result
 * carrying a request id, and delivering incoming messages to registered listeners.
 */
package com.heytap.wearable.oms;

import com.heytap.wearable.oms.common.PendingResult;
import com.heytap.wearable.oms.common.Result;

/**
 * Sends messages to a node and receives the messages nodes send.
 */
public interface MessageClient {

    interface OnMessageReceivedListener {
        void onMessageReceived(MessageEvent messageEvent);
    }

    interface SendMessageResult extends Result {
        int getRequestId();
    }

    void addListener(OnMessageReceivedListener listener);

    void removeListener(OnMessageReceivedListener listener);

    PendingResult<SendMessageResult> sendMessage(String nodeId, String path, byte[] data);
}
