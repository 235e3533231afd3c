/*
 * Immutable pair of display switches for the pay dialog: whether to show the user block and
 * whether to show the goods block. Values come only through the Builder, where both start as true,
 * so a switch left unset means shown.
 */
package com.ixlanex.brainmusic.pay.base;

public class PayDialogUIConfig {
    private final boolean isShowUserInfo;
    private final boolean isShowGoodsInfo;

    /**
     * Copies the builder's values, so later changes to the builder do not reach this instance.
     */
    public PayDialogUIConfig(Builder builder) {
        this.isShowUserInfo = builder.isShowUserInfo;
        this.isShowGoodsInfo = builder.isShowGoodsInfo;
    }

    public boolean isShowUserInfo() {
        return isShowUserInfo;
    }

    public boolean isShowGoodsInfo() {
        return isShowGoodsInfo;
    }

    public static class Builder {
        private boolean isShowUserInfo = true;
        private boolean isShowGoodsInfo = true;

        public Builder setShowUserInfo(boolean showUserInfo) {
            isShowUserInfo = showUserInfo;
            return this;
        }

        public Builder setShowGoodsInfo(boolean showGoodsInfo) {
            isShowGoodsInfo = showGoodsInfo;
            return this;
        }

        public PayDialogUIConfig build() {
            return new PayDialogUIConfig(this);
        }
    }
}
