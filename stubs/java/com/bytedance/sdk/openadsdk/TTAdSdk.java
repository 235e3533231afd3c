// Stand-in for the Pangle (ByteDance) ad SDK (com.bytedance.sdk.openadsdk, not served): initialising always
// works; the ads never fill (see TTAdNative).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public static void init(Context context, TTAdConfig config) {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
