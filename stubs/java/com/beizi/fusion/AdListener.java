// Stand-in for the Beizi ad SDK (com.beizi.fusion, not served): the steps of a splash ad.
package com.beizi.fusion;

public interface AdListener {
    void onAdLoaded();

    void onAdShown();

    void onAdFailedToLoad(int errorCode);

    void onAdClosed();

    void onAdTick(long millisUntilFinished);

    void onAdClicked();
}
