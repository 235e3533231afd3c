/*
 * No-op ADBannerListener: every callback has an empty body, so callers can extend it and override
 * only the events they need, such as load failure or hide.
 */
package com.fenroren.commonlib.ad.flowad;

import com.fenroren.commonlib.ad.ADBannerListener;

public class SimpleADBannerListener implements ADBannerListener {

    @Override
    public void onHideADBanner(int fromWhat) {

    }

    @Override
    public void onLoadBannerAdFailed(int fromWhat) {

    }

    @Override
    public void onShowDialog(int fromWhat) {

    }

    @Override
    public void onADBannerTick(int fromWhat, long timeSec) {

    }

    @Override
    public void onAdBannerClicked(int fromWhat) {

    }

    @Override
    public void onAdBannerDismissed(int fromWhat) {

    }

    @Override
    public void onBannerLoadSuccess(int fromWhat) {

    }
}
