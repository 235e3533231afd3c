/*
 * Holds an immutable ad view size in dp. It converts each side to pixels through
 * ConverUtils.dp2px, so callers can read either unit from the same instance.
 */
package com.fenroren.commonlib.ad.flowad.model;

import com.fenroren.commonlib.utils.ConverUtils;

import java.io.Serializable;

public class AdViewSize implements Serializable {

    private static final long serialVersionUID = -545884206264858272L;

    private final float adViewWidth;
    private final float adViewHeight;

    public AdViewSize(float adViewWidth, float adViewHeight) {
        this.adViewWidth = adViewWidth;
        this.adViewHeight = adViewHeight;
    }

    /**
     * 单位dp
     */
    public float getAdViewWidth() {
        return adViewWidth;
    }

    /**
     * Converted again on every call rather than cached.
     */
    public float getAdViewWidthPixel() {
        return ConverUtils.dp2px(adViewWidth);
    }

    /**
     * 单位dp
     */
    public float getAdViewHeight() {
        return adViewHeight;
    }

    public float getAdViewHeightPixel() {
        return ConverUtils.dp2px(adViewHeight);
    }
}
