// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api, not served): the SDK's settings; only the
// init callback is used here.
package com.kwad.sdk.api;

public class SdkConfig {
    final KsInitCallback initCallback;

    private SdkConfig(Builder b) {
        initCallback = b.initCallback;
    }

    public static class Builder {
        private KsInitCallback initCallback;

        /**
         * The app id and the other settings are dropped; the Kuaishou SDK needs the app id to
         * start.
         */
        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder showNotification(boolean show) {
            return this;
        }

        public Builder nightThemeStyleAssetsFileName(String fileName) {
            return this;
        }

        public Builder customController(KsCustomController controller) {
            return this;
        }

        public Builder setInitCallback(KsInitCallback callback) {
            this.initCallback = callback;
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(this);
        }
    }
}
