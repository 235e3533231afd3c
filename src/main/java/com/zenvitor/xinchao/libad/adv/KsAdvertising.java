/*
 * Adapts the KsAdSDK to the app's ADInterface by loading one feed ad into a banner container and a
 * splash-screen ad into a given view group. initADSDK, toggleTheme and both ad methods call
 * ensureInit, which starts the SDK with an OAID provider and privacy switches and applies a theme
 * once init succeeds. Ad requests are wrapped in a Runnable that runs only from the init success
 * callback. SDK callbacks become calls on the caller's banner or splash listener, and some splash
 * outcomes are also recorded through AdBuriedPointUtil. The activity is checked again inside the
 * asynchronous load callbacks before any view is built.
 */
package com.zenvitor.xinchao.libad.adv;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.fenroren.commonlib.ad.ADBannerListener;
import com.fenroren.commonlib.ad.flowad.FlowADDataCallback;
import com.fenroren.commonlib.ad.flowad.FlowAdParams;
import com.fenroren.commonlib.ad.flowad.model.FlowAdData;
import com.fenroren.commonlib.ad.rewardvideo.RewardVideoAdParams;
import com.fenroren.commonlib.utils.CoLogger;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.ListUtils;
import com.zenvitor.xinchao.libad.ADInterface;
import com.zenvitor.xinchao.libad.ADListener;
import com.zenvitor.xinchao.libad.ADRewardVideoListener;
import com.zenvitor.xinchao.libad.util.AdBuriedPointUtil;
import com.zenvitor.xinchao.libad.wiget.AdContainer;
import com.zenvitor.xinchao.umenglibrary.OaidHelper;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsInitCallback;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.SdkConfig;

import java.util.HashMap;
import java.util.List;

public class KsAdvertising implements ADInterface {

    /**
     * Passed as the SDK application id each time ensureInit builds an SdkConfig.
     */
    public static final String APP_ID = "YOUR_KS_APP_ID";

    /**
     * Passes no callback, so a successful init only applies the theme inside ensureInit, and an
     * init failure is dropped.
     */
    public static void initADSDK(Application context) {
        ensureInit(context, null);
    }

    /**
     * Builds and submits the SDK config only when the SDK's init flag is false, then forwards the
     * result to the optional callback.
     */
    private static void ensureInit(Context context, final KsInitCallback callback) {
        // When the flag is already set, the callback runs at once on the calling thread and no
        // config is built.
        if (KsAdSDK.sHasInit.get()) {
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }
        KsAdSDK.init(context, new SdkConfig.Builder()
                .appId(APP_ID)
                .appName("小睡眠")
                .debug(false)
                .showNotification(true)
                .nightThemeStyleAssetsFileName("ks_adsdk_night_styles.xml")
                .customController(new KsCustomController() {

                    // 向SDK传入OAID，取不到时传空串
                    @Override
                    public String getOaid() {
                        String oaid = OaidHelper.getOAID();
                        return TextUtils.isEmpty(oaid) ? "" : oaid;
                    }

                    // 控制是否允许SDK采集以下信息
                    @Override
                    public boolean canReadInstalledPackages() {
                        // Each switch below returns false except canUseOaid, so of these sources
                        // only OAID is allowed.
                        return false;
                    }

                    @Override
                    public boolean canReadLocation() {
                        return false;
                    }

                    @Override
                    public boolean canUseMacAddress() {
                        return false;
                    }

                    @Override
                    public boolean canUseNetworkState() {
                        return false;
                    }

                    @Override
                    public boolean canUseOaid() {
                        return true;
                    }

                    @Override
                    public boolean canUsePhoneState() {
                        return false;
                    }

                    @Override
                    public boolean canUseStoragePermission() {
                        return false;
                    }
                }).setInitCallback(new KsInitCallback() {
                    @Override
                    public void onSuccess() {
                        // The theme comes from the system dark-mode state and is set before the
                        // caller's callback, so a callback that sets its own theme (as toggleTheme
                        // does) overrides it.
                        KsAdvertising.callChangeAdTheme(DarkThemeUtils.isDarkMode());
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (callback != null) {
                            callback.onFail(code, msg);
                        }
                    }
                }).build());
    }

    /**
     * If the SDK is not yet initialized, dark mode reports false and isDark is true, then init
     * success first sets mode 0 and this callback then sets mode 1, so isDark wins. On init
     * failure the theme is left unchanged.
     */
    public static void toggleTheme(Context context, final boolean isDark) {
        ensureInit(context, new KsInitCallback() {
            @Override
            public void onSuccess() {
                KsAdvertising.callChangeAdTheme(isDark);
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    public static void callChangeAdTheme(boolean isDark) {
        // Maps the flag to the SDK theme mode: true gives 1 and false gives 0.
        KsAdSDK.setThemeMode(isDark ? 1 : 0);
    }

    @Override
    public void fetchFlowADDataList(Activity context, int loadSize, FlowAdParams flowAdParams, FlowADDataCallback mFlowADDataCallback) {
    }

    @Override
    public void showBannerAD(Activity context, ViewGroup viewGroup, HashMap<String, String> map, ADBannerListener mAdListener) {
        // A null, destroyed or finishing activity returns without notifying the listener.
        if (isActivityDestroyed(context)) {
            return;
        }
        // The placement id comes from the "adId" map entry and must parse as a long. For example
        // "abc" throws NumberFormatException and, like a missing entry, ends in onHideADBanner
        // rather than in a load failure.
        String adIdStr = map.get("adId");
        if (TextUtils.isEmpty(adIdStr)) {
            if (mAdListener != null) {
                mAdListener.onHideADBanner(8);
            }
            return;
        }
        final long adId;
        try {
            adId = Long.parseLong(adIdStr);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            if (mAdListener != null) {
                mAdListener.onHideADBanner(8);
            }
            return;
        }
        // The request is deferred so it runs only after ensureInit reports success. That is
        // immediate when the SDK is already initialized, and otherwise happens later from the init
        // callback.
        final Runnable action = new Runnable() {
            @Override
            public void run() {
                KsScene scene = new KsScene.Builder(adId)
                        .adNum(1) // 请求广告的数量
                        .build();
                KsLoadManager loadManager = KsAdSDK.getLoadManager();
                // A missing load manager is reported as a load failure before any request is made.
                if (loadManager == null) {
                    if (mAdListener != null) {
                        mAdListener.onLoadBannerAdFailed(8);
                    }
                    return;
                }
                loadManager.loadFeedAd(scene, new KsLoadManager.FeedAdListener() {
                    @Override
                    public void onError(int code, String msg) {
                        CoLogger.d("积分中心-信息流广告，快手，加载失败，code：" + code + "，msg：" + msg);
                        if (mAdListener != null) {
                            mAdListener.onLoadBannerAdFailed(8);
                        }
                    }

                    @Override
                    public void onFeedAdLoad(List<KsFeedAd> list) {
                        // The feed result arrives asynchronously, so the activity is checked again
                        // before a view is created from it.
                        if (isActivityDestroyed(context)) {
                            return;
                        }
                        if (ListUtils.isEmpty(list)) {
                            if (mAdListener != null) {
                                mAdListener.onLoadBannerAdFailed(8);
                            }
                            return;
                        }

                        // Only the first ad is used, which matches adNum(1) in the scene.
                        final KsFeedAd mKsFeedAd = list.get(0);

                        // 控制视频播放配置
                        KsAdVideoPlayConfig videoPlayConfig = new KsAdVideoPlayConfig.Builder()
                                // 视频播放默认静音
                                .videoSoundEnable(false)
                                .videoAutoPlayType(1)
                                .dataFlowAutoStart(false)
                                .build();
                        mKsFeedAd.setVideoPlayConfig(videoPlayConfig);

                        mKsFeedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked() {
                                if (mAdListener != null) {
                                    mAdListener.onAdBannerClicked(8);
                                }
                            }

                            @Override
                            public void onAdShow() {
                                // Success is reported when the ad is shown rather than when it
                                // loads, so onBannerLoadSuccess waits for display.
                                if (mAdListener != null) {
                                    mAdListener.onBannerLoadSuccess(8);
                                }
                            }

                            @Override
                            public void onDislikeClicked() {
                                // Dislike empties the whole container and then fires
                                // onAdBannerDismissed followed by onShowDialog, in that order.
                                viewGroup.removeAllViews();
                                if (mAdListener != null) {
                                    mAdListener.onAdBannerDismissed(8);
                                }
                                if (mAdListener != null) {
                                    mAdListener.onShowDialog(8);
                                }
                            }

                            @Override
                            public void onDownloadTipsDialogShow() {

                            }

                            @Override
                            public void onDownloadTipsDialogDismiss() {

                            }
                        });
                        View view = mKsFeedAd.getFeedView(context);
                        // A view that already has a parent is skipped, because addView throws
                        // IllegalStateException for an attached child. Otherwise the container is
                        // emptied first so it holds only this ad.
                        if (view != null && view.getParent() == null) {
                            viewGroup.removeAllViews();
                            viewGroup.addView(view);
                        }
                    }
                });
            }
        };
        // Init failure maps to onLoadBannerAdFailed, the same signal as an SDK load error.
        ensureInit(context, new KsInitCallback() {
            @Override
            public void onSuccess() {
                action.run();
            }

            @Override
            public void onFail(int code, String msg) {
                if (mAdListener != null) {
                    mAdListener.onLoadBannerAdFailed(8);
                }
            }
        });
    }

    @Override
    public void showFlowAd(Activity context, ViewGroup viewContainer, FlowAdData itemData, ADBannerListener mAdListener) {
    }

    @Override
    public void showRewardVideoAD(Activity context, HashMap<String, String> map, ADRewardVideoListener mADRewardVideoListener) {

    }

    @Override
    public void showRewardVideoAD(Activity context, RewardVideoAdParams rewardVideoAdParams, ADRewardVideoListener mADRewardVideoListener) {

    }

    @Override
    public void showAD(int type, Activity context, ViewGroup viewGroup, HashMap<String, String> map, ADListener mAdListener) {
        // AdContainer instances are tagged with 8 before any id check, so the tag is set even when
        // the request ends early.
        if (viewGroup instanceof AdContainer) {
            ((AdContainer) viewGroup).bindAdType(8);
        }
        // A missing or non-numeric "splashId" is reported through onAdDismissed, not as a failure,
        // so the caller continues as if the splash had ended.
        String splashIdStr = map.get("splashId");
        if (TextUtils.isEmpty(splashIdStr)) {
            if (mAdListener != null) {
                mAdListener.onAdDismissed();
            }
            return;
        }
        final long splashId;
        try {
            splashId = Long.parseLong(splashIdStr);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            if (mAdListener != null) {
                mAdListener.onAdDismissed();
            }
            return;
        }
        final Runnable action = new Runnable() {
            @Override
            public void run() {
                // Unlike the banner scene, no ad count is set here.
                KsScene scene = new KsScene.Builder(splashId)
                        .build();

                KsLoadManager loadManager = KsAdSDK.getLoadManager();
                if (loadManager == null) {
                    if (mAdListener != null) {
                        mAdListener.onLoadAdFailed("KS", 8);
                    }
                    return;
                }
                loadManager.loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
                    @Override
                    public void onError(int code, String msg) {
                        CoLogger.d("开屏广告，快手，加载失败，code：" + code + "，msg：" + msg);
                        if (mAdListener != null) {
                            mAdListener.onLoadAdFailed("KS", 8);
                        }
                        // Only these four codes also record an event: 40002 and 40004 through
                        // showSplashAd with false, and 100002 and 40003 through fetchSplashAd with
                        // false. Any other code is only logged and passed to the listener.
                        if (code == 40002 || code == 40004) {
                            AdBuriedPointUtil.showSplashAd(context, false, 8);
                        } else if (code == 100002 || code == 40003) {
                            AdBuriedPointUtil.fetchSplashAd(context, false, 8);
                        }
                    }

                    @Override
                    public void onRequestResult(int adNumber) {
                        CoLogger.d("开屏广告，快手成功 => 填充数量：" + adNumber);
                        // The fill count alone decides the signal here: for example 0 reports
                        // onLoadAdFailed, while 1 reports onLoadSuccess.
                        if (adNumber <= 0) {
                            if (mAdListener != null) {
                                mAdListener.onLoadAdFailed("KS", 8);
                            }
                        } else {
                            if (mAdListener != null) {
                                mAdListener.onLoadSuccess();
                            }
                        }
                    }

                    @Override
                    public void onSplashScreenAdLoad(final KsSplashScreenAd ksSplashScreenAd) {
                        // The load result is asynchronous, so the activity is checked again before
                        // getView uses it as a context.
                        if (isActivityDestroyed(context)) {
                            return;
                        }
                        if (ksSplashScreenAd == null) {
                            if (mAdListener != null) {
                                mAdListener.onLoadAdFailed("KS", 8);
                            }
                            return;
                        }
                        // Show end and skip both map to onAdDismissed, so the caller gets the same
                        // completion signal either way. Click and skip also record events, and a
                        // show error maps to onLoadAdFailed.
                        KsSplashScreenAd.SplashScreenAdInteractionListener mSplashScreenAdInteractionListener = new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                            @Override
                            public void onAdClicked() {
                                if (mAdListener != null) {
                                    mAdListener.onAdClicked();
                                }
                                AdBuriedPointUtil.clickSplashAd(context, 8);
                            }

                            @Override
                            public void onAdShowError(int code, String extra) {
                                if (mAdListener != null) {
                                    mAdListener.onLoadAdFailed("KS", 8);
                                }
                            }

                            @Override
                            public void onAdShowStart() {

                            }

                            @Override
                            public void onAdShowEnd() {
                                if (mAdListener != null) {
                                    mAdListener.onAdDismissed();
                                }
                            }

                            @Override
                            public void onSkippedAd() {
                                if (mAdListener != null) {
                                    mAdListener.onAdDismissed();
                                }
                                AdBuriedPointUtil.skipSplashAd(context, 8);
                            }

                            @Override
                            public void onDownloadTipsDialogShow() {

                            }

                            @Override
                            public void onDownloadTipsDialogDismiss() {

                            }

                            @Override
                            public void onDownloadTipsDialogCancel() {

                            }
                        };

                        // The view fills the container on both axes and is appended without
                        // clearing viewGroup first, unlike the banner path. A null view counts as
                        // a load failure.
                        View view = ksSplashScreenAd.getView(context, mSplashScreenAdInteractionListener);
                        if (view != null) {
                            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            view.setLayoutParams(layoutParams);
                            viewGroup.addView(view);
                        } else {
                            if (mAdListener != null) {
                                mAdListener.onLoadAdFailed("KS", 8);
                            }
                        }
                    }
                });
            }
        };
        // Init failure maps to onLoadAdFailed with "KS" and 8, the same signal as an SDK load
        // error.
        ensureInit(context, new KsInitCallback() {
            @Override
            public void onSuccess() {
                action.run();
            }

            @Override
            public void onFail(int code, String msg) {
                if (mAdListener != null) {
                    mAdListener.onLoadAdFailed("KS", 8);
                }
            }
        });
    }

    @Override
    public void release() {

    }

    /**
     * A null activity counts as destroyed, and so does one that is only finishing, so callers stop
     * before they touch its views.
     */
    private boolean isActivityDestroyed(Activity activity) {
        if (activity == null) {
            return true;
        }
        return activity.isDestroyed() || activity.isFinishing();
    }

}
