// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api, not served): an ad placement request.
package com.kwad.sdk.api;

public class KsScene {
    final long posId;

    private KsScene(Builder b) {
        posId = b.posId;
    }

    public static class Builder {
        private final long posId;

        public Builder(long posId) {
            this.posId = posId;
        }

        public Builder adNum(int count) {
            return this;
        }

        public KsScene build() {
            return new KsScene(this);
        }
    }
}
