/*
 * Request that forwards a tryOpenUrl call with a node id and URL to the wearable service and
 * returns the service's Result unchanged. On failure the given Status itself is the result.
 */
package com.heytap.wearable.oms.internal;

import android.content.Context;
import android.os.RemoteException;

import com.heytap.wearable.oms.aidl.IWearableService;
import com.heytap.wearable.oms.common.Result;
import com.heytap.wearable.oms.common.Status;
import com.heytap.wearable.oms.common.log.Logger;

final class TryOpenUrlRequest implements ServiceCall.Request {

    final String nodeId;
    final String url;

    TryOpenUrlRequest(String nodeId, String url) {
        this.nodeId = nodeId;
        this.url = url;
    }

    @Override
    public Result execute(Context context, int requestId, IWearableService service) throws RemoteException {
        Logger.debug("TryOpenUrlRequest", "doExecute()");
        // Sends this app's package name and the caller-supplied request id along with node id and
        // URL.
        return service.tryOpenUrl(context.getPackageName(), requestId, nodeId, url);
    }

    @Override
    public Result createFailedResult(Status status) {
        Logger.debug("TryOpenUrlRequest", "createFailedResult(), status = %s", status.getStatusMessage());
        return status;
    }
}
