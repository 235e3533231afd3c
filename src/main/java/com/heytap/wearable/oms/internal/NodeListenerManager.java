/*
 * Single shared registry of node state that passes a value on only when the connection status
 * flips. When the new value is null, it builds a disconnected node to pass on.
 */
package com.heytap.wearable.oms.internal;

import com.heytap.wearable.oms.common.Status;
import com.heytap.wearable.oms.common.listener.StickyListenerRegistry;
import com.heytap.wearable.oms.common.log.Logger;

class NodeListenerManager extends StickyListenerRegistry<NodeParcelable> {
    static final NodeListenerManager instance = new NodeListenerManager();

    private NodeListenerManager() {
    }

    @Override
    protected NodeParcelable combineValues(NodeParcelable previousValue, NodeParcelable newValue) {
        final boolean preStatus = previousValue != null && previousValue.getStatus().isSuccess();
        final boolean newStatus = newValue != null && newValue.getStatus().isSuccess();
        if (preStatus != newStatus) {
            if (newValue == null) {
                newValue = new NodeParcelable(previousValue.getId(), Status.NODE_NOT_CONNECTED);
            }
            // Ids must be at least 12 characters long, or substring throws.
            Logger.debug("NodeListenerManager", "notifyNodeChanged(), id = xx:xx:xx:xx:%s, result = %s",
                    newValue.getId().substring(12), newValue.getStatus().getStatusMessage());
        } else {
            newValue = null;
        }
        return newValue;
    }
}
