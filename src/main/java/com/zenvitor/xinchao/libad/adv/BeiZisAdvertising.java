/*
 * Shows BeiZi splash ads through the fusion SDK behind the shared ADInterface; only the splash
 * path and release do any work here. initADSDK must run first, and a static flag turns repeat
 * calls into no-ops. showAD builds a SplashAd whose callbacks feed an inner listener; that
 * listener forwards events to the caller's ADListener and, on a load failure, re-enters showAD
 * until the stored retry limit is reached. Fetch, show and click points are recorded through
 * AdBuriedPointUtil, each tagged with ad type 7. release cancels the current SplashAd and drops
 * it.
 */
package com.zenvitor.xinchao.libad.adv;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.beizi.fusion.AdListener;
import com.beizi.fusion.BeiZiCustomController;
import com.beizi.fusion.BeiZis;
import com.beizi.fusion.SplashAd;
import com.fenroren.commonlib.ad.ADBannerListener;
import com.fenroren.commonlib.ad.flowad.FlowADDataCallback;
import com.fenroren.commonlib.ad.flowad.FlowAdParams;
import com.fenroren.commonlib.ad.flowad.model.FlowAdData;
import com.fenroren.commonlib.ad.flowad.util.BeiZisRetrySpUtil;
import com.fenroren.commonlib.ad.rewardvideo.RewardVideoAdParams;
import com.fenroren.commonlib.utils.CoLogger;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.ScreenUtils;
import com.zenvitor.xinchao.libad.ADInterface;
import com.zenvitor.xinchao.libad.ADListener;
import com.zenvitor.xinchao.libad.ADRewardVideoListener;
import com.zenvitor.xinchao.libad.util.AdBuriedPointUtil;
import com.zenvitor.xinchao.libad.wiget.AdContainer;
import com.zenvitor.xinchao.umenglibrary.OaidHelper;

import java.util.Arrays;
import java.util.HashMap;

public class BeiZisAdvertising implements ADInterface {

    /**
     * Set only after BeiZis.init returns, so a later initADSDK call returns without initialising
     * again.
     */
    private static boolean isInit;

    public static final String APP_ID = "YOUR_BEIZI_APP_ID";
    /**
     * Replaced on every showAD call, retries included; release cancels whichever instance is
     * current.
     */
    private SplashAd splashAd;
    public static void initADSDK(Application application) {
        if (isInit) {
            return;
        }
        // The controller denies the SDK Wi-Fi state, phone state, location and GAID access, and
        // allows only OAID. The OAID value comes from OaidHelper as the last argument.
        BeiZis.init(application, APP_ID, new BeiZiCustomController() {

            // 是否允许SDK主动使用WIFI状态
            @Override
            public boolean isCanUseWifiState() {
                return false;
            }

            // 是否允许SDK主动使用设备状态信息
            @Override
            public boolean isCanUsePhoneState() {
                return false;
            }

            // 是否允许SDK主动使用地理位置信息
            @Override
            public boolean isCanUseLocation() {
                return false;
            }

            // 是否允许SDK使用GAID
            @Override
            public boolean isCanUseGaid() {
                return false;
            }

            // 是否允许SDK使用OAID
            @Override
            public boolean isCanUseOaid() {
                return true;
            }
        }, null, OaidHelper.getOAID());
        isInit = true;
    }

    public static boolean isInit() {
        return isInit;
    }

    @Override
    public void showAD(int ad_time_out, Activity activity, final ViewGroup viewGroup, final HashMap<String, String> args, final ADListener mAdListener) {

        // The limit is read from stored settings on each call; a value of 0 or less turns retries
        // off.
        int maxRetryCount = BeiZisRetrySpUtil.getBeiZisRetryCount(activity);
        // Wraps the caller's listener so that each forwarded event is null-checked. Failures can
        // then be retried before the caller hears of them.
        ADListener innerWithRetryListener = new ADListener() {
            @Override
            public void onLoadSuccess() {
                if (mAdListener != null) {
                    CoLogger.d("倍孜广告 => 成功");
                    mAdListener.onLoadSuccess();
                }
            }

            @Override
            public void onAdDismissed() {
                if (mAdListener != null) {
                    mAdListener.onAdDismissed();
                }
            }

            @Override
            public void onAdClicked() {
                if (mAdListener != null) {
                    mAdListener.onAdClicked();
                }
            }

            @Override
            public void onLoadAdFailed(String error, int adType) {
                // Example: with a limit of 2, the first two failures re-enter showAD silently and
                // the third is passed on to the caller.
                if (maxRetryCount > 0) {
                    if (currentRetryCount < maxRetryCount) {
                        currentRetryCount++;
                        CoLogger.d("倍孜广告 => 加载失败，开始重试，当前重试次数为：" + currentRetryCount + " ，最大重试次数为：" + maxRetryCount);
                        // Re-entering creates a new SplashAd and a new wrapper, which reads the
                        // limit again. The counter lives on the instance and is only ever
                        // incremented, so it carries across separate showAD calls.
                        showAD(ad_time_out, activity, viewGroup, args, mAdListener);
                        return;
                    } else {
                        CoLogger.d("倍孜广告 => 重试" + maxRetryCount + "次，均失败，停止重试");
                    }

                } else {
                    CoLogger.d("倍孜广告 => 加载失败，最大重试次数为：" + currentRetryCount + "，不重试");
                }
                if (mAdListener != null) {
                    // The caller always receives ad type 7 here, whatever type the failing path
                    // passed in.
                    mAdListener.onLoadAdFailed(error, 7);
                }
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                if (mAdListener != null) {
                    mAdListener.onADTick(millisUntilFinished);
                }
            }

            @Override
            public void onHideAD() {
                if (mAdListener != null) {
                    mAdListener.onHideAD();
                }
            }
        };
        // Tags the container with this network's ad type, 7, which every tracking call below also
        // uses.
        if(viewGroup instanceof AdContainer){
            ((AdContainer)viewGroup).bindAdType(7);
        }
        String splashId;
        // args must be non-null; a missing splashId becomes an empty string.
        if (args.get("splashId") != null) {
            splashId = args.get("splashId");
        } else {
            splashId = "";
        }
        // With no slot id, no request is made. The caller is told the ad was dismissed rather than
        // that it failed, so no retry happens.
        if (TextUtils.isEmpty(splashId)) {
            innerWithRetryListener.onAdDismissed();
            return;
        }
        splashAd = new SplashAd(activity, null, splashId.trim(), new AdListener() {
            @Override
            public void onAdLoaded() {
                // A loaded ad with nowhere to show is reported as a load failure, which also goes
                // through the retry path.
                if (viewGroup == null) {
                    innerWithRetryListener.onLoadAdFailed("BEI_ZI", 7);
                    AdBuriedPointUtil.fetchSplashAd(activity,false,7);
                } else {
                    innerWithRetryListener.onLoadSuccess();
                    AdBuriedPointUtil.fetchSplashAd(activity,true,7);
                    splashAd.show(viewGroup);
                }
            }

            @Override
            public void onAdShown() {
                AdBuriedPointUtil.showSplashAd(activity,true,7);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                CoLogger.d("倍孜广告 => 加载失败，errorCode：" + i);
                innerWithRetryListener.onLoadAdFailed("BEI_ZI", 7);
                // Code 9999 and any code not listed count as fetch failures; the four listed codes
                // are recorded as show failures instead.
                if (9999 == i) {
                    AdBuriedPointUtil.fetchSplashAd(activity,false,7);
                } else if (Arrays.asList(5011,40025,101,107).contains(i)) {
                    AdBuriedPointUtil.showSplashAd(activity,false,7);
                } else {
                    AdBuriedPointUtil.fetchSplashAd(activity,false,7);
                }
            }

            @Override
            public void onAdClosed() {
                innerWithRetryListener.onAdDismissed();
            }

            @Override
            public void onAdTick(long l) {
                // Rounds the remaining milliseconds to whole seconds. 400 ms gives 0, which ends
                // the ad as dismissed; 600 ms gives 1.
                int time = Math.round(l / 1000.0F);
                if (time == 0) {
                    innerWithRetryListener.onAdDismissed();
                }
            }

            @Override
            public void onAdClicked() {
                innerWithRetryListener.onAdClicked();
                AdBuriedPointUtil.clickSplashAd(activity,7);
            }
        }, ad_time_out);
        // Width covers the full screen. Height subtracts 128 dp, converted to pixels, from the
        // screen height. ConverUtils converts both values before they are passed to loadAd.
        int width = ConverUtils.px2dp(ScreenUtils.getScreenWidth());
        int height = ConverUtils.px2dp(ScreenUtils.getScreenHeight() - ConverUtils.dp2px(128));
        splashAd.loadAd(width, height);
    }

    /**
     * Retries made so far by this instance; it starts at 0.
     */
    private int currentRetryCount;

    @Override
    public void fetchFlowADDataList(Activity activity, final int numAds, FlowAdParams adParams, FlowADDataCallback adDataCallback) {

    }

    @Override
    public void showBannerAD(Activity activity, final ViewGroup viewGroup, final HashMap<String, String> args, final ADBannerListener mAdListener) {

    }


    @Override
    public void showFlowAd(Activity activity, ViewGroup viewGroup, FlowAdData adInfo, ADBannerListener mAdListener) {

    }

    @Override
    public void showRewardVideoAD(Activity activity, HashMap<String, String> slotMap, final ADRewardVideoListener mAdRewardVideoListener) {

    }

    @Override
    public void showRewardVideoAD(Activity activity, RewardVideoAdParams adParams, ADRewardVideoListener rewardVideoListener) {

    }

    @Override
    public void release() {
        if(splashAd != null){
            // Any Throwable from cancel is printed and swallowed, so release still clears the
            // field. A later call does nothing because the field is then null.
            try {
                splashAd.cancel(null);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            splashAd = null;
        }
    }
}
