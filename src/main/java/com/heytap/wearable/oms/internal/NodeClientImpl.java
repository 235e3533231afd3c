/*
 * Node client that registers connection listeners on the shared NodeListenerManager, each wrapped
 * for this client's looper. It fetches the current node through a request submitted with connect
 * set to false. Adding a listener also queues the base disconnect on the task executor.
 */
package com.heytap.wearable.oms.internal;

import android.content.Context;
import android.os.Looper;

import com.heytap.wearable.oms.NodeClient;
import com.heytap.wearable.oms.common.PendingResult;
import com.heytap.wearable.oms.common.executor.TaskExecutor;
import com.heytap.wearable.oms.common.listener.ThreadBoundListener;
import com.heytap.wearable.oms.common.log.Logger;
import com.heytap.wearable.oms.common.preconditions.Preconditions;

public final class NodeClientImpl extends BaseClient implements NodeClient {

    public NodeClientImpl(Context context, ClientOptions options) {
        super(context, options);
        Logger.debug(getClientName(), "init(), looper = %s", options.looper == Looper.getMainLooper() ? "main" : "self");
    }

    @Override
    public void addListener(OnNodeChangedListener listener) {
        Preconditions.checkTrue(listener != null);
        Logger.debug(getClientName(), "addListener()");

        final Looper looper = getLooper();
        NodeListenerManager.instance.addListener(new ThreadBoundListener<>(looper, new NodeListenerAdapter(listener)));
        // Queued after registration on the task executor; the base disconnect calls the manager's
        // connect2.
        TaskExecutor.execute(this::disconnect);
    }

    @Override
    public PendingResult<NodeResult> getNode() {
        Logger.debug(getClientName(), "getNode()");

        return request(new NodeRequest(), false);
    }

    /**
     * @noinspection SuspiciousMethodCalls
     */
    @Override
    public void removeListener(OnNodeChangedListener listener) {
        Preconditions.checkTrue(listener != null);
        Logger.debug(getClientName(), "removeListener()");

        final Looper looper = getLooper();
        // Removal builds a fresh wrapper whose adapter equals the registered one, since adapter
        // equality compares only the listener.
        NodeListenerManager.instance.removeListener(new ThreadBoundListener<>(looper, new NodeListenerAdapter(listener)));
    }
}
