// Stand-in for the vivo ad SDK (com.vivo.ad / com.vivo.mobilead, not served): a splash placement request
// (no ad fills here, so it is only taken).
package com.vivo.mobilead.splash;

public class SplashAdParams {
    private SplashAdParams() {
    }

    public static class Builder {
        public Builder(String posId) {
        }

        public Builder setFetchTimeout(int timeout) {
            return this;
        }

        public Builder setAppTitle(String title) {
            return this;
        }

        public Builder setSplashOrientation(int orientation) {
            return this;
        }

        public Builder addCustomSplashBottomView(int layoutId) {
            return this;
        }

        public Builder setSupportCustomView(boolean support) {
            return this;
        }

        public SplashAdParams build() {
            return new SplashAdParams();
        }
    }
}
