/*
 * Request that calls the bound service's checkInstalled with the caller's package name, the call
 * id and the stored nodeId, and returns the service's Result.
 */
package com.heytap.wearable.oms.internal;

import android.content.Context;
import android.os.RemoteException;

import com.heytap.wearable.oms.aidl.IWearableService;
import com.heytap.wearable.oms.common.Result;
import com.heytap.wearable.oms.common.Status;
import com.heytap.wearable.oms.common.log.Logger;

final class CheckInstalledRequest implements ServiceCall.Request2 {

    final String nodeId;

    CheckInstalledRequest(String packageName) {
        this.nodeId = packageName;
    }

    @Override
    public Result execute(Context appContext, int callId, IWearableService service) throws RemoteException {
        Logger.debug("CheckInstalledRequest", "doExecute()");
        return service.checkInstalled(appContext.getPackageName(), callId, this.nodeId);
    }

    @Override
    public Result createFailedResult2(Status status) {
        Logger.debug("CheckInstalledRequest", "createFailedResult(), status = %s", status.getStatusMessage());
        return status;
    }

}
