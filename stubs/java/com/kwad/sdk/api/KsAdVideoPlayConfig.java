// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api, not served): how a video ad plays (no ad
// fills here, so it changes nothing).
package com.kwad.sdk.api;

public class KsAdVideoPlayConfig {
    private KsAdVideoPlayConfig() {
    }

    public static class Builder {
        public Builder videoSoundEnable(boolean enable) {
            return this;
        }

        public Builder videoAutoPlayType(int type) {
            return this;
        }

        public Builder dataFlowAutoStart(boolean start) {
            return this;
        }

        public KsAdVideoPlayConfig build() {
            return new KsAdVideoPlayConfig();
        }
    }
}
