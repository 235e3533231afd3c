package com.heytap.wearable.oms;

import com.heytap.wearable.oms.common.PendingResult;
import com.heytap.wearable.oms.common.Result;

/**
 * Finds the connected node and reports when it connects or disconnects.
 */
public interface NodeClient {

    interface OnNodeChangedListener {
        void onPeerConnected(Node node);

        void onPeerDisconnected(Node node);
    }

    interface NodeResult extends Result {
        Node getNode();
    }

    void addListener(OnNodeChangedListener listener);

    void removeListener(OnNodeChangedListener listener);

    PendingResult<NodeResult> getNode();
}
