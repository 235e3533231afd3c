/*
 * Tracks the global Bluetooth net proxy setting and offers each reading to listeners through the
 * sticky registry. The single instance registers a content observer on the setting's URI when one
 * exists. Each change notification, plus one read during construction, reads the setting on the
 * task executor and passes it to setValue.
 */
package com.heytap.wearable.oms.internal;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.heytap.wearable.oms.common.executor.TaskExecutor;
import com.heytap.wearable.oms.common.listener.StickyListenerRegistry;
import com.heytap.wearable.oms.common.log.Logger;

class BluetoothProxyObserver extends StickyListenerRegistry<Boolean> {
    static final BluetoothProxyObserver instance = new BluetoothProxyObserver();

    public BluetoothProxyObserver() {
        final Uri uri = Settings.Global.getUriFor("bluetooth_net_proxy_on");
        if (uri != null) {
            final ContentObserver observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
                @Override
                public void onChange(boolean selfChange) {
                    refresh();
                }
            };
            // AppContext must already be attached, or getContext returns null here.
            AppContext.getContext().getContentResolver().registerContentObserver(uri, false, observer);
        }

        refresh();
    }

    private void refresh() {
        TaskExecutor.execute(this::readBluetoothProxyState);
    }

    @Override
    protected Boolean combineValues(Boolean previousValue, Boolean newValue) {
        // Returns null when the reading equals the previous one (true then true). Otherwise it
        // logs and returns the new value (false then true). The first reading has no previous
        // value and always passes.
        if (previousValue != null && previousValue.equals(newValue)) {
            newValue = null;
        } else {
            Logger.debug("NetworkListener", "notifyBluetoothNetworkChanged(), result = %s", newValue);
        }
        return newValue;
    }

    private void readBluetoothProxyState() {
        // A missing setting defaults to 0, which reads as off. Only exactly 1 counts as on.
        final boolean result = Settings.Global.getInt(AppContext.getContext().getContentResolver(), "bluetooth_net_proxy_on", 0) == 1;
        setValue(result, true);
    }
}
