/*
 * Forwards every ADBannerListener callback to an optional delegate. A subclass can override a
 * single method and still call super to reach the delegate.
 */
package com.fenroren.commonlib.ad;

public class ADBannerListenerWrapper implements ADBannerListener {

    /**
     * May be null. Each method checks it before forwarding, so a wrapper built with null drops
     * every event without error.
     */
    private final ADBannerListener impl;

    public ADBannerListenerWrapper(ADBannerListener impl) {
        this.impl = impl;
    }

    @Override
    public void onBannerLoadSuccess(int adType) {
        if (null != impl) {
            impl.onBannerLoadSuccess(adType);
        }
    }

    @Override
    public void onAdBannerDismissed(int adType) {
        if (null != impl) {
            impl.onAdBannerDismissed(adType);
        }
    }

    @Override
    public void onAdBannerClicked(int adType) {
        if (null != impl) {
            impl.onAdBannerClicked(adType);
        }
    }

    @Override
    public void onLoadBannerAdFailed(int adType) {
        if (null != impl) {
            impl.onLoadBannerAdFailed(adType);
        }
    }

    @Override
    public void onADBannerTick(int adType, long millisUntilFinished) {
        if (null != impl) {
            impl.onADBannerTick(adType, millisUntilFinished);
        }
    }

    @Override
    public void onHideADBanner(int adType) {
        if (null != impl) {
            impl.onHideADBanner(adType);
        }
    }

    @Override
    public void onShowDialog(int adType) {
        if (null != impl) {
            impl.onShowDialog(adType);
        }
    }
}
