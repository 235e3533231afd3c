// Stand-in for the JD ad SDK (com.jd.ad.sdk, not served): no ad ever fills. loadAd answers
// onAdLoadFailed (no fill) on the main thread, unless destroy came first.
package com.jd.ad.sdk.imp.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jd.ad.sdk.imp.JadListener;
import com.jd.ad.sdk.work.JadPlacementParams;

public class JadSplash {
    private static final int NO_FILL = 204;
    private JadListener listener;

    public JadSplash(Context context, JadPlacementParams params, JadListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JadListener l = listener;
                if (l != null) {
                    l.onAdLoadFailed(NO_FILL, "no fill");
                }
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
