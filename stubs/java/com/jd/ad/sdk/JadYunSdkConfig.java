// Stand-in for the JD ad SDK (com.jd.ad.sdk, not served): the SDK's settings (no ad fills
// here, so they change nothing).
package com.jd.ad.sdk;

import com.jd.ad.sdk.widget.JadCustomController;

public class JadYunSdkConfig {
    private JadYunSdkConfig() {
    }

    public static class Builder {
        public Builder setAppId(String appId) {
            return this;
        }

        public Builder setEnableLog(boolean enable) {
            return this;
        }

        public Builder setCustomController(JadCustomController controller) {
            return this;
        }

        public JadYunSdkConfig build() {
            return new JadYunSdkConfig();
        }
    }
}
