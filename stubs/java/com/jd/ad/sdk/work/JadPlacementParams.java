// Stand-in for the JD ad SDK (com.jd.ad.sdk, not served): an ad placement request (no ad fills here, so it
// is only taken).
package com.jd.ad.sdk.work;

public class JadPlacementParams {
    private JadPlacementParams() {
    }

    public static class Builder {
        public Builder setPlacementId(String placementId) {
            return this;
        }

        public Builder setSize(int widthDp, int heightDp) {
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setTolerateTime(int tolerateTime) {
            return this;
        }

        public Builder setSkipTime(int seconds) {
            return this;
        }

        public JadPlacementParams build() {
            return new JadPlacementParams();
        }
    }
}
