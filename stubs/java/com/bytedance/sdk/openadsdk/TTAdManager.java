// Stand-in for the Pangle (ByteDance) ad SDK (com.bytedance.sdk.openadsdk, not served): makes the loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    TTAdManager() {
    }

    /** 0 normal, 1 dark: the look of the ads; no ad is ever shown here, so it changes nothing. */
    public void setThemeStatus(int themeStatus) {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
