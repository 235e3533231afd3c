/*
 * Keeps one static application context for the whole package. attach must run before getContext is
 * used, because BluetoothProxyObserver reads that context when its instance is first created.
 */
package com.heytap.wearable.oms.internal;

import android.content.Context;

import com.heytap.wearable.oms.common.listener.StickyListenerRegistry;

class AppContext {

    private static Context appContext;

    static void attach(Context context) {
        appContext = context.getApplicationContext();
    }

    static Context getContext() {
        return appContext;
    }

    static StickyListenerRegistry<Boolean> getBluetoothProxyObservable() {
        return BluetoothProxyObserver.instance;
    }

}
