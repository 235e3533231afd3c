/*
 * Holds one slot's ad settings, built through the nested Builder; the constructor copies the
 * builder's fields and fills in defaults for a missing count or size. newBuilder copies an
 * instance back into a Builder so a variant can be made without touching the original.
 */
package com.fenroren.commonlib.ad.flowad;

import com.fenroren.commonlib.ad.flowad.model.AdViewSize;

/**
 * Desc:  信息流广告配置类
 */

public class FlowAdParams {

    /**
     * 广告类型
     * 1: 穿山甲
     * 2: 广点通
     */
    private final int adType;

    /**
     * 广点通/穿山甲广告Id
     */
    private final String adId;

    /**
     * 最大渲染广告数
     */
    private final int maxAdCount;

    /**
     * 显示广告结果view 宽高(单位:dp)
     */
    private final AdViewSize adViewSize;

    /**
     * 广告渲染方式
     */
    private final AdRenderType adRenderType;

    /**
     * 各位置的信息流广告样式
     */
    private final FlowAdStyleType flowAdStyleType;

    /**
     * 是否提前缓存广告
     */
    private final boolean preload;

    /**
     * Normalizes by writing defaults into the builder itself, so after build() the builder also
     * holds the corrected values.
     */
    private FlowAdParams(Builder builder) {
        this.adType = builder.adType;
        this.adId = builder.adId;
        // A count of 0 or less becomes 1; for example, setMaxAdCount(0) yields getMaxAdCount() ==
        // 1.
        if (builder.maxAdCount <= 0) {
            builder.setMaxAdCount(1);
        }
        this.maxAdCount = builder.maxAdCount;
        // A missing view size becomes a 0 by 0 AdViewSize, so getAdViewSize never returns null.
        if (builder.adViewSize == null) {
            builder.setAdViewSize(new AdViewSize(0, 0));
        }
        this.adViewSize = builder.adViewSize;

        // Render type, style type and ad ID are copied unchecked and may be null if never set.
        this.adRenderType = builder.adRenderType;

        this.flowAdStyleType = builder.flowAdStyleType;
        this.preload = builder.preload;
    }

    /**
     * Starts a Builder from this instance's values; calling build() on it applies the same
     * defaults again.
     */
    public Builder newBuilder() {
        return new Builder(this);
    }

    public int getAdType() {
        return adType;
    }

    public String getAdId() {
        return adId;
    }

    public int getMaxAdCount() {
        return maxAdCount;
    }

    public AdViewSize getAdViewSize() {
        return adViewSize;
    }

    public AdRenderType getAdRenderType() {
        return adRenderType;
    }

    public FlowAdStyleType getFlowAdStyleType() {
        return flowAdStyleType;
    }

    public boolean isPreload() {
        return preload;
    }

    public static class Builder {

        private int adType;

        private String adId;

        private int maxAdCount;

        private AdViewSize adViewSize;

        private AdRenderType adRenderType;

        private FlowAdStyleType flowAdStyleType;

        /**
         * Defaults to false; none of FlowAdConfigCenter's getters set it.
         */
        private boolean preload;

        public Builder() {
        }

        /**
         * Copies every field, sharing the same AdViewSize object rather than cloning it.
         */
        public Builder(final FlowAdParams flowAdParams) {
            this.adType = flowAdParams.getAdType();
            this.adId = flowAdParams.getAdId();
            this.maxAdCount = flowAdParams.getMaxAdCount();
            this.adViewSize = flowAdParams.getAdViewSize();
            this.adRenderType = flowAdParams.getAdRenderType();
            this.flowAdStyleType = flowAdParams.getFlowAdStyleType();
            this.preload = flowAdParams.isPreload();
        }

        public Builder setAdType(int adType) {
            this.adType = adType;
            return this;
        }

        public Builder setAdId(String adId) {
            this.adId = adId;
            return this;
        }

        public Builder setMaxAdCount(int maxAdCount) {
            this.maxAdCount = maxAdCount;
            return this;
        }

        public Builder setAdViewSize(AdViewSize adViewSize) {
            this.adViewSize = adViewSize;
            return this;
        }

        public Builder setAdRenderType(AdRenderType adRenderType) {
            this.adRenderType = adRenderType;
            return this;
        }

        public Builder setFlowAdStyleType(FlowAdStyleType flowAdStyleType) {
            this.flowAdStyleType = flowAdStyleType;
            return this;
        }

        public Builder setPreload(boolean preload) {
            this.preload = preload;
            return this;
        }

        public FlowAdParams build() {
            return new FlowAdParams(this);
        }
    }
}
