/*
 * Two render kinds, each with a fixed integer code: EXPRESS_RENDER 1, DEV_RENDER 2.
 */
package com.fenroren.commonlib.ad.flowad;

/**
 * 渲染类型
 */
public enum AdRenderType {
    EXPRESS_RENDER(1),

    DEV_RENDER(2);

    int type;

    AdRenderType(final int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
