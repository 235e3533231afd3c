/*
 * Adapts the GDT splash ad to ADInterface by forwarding SplashADListener callbacks onto the
 * ADListener and tagging failures as "GDT". initADSDK registers APP_ID with GDTADManager for the
 * application. showAD creates a SplashAD for the map's "splashId" and fetches it straight into the
 * container. showBannerAD and release have empty bodies, so the SplashAD stays in its field until
 * the next showAD replaces it.
 */
package com.zenvitor.xinchao.libad.adv;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.zenvitor.xinchao.libad.ADBannerListener;
import com.zenvitor.xinchao.libad.ADInterface;
import com.zenvitor.xinchao.libad.ADListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;

public class TenecntAdvertising implements ADInterface {
    private static final String APP_ID = "YOUR_GDT_APP_ID";
    private SplashAD splashAD;

    public static void initADSDK(final Application application) {
        GDTADManager.getInstance().initWith(application, APP_ID);
    }

    @Override
    public void showBannerAD(Activity context, ViewGroup viewGroup, HashMap<String, String> map, ADBannerListener mAdListener) {
    }

    @Override
    public void showAD(int ad_time_out, Activity context, ViewGroup viewGroup, HashMap<String, String> map, final ADListener mAdListener) {
        // A missing or empty id sends onAdDismissed rather than onLoadAdFailed, and no SDK request
        // is made.
        String splashId = map.get("splashId");
        if (TextUtils.isEmpty(splashId)) {
            if (mAdListener != null) {
                mAdListener.onAdDismissed();
            }
            return;
        }
        splashAD = new SplashAD(context, splashId,
                new SplashADListener() {
                    @Override
                    public void onADDismissed() {
                        if (mAdListener != null) {
                            mAdListener.onAdDismissed();
                        }
                    }

                    @Override
                    public void onNoAD(AdError error) {
                        if (mAdListener != null) {
                            mAdListener.onLoadAdFailed("GDT");
                        }
                    }

                    // Both onADPresent and onADLoaded call onLoadSuccess, so one splash can report
                    // success twice.
                    @Override
                    public void onADPresent() {
                        if (mAdListener != null) {
                            mAdListener.onLoadSuccess();
                        }
                    }

                    @Override
                    public void onADClicked() {
                        if (mAdListener != null) {
                            mAdListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onADTick(long millisUntilFinished) {
                        // The remaining time is passed on unchanged.
                        if (mAdListener != null) {
                            mAdListener.onADTick(millisUntilFinished);
                        }
                    }

                    // Exposure is not forwarded to the listener.
                    @Override
                    public void onADExposure() {

                    }

                    @Override
                    public void onADLoaded(long expireTimeMillis) {
                        if (mAdListener != null) {
                            mAdListener.onLoadSuccess();
                        }
                    }
                },
                ad_time_out);
        // Fetches and displays in one step inside viewGroup; every callback above is driven by the
        // SDK from here.
        splashAD.fetchAndShowIn(viewGroup);
    }

    @Override
    public void release() {
    }
}
