// Stand-in for the Pangle (ByteDance) ad SDK (com.bytedance.sdk.openadsdk, not served): what the app lets the SDK
// collect.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    public boolean isCanUseLocation() {
        return false;
    }
}
