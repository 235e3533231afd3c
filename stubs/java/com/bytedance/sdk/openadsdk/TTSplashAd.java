// Stand-in for the Pangle (ByteDance) ad SDK (com.bytedance.sdk.openadsdk, not served): a loaded splash ad (none
// is ever loaded here).
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTSplashAd {
    interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    View getSplashView();

    void setSplashInteractionListener(AdInteractionListener listener);
}
