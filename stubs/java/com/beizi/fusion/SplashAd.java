// Stand-in for the Beizi ad SDK (com.beizi.fusion, not served): no ad ever fills. loadAd answers
// onAdFailedToLoad (code 9999, no fill) on the main thread; show and cancel then have nothing to do.
package com.beizi.fusion;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd {
    private static final int NO_FILL = 9999;
    private final AdListener listener;

    public SplashAd(Context context, View skipView, String adUnitId, AdListener listener, long timeout) {
        this.listener = listener;
    }

    public void loadAd(int widthDp, int heightDp) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailedToLoad(NO_FILL);
            }
        });
    }

    public void show(ViewGroup container) {
    }

    public void cancel(Context context) {
    }
}
