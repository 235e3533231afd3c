// Stand-in for the vivo ad SDK (com.vivo.ad / com.vivo.mobilead, not served): a banner placement request
// (no ad fills here, so it is only taken).
package com.vivo.mobilead.banner;

public class BannerAdParams {
    private BannerAdParams() {
    }

    public static class Builder {
        public Builder(String posId) {
        }

        public BannerAdParams build() {
            return new BannerAdParams();
        }
    }
}
