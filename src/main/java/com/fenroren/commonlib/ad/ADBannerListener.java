/*
 * Callbacks for banner ad events; every method receives the ad's int type, and the tick also
 * receives the milliseconds remaining.
 */
package com.fenroren.commonlib.ad;

public interface ADBannerListener {
    void onBannerLoadSuccess(int adType);

    void onAdBannerDismissed(int adType);

    void onAdBannerClicked(int adType);

    void onLoadBannerAdFailed(int adType);

    void onADBannerTick(int adType, long millisUntilFinished);

    void onHideADBanner(int adType);

    void onShowDialog(int adType);
}
