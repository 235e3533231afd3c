/*
 * Request that answers a Bluetooth net proxy query locally from the global setting without using
 * the given service. It also serves as its own result object, holding the flag and the status.
 */
package com.heytap.wearable.oms.internal;

import android.content.Context;
import android.provider.Settings;

import com.heytap.wearable.oms.CapabilityClient;
import com.heytap.wearable.oms.aidl.IWearableService;
import com.heytap.wearable.oms.common.Result;
import com.heytap.wearable.oms.common.Status;
import com.heytap.wearable.oms.common.log.Logger;

class BluetoothProxyRequest implements ServiceCall.Request, CapabilityClient.BluetoothNetProxyResult {

    private boolean enabled;
    private Status status;

    BluetoothProxyRequest() {
    }

    @Override
    public Result execute(Context context, int requestId, IWearableService service) {
        Logger.debug("TAG", "doExecute()");

        // Any setting value other than 1, including a missing one read as 0, gives false.
        final boolean enable = Settings.Global.getInt(context.getContentResolver(), "bluetooth_net_proxy_on", 0) == 1;

        this.enabled = enable;
        this.status = Status.SUCCESS;
        return this;
    }

    @Override
    public boolean enable() {
        return enabled;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public Result createFailedResult(Status status) {
        // Failure replaces the status but leaves enabled as it was, which is false if execute
        // never ran.
        this.status = status;
        Logger.debug("NetworkRequest", "createFailedResult(), status = %s", status.getStatusMessage());
        return this;
    }
}
