// Stand-in for the vivo ad SDK (com.vivo.ad / com.vivo.mobilead, not served): no banner ever fills. The
// banner starts loading when made and answers onAdFailed (no fill) on the main thread, unless destroy came
// first; it has no view.
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class VivoBannerAd {
    private static final int NO_FILL = 204;
    private IAdListener listener;

    public VivoBannerAd(Activity activity, BannerAdParams params, IAdListener listener) {
        this.listener = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                IAdListener l = VivoBannerAd.this.listener;
                if (l != null) {
                    l.onAdFailed(new VivoAdError(NO_FILL, "no fill"));
                }
            }
        });
    }

    /** Null: no banner was filled. */
    public View getAdView() {
        return null;
    }

    public void destroy() {
        listener = null;
    }
}
