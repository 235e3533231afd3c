/*
 * Request that sends a message to a node through the wearable service. It serves as its own
 * SendMessageResult, keeping the request id it was executed with and the status the service
 * returned.
 */
package com.heytap.wearable.oms.internal;

import android.content.Context;
import android.os.RemoteException;

import com.heytap.wearable.oms.MessageClient;
import com.heytap.wearable.oms.aidl.IWearableService;
import com.heytap.wearable.oms.common.Result;
import com.heytap.wearable.oms.common.Status;
import com.heytap.wearable.oms.common.log.Logger;

class MessageRequest implements ServiceCall.Request, MessageClient.SendMessageResult {

    private final String nodeId;
    private final String path;
    private final byte[] data;

    private Status status;
    private int requestId;

    MessageRequest(String nodeId, String path, byte[] data) {
        this.nodeId = nodeId;
        this.path = path;
        this.data = data;
    }

    @Override
    public Result execute(Context context, int requestId, IWearableService service) throws RemoteException {
        Logger.debug("MessageRequest", "doExecute()");

        // The id is stored before the remote call, so it is already set even if sendMessage
        // throws.
        this.requestId = requestId;
        status = service.sendMessage(context.getPackageName(), requestId, nodeId, path, data);
        return this;
    }

    @Override
    public int getRequestId() {
        return requestId;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public Result createFailedResult(Status status) {
        // Only the status changes here. requestId stays 0 if execute never ran, or stays the id
        // that execute received.
        this.status = status;
        Logger.debug("MessageRequest", "createFailedResult(), status = %s", status.getStatusMessage());
        return this;
    }
}
