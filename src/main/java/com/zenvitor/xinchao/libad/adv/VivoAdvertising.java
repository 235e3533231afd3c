/*
 * Shows splash and banner ads through the Vivo ad SDK and passes its callbacks to ADListener or
 * ADBannerListener. initADSDK initialises VivoAdManager with the app id and turns SDK logging off.
 * showAD builds splash parameters with the caller's timeout and a custom bottom view, then creates
 * and loads a VivoSplashAd. showBannerAD destroys any previous banner, creates a new one, and puts
 * its view into the container when it is shown. Both ads are held in fields, and the failure,
 * dismissal and close callbacks call release(), which clears whichever of the two is present.
 */
package com.zenvitor.xinchao.libad.adv;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import com.zenvitor.xinchao.libad.ADBannerListener;
import com.zenvitor.xinchao.libad.ADInterface;
import com.zenvitor.xinchao.libad.ADListener;
import com.zenvitor.xinchao.libad.R;
import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.vivo.mobilead.util.VOpenLog;

import java.util.HashMap;

public class VivoAdvertising
    implements ADInterface {

    /**
     * Both ads are kept so release() can close the splash and destroy the banner. Each is set to
     * null once freed.
     */
    private VivoSplashAd vivoSplashAd;
    private VivoBannerAd mVivoBanner;

    private static final String APP_ID = "YOUR_VIVO_APP_ID";
    private static final String POS_ID/*广告位Id*/ = "YOUR_VIVO_POS_ID";
    private static final String BANNER_ID = "YOUR_VIVO_BANNER_ID";

    public static void initADSDK(final Application application) {
        VivoAdManager.getInstance().init(application, APP_ID);
        VOpenLog.setEnableLog(false);
    }

    @Override
    public void showAD(int timeout, Activity context, final ViewGroup viewGroup, HashMap<String, String> adsParams, final ADListener mAdListener) {
        //创建开屏广告需要的参数
        SplashAdParams.Builder splashAdParamsBuilder = new SplashAdParams.Builder(POS_ID);
        splashAdParamsBuilder.setFetchTimeout(timeout);//广告超时时间
        splashAdParamsBuilder.setAppTitle("\u5c0f\u7761\u7720");//应用左上角的标题文字
        splashAdParamsBuilder.setSplashOrientation(1);//设置是横版还是竖版广告，1为竖版
        splashAdParamsBuilder.addCustomSplashBottomView(R.layout.layout_splsh_vivo_bottom_view);
        splashAdParamsBuilder.setSupportCustomView(true);
        //实例化开屏广告
        vivoSplashAd = new VivoSplashAd(context, new SplashAdListener() {
            @Override
            public void onADPresent() {
                if (mAdListener != null) {
                    mAdListener.onLoadSuccess();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                if (mAdListener != null) {
                    mAdListener.onLoadAdFailed("Vivo");
                    release();
                }
            }

            @Override
            public void onADDismissed() {
                if (mAdListener != null) {
                    mAdListener.onAdDismissed();
                    release();
                }
            }

            @Override
            public void onADClicked() {
                if (mAdListener != null) {
                    mAdListener.onAdClicked();
                }
            }
        }, splashAdParamsBuilder.build());

        // Starts the request, and results arrive in the listener above. adsParams is not read on
        // this path.
        vivoSplashAd.loadAd();
    }

    @Override
    public void showBannerAD(final Activity context, final ViewGroup viewGroup, HashMap<String, String> adsParams, final ADBannerListener mAdListener) {
        BannerAdParams.Builder builder = new BannerAdParams.Builder(BANNER_ID);

        // Any earlier banner is destroyed before a new one is created, so at most one banner is
        // held at a time.
        if (mVivoBanner != null) {
            mVivoBanner.destroy();
            mVivoBanner = null;
        }
        // The one-element array lets the anonymous listener reach the banner built by this call,
        // even after a later call replaces mVivoBanner.
        final VivoBannerAd[] banner = new VivoBannerAd[1];
        banner[0] = mVivoBanner = new VivoBannerAd(context, builder.build(), new IAdListener() {
            @Override
            public void onAdShow() {
                // The banner view is fetched when it is shown and replaces everything the
                // container held.
                View view = banner[0].getAdView();
                if (view != null && viewGroup != null) {
                    viewGroup.removeAllViews();
                    viewGroup.addView(view);
                }
                if (mAdListener != null) {
                    mAdListener.onBannerLoadSuccess();
                }
            }

            @Override
            public void onAdFailed(VivoAdError error) {
                if (mAdListener != null) {
                    mAdListener.onLoadBannerAdFailed();
                    // Because release() clears both fields, a banner failure also closes any
                    // splash ad still held by this instance.
                    release();
                }
            }

            @Override
            public void onAdReady() {
            }

            @Override
            public void onAdClick() {
                if (mAdListener != null) {
                    mAdListener.onAdBannerClicked();
                }
            }

            @Override
            public void onAdClosed() {
                if (mAdListener != null) {
                    // Closing the banner reports a dismissal and then releases both ads, the same
                    // way a failure does.
                    mAdListener.onAdBannerDismissed();
                    release();
                }
            }
        });
    }

    /**
     * 释放资源
     */
    @Override
    public void release() {
        // Null checks make release() safe to call repeatedly. Each ad is freed once and its field
        // cleared.
        if (vivoSplashAd != null) {
            vivoSplashAd.close();
            vivoSplashAd = null;
        }

        if (mVivoBanner != null) {
            mVivoBanner.destroy();
            mVivoBanner = null;
        }
    }
}
