// Stand-in for the Pangle (ByteDance) ad SDK (com.bytedance.sdk.openadsdk, not served): an image of a native ad.
package com.bytedance.sdk.openadsdk;

public interface TTImage {
    boolean isValid();

    String getImageUrl();
}
