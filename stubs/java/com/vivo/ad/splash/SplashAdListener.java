// Stand-in for the vivo ad SDK (com.vivo.ad / com.vivo.mobilead, not served): the steps of a splash ad.
package com.vivo.ad.splash;

import com.vivo.ad.model.AdError;

public interface SplashAdListener {
    void onADPresent();

    void onNoAD(AdError error);

    void onADDismissed();

    void onADClicked();
}
