// Stand-in for the Pangle (ByteDance) ad SDK (com.bytedance.sdk.openadsdk, not served): what an ad request asks for.
package com.bytedance.sdk.openadsdk;

/**
 * Only the code id is kept; the other Builder setters drop their arguments, which Pangle sends
 * with each request.
 */
public class AdSlot {
    final String codeId;

    private AdSlot(Builder b) {
        codeId = b.codeId;
    }

    public static class Builder {
        private String codeId;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setAdCount(int count) {
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setMediaExtra(String extra) {
            return this;
        }

        public Builder setNativeAdType(int type) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
