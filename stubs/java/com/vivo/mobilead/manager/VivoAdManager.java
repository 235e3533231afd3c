// Stand-in for the vivo ad SDK (com.vivo.ad / com.vivo.mobilead, not served): initialising always works; the
// ads never fill (see VivoSplashAd and VivoBannerAd).
package com.vivo.mobilead.manager;

import android.app.Application;

public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, String appId) {
    }
}
