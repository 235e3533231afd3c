/*
 * Client for wearable capability calls: checking or starting an install, waking an app, opening a
 * URL, and reading or watching the Bluetooth network proxy state. Each query method checks its
 * arguments with Preconditions, builds a request object and hands it to the inherited request
 * method, returning that call's PendingResult. The listener methods wrap the caller's listener for
 * the client's looper and add it to, or remove it from, the shared Bluetooth proxy observable in
 * AppContext. Construction throws on any device without the watch system feature.
 */
package com.heytap.wearable.oms.internal;

import android.content.Context;
import android.os.Looper;

import com.heytap.wearable.oms.CapabilityClient;
import com.heytap.wearable.oms.common.PendingResult;
import com.heytap.wearable.oms.common.Status;
import com.heytap.wearable.oms.common.listener.ThreadBoundListener;
import com.heytap.wearable.oms.common.log.Logger;
import com.heytap.wearable.oms.common.preconditions.Preconditions;

import java.util.Locale;

public class CapabilityClientImpl extends BaseClient implements CapabilityClient {

    public CapabilityClientImpl(Context context, ClientOptions options) {
        super(context, options);
        Logger.debug(getClientName(), "init(), looper = %s", options.looper == Looper.getMainLooper() ? "main" : "self");
        // Rejects non-watch devices after the base constructor has run. The RuntimeException
        // reaches whoever builds the client.
        if (!context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
            throw new RuntimeException("CapabilityClient only support wear!");
        }
    }

    @Override
    public void addBluetoothNetProxyChangedListener(OnBluetoothNetProxyChangedListener listener) {
        Logger.debug(getClientName(), "addBluetoothNetProxyChangedListener()");
        Preconditions.checkTrue(listener != null);
        Looper looper = getLooper();
        // Each call registers a new wrapper, and the registry list does not skip duplicates.
        // Adding the same listener twice gives two entries and two deliveries per value.
        AppContext.getBluetoothProxyObservable().addListener(new ThreadBoundListener<>(looper, new BluetoothProxyListenerAdapter(listener)));
    }

    @Override
    public PendingResult<Status> checkInstalled(String nodeId) {
        Logger.debug(getClientName(), "checkInstalled(), nodeId = %s", nodeId);
        Preconditions.checkTrue(nodeId != null);
        return request(new CheckInstalledRequest(nodeId), true);
    }

    @Override
    public PendingResult<BluetoothNetProxyResult> isBluetoothNetProxy() {
        Logger.debug(getClientName(), "isBluetoothNetProxy()");
        return request(new BluetoothProxyRequest(), false);
    }

    @Override
    public void removeBluetoothNetProxyChangedListener(OnBluetoothNetProxyChangedListener listener) {
        Logger.debug(getClientName(), "removeBluetoothNetProxyChangedListener()");
        Preconditions.checkTrue(listener != null);
        Looper looper = getLooper();
        // Removal builds a new wrapper and relies on ThreadBoundListener.equals, which compares
        // only the callbacks. It therefore removes something only if this adapter equals the one
        // made when adding, and each call removes at most one entry.
        AppContext.getBluetoothProxyObservable().removeListener(new ThreadBoundListener<>(looper, new BluetoothProxyListenerAdapter(listener)));
    }

    @Override
    public PendingResult<Status> tryAwaken(String tag, String packageName, byte[] message) {
        Logger.debug(getClientName(), "tryAwaken(), nodeId = %s, action = %s, length = %d", tag, packageName, message == null ? 0 : message.length);
        Preconditions.checkTrue(tag != null);
        Preconditions.checkTrue(packageName != null);
        return request(new TryAwakenRequest(tag, packageName, message), true);
    }

    @Override
    public PendingResult<Status> tryInstall(String packageName) {
        Logger.debug(getClientName(), "tryInstall(), nodeId = %s", packageName);
        Preconditions.checkTrue(packageName != null);
        return request(new TryInstallRequest(packageName), true);
    }

    @Override
    public PendingResult<Status> tryOpenUrl(String nodeId, String url) {
        Logger.debug(getClientName(), "tryOpenUrl(), nodeId = %s, url = %s", nodeId, url);
        Preconditions.checkTrue(nodeId != null);
        Preconditions.checkTrue(url != null);
        String lowerCase = url.toLowerCase(Locale.US);
        Preconditions.checkTrue(lowerCase.startsWith("http://") || lowerCase.startsWith("https://"));
        return request(new TryOpenUrlRequest(nodeId, url), true);
    }
}
