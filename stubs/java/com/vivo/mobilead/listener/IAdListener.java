// Stand-in for the vivo ad SDK (com.vivo.ad / com.vivo.mobilead, not served): the steps of a banner ad.
package com.vivo.mobilead.listener;

import com.vivo.mobilead.model.VivoAdError;

public interface IAdListener {
    void onAdShow();

    void onAdFailed(VivoAdError error);

    void onAdReady();

    void onAdClick();

    void onAdClosed();
}
