/*
 * Declares the capability requests a client sends toward a node, each answered later through a
 * PendingResult, while changes in the bluetooth network proxy state arrive through listeners that
 * are registered and unregistered separately.
 */
package com.heytap.wearable.oms;

import com.heytap.wearable.oms.common.PendingResult;
import com.heytap.wearable.oms.common.Result;
import com.heytap.wearable.oms.common.Status;

/**
 * Watch-side capabilities: the bluetooth network proxy state and requests about the app on a node.
 */
public interface CapabilityClient {

    interface OnBluetoothNetProxyChangedListener {
        void onChanged(boolean enable);
    }

    interface BluetoothNetProxyResult extends Result {
        boolean enable();
    }

    void addBluetoothNetProxyChangedListener(OnBluetoothNetProxyChangedListener listener);

    void removeBluetoothNetProxyChangedListener(OnBluetoothNetProxyChangedListener listener);

    PendingResult<BluetoothNetProxyResult> isBluetoothNetProxy();

    PendingResult<Status> checkInstalled(String nodeId);

    PendingResult<Status> tryAwaken(String nodeId, String action, byte[] message);

    /**
     * Unlike the other node requests, tryInstall takes only a package name and no node id.
     */
    PendingResult<Status> tryInstall(String packageName);

    PendingResult<Status> tryOpenUrl(String nodeId, String url);
}
