// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api, not served): no ad ever fills. Every load
// answers onError (code 40003, no fill) on the main thread.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * Unlike the Kuaishou SDK, which fetches ads from its server, this loader never calls
 * onFeedAdLoad, onRequestResult or onSplashScreenAdLoad.
 */
public class KsLoadManager {
    private static final int NO_FILL = 40003;

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    KsLoadManager() {
    }

    public void loadFeedAd(final KsScene scene, final FeedAdListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(NO_FILL, "no fill for feed " + scene.posId);
            }
        });
    }

    public void loadSplashScreenAd(final KsScene scene, final SplashScreenAdListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(NO_FILL, "no fill for splash " + scene.posId);
            }
        });
    }
}
