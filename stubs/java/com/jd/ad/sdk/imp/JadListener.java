// Stand-in for the JD ad SDK (com.jd.ad.sdk, not served): the steps of an ad.
package com.jd.ad.sdk.imp;

import android.view.View;

public interface JadListener {
    void onAdLoadSuccess();

    void onAdRenderSuccess(View view);

    void onAdRenderFailed(int code, String msg);

    void onAdLoadFailed(int code, String msg);

    void onAdExposure();

    void onAdClicked();

    void onAdDismissed();
}
