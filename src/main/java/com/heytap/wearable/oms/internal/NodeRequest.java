/*
 * Request that asks the wearable service for the node tied to this app's package and returns the
 * service's result directly. On failure it returns a NodeParcelable carrying only the status.
 */
package com.heytap.wearable.oms.internal;

import android.content.Context;
import android.os.RemoteException;

import com.heytap.wearable.oms.aidl.IWearableService;
import com.heytap.wearable.oms.common.Result;
import com.heytap.wearable.oms.common.Status;
import com.heytap.wearable.oms.common.log.Logger;

class NodeRequest implements ServiceCall.Request {

    NodeRequest() {
    }

    @Override
    public Result execute(Context context, int requestId, IWearableService service) throws RemoteException {
        Logger.debug("NodeRequest", "doExecute()");

        return service.getNode(context.getPackageName());
    }

    @Override
    public Result createFailedResult(Status status) {
        Logger.debug("NodeRequest", "createFailedResult(), status = %s", status.getStatusMessage());
        // Callers and casts expecting NodeParcelable still receive one on failure.
        return new NodeParcelable(status);
    }
}
