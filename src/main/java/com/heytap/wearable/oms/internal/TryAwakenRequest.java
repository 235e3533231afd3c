/*
 * Request that forwards a tryAwaken call with node id, action and data to the wearable service and
 * returns the service's Result unchanged. On failure the given Status itself is the result, so
 * callers receive no more specific result type.
 */
package com.heytap.wearable.oms.internal;

import android.content.Context;
import android.os.RemoteException;

import com.heytap.wearable.oms.aidl.IWearableService;
import com.heytap.wearable.oms.common.Result;
import com.heytap.wearable.oms.common.Status;
import com.heytap.wearable.oms.common.log.Logger;

final class TryAwakenRequest implements ServiceCall.Request {
    final String nodeId;
    final String action;
    final byte[] data;

    TryAwakenRequest(String nodeId, String action, byte[] data) {
        this.nodeId = nodeId;
        this.action = action;
        this.data = data;
    }

    @Override
    public Result execute(Context context, int requestId, IWearableService service) throws RemoteException {
        Logger.debug("TryAwakenRequest", "doExecute()");
        // Sends this app's package name and the caller-supplied request id along with the stored
        // fields.
        return service.tryAwaken(context.getPackageName(), requestId, nodeId, action, data);
    }

    @Override
    public Result createFailedResult(Status status) {
        Logger.debug("TryAwakenRequest", "createFailedResult(), status = %s", status.getStatusMessage());
        return status;
    }
}
