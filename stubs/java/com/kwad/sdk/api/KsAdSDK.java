// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api, not served): initialising always works
// (the config's callback answers onSuccess on the main thread); the ads never fill (see KsLoadManager).
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

public class KsAdSDK {
    public static final AtomicBoolean sHasInit = new AtomicBoolean(false);
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    public static boolean init(Context context, SdkConfig config) {
        sHasInit.set(true);
        final KsInitCallback callback = config == null ? null : config.initCallback;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess();
                }
            });
        }
        return true;
    }

    public static void setThemeMode(int mode) {
    }

    /** The loader, or null before init. */
    public static KsLoadManager getLoadManager() {
        return sHasInit.get() ? LOAD_MANAGER : null;
    }
}
