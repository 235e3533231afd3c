/*
 * Request that forwards a tryInstall call for one app id to the wearable service and returns the
 * service's Result unchanged. On failure the given Status itself is the result.
 */
package com.heytap.wearable.oms.internal;

import android.content.Context;
import android.os.RemoteException;

import com.heytap.wearable.oms.aidl.IWearableService;
import com.heytap.wearable.oms.common.Result;
import com.heytap.wearable.oms.common.Status;
import com.heytap.wearable.oms.common.log.Logger;

final class TryInstallRequest implements ServiceCall.Request {

    final String appId;

    TryInstallRequest(String appId) {
        this.appId = appId;
    }

    @Override
    public Result execute(Context context, int requestId, IWearableService service) throws RemoteException {
        Logger.debug("TryInstallRequest", "doExecute()");
        // Sends this app's package name and the caller-supplied request id with the app id.
        return service.tryInstall(context.getPackageName(), requestId, appId);
    }

    @Override
    public Result createFailedResult(Status status) {
        Logger.debug("TryInstallRequest", "createFailedResult(), status = %s", status.getStatusMessage());
        return status;
    }
}
