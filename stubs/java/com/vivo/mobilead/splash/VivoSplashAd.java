// Stand-in for the vivo ad SDK (com.vivo.ad / com.vivo.mobilead, not served): no splash ad ever fills.
// loadAd answers onNoAD (no fill) on the main thread, unless close came first.
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;

public class VivoSplashAd {
    private static final int NO_FILL = 204;
    private SplashAdListener listener;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                SplashAdListener l = listener;
                if (l != null) {
                    l.onNoAD(new AdError(NO_FILL, "no fill"));
                }
            }
        });
    }

    public void close() {
        listener = null;
    }
}
