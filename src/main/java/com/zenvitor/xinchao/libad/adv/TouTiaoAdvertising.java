/*
 * Loads splash and native banner ads through TTAdSdk and passes the results to the caller's
 * ADListener or ADBannerListener. initADSDK builds the SDK config from an Application. showAD
 * takes its code id from adsParams and puts the SDK's splash view into the caller's container.
 * showBannerAD uses a fixed code id, inflates one of three layouts chosen by the ad's image mode,
 * fills it, and registers it for clicks and impressions. If creating the loader or starting a load
 * throws, either method builds the config again from the activity and reports a failure without
 * retrying. mTTAdNative and adViewGroup hold the latest loader and banner layout, and release()
 * leaves both in place.
 */
package com.zenvitor.xinchao.libad.adv;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.fenroren.commonlib.utils.ListUtils;
import com.zenvitor.xinchao.libad.ADBannerListener;
import com.zenvitor.xinchao.libad.ADInterface;
import com.zenvitor.xinchao.libad.ADListener;
import com.zenvitor.xinchao.libad.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps the last splash loader and the last inflated banner layout in fields, and each call
 * replaces them, so one instance can serve repeated calls.
 */
public class TouTiaoAdvertising
    implements ADInterface {

    /**
     * Shared by initADSDK and by the config rebuilt in both catch blocks, so every SDK config
     * built here carries the same app id.
     */
    private static final String APP_ID = "YOUR_TOUTIAO_APP_ID";
    /**
     * The banner always uses this fixed code id and never reads adsParams, unlike the splash,
     * which takes its id from the caller.
     */
    private static final String TOUTIAO_CODE_ID_BANNER = "YOUR_TOUTIAO_BANNER_CODE_ID";

    /**
     * Layout inflated by the latest showBannerAD. It is overwritten on each load, and nothing in
     * this class removes earlier layouts from their container.
     */
    private LinearLayout adViewGroup;

    /**
     * Builds the SDK config from APP_ID and the app_name string resource, refuses location access
     * through the custom controller, and initialises TTAdSdk. Both catch blocks rebuild this same
     * config, so a change here must be copied to them.
     */
    public static void initADSDK(Application application) {
        //可以用Builder模式 更加方便的设置一些属性
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(APP_ID)
                .useTextureView(false)
                .appName(application.getResources().getString(R.string.app_name))
                .titleBarTheme(1)
                .allowShowNotify(true)
                .allowShowPageWhenScreenLock(true)
                .debug(false)
                .directDownloadNetworkType(4, 3)
                .supportMultiProcess(false)
                .customController(new TTCustomController() {
                    @Override
                    public boolean isCanUseLocation() {
                        // Returning false tells the SDK it may not use location data.
                        return false;
                    }
                })
                .build();

        TTAdSdk.init(application, config);
    }

    /**
     * Maps the flag to the SDK theme status, 1 for dark and 0 for light. It goes through
     * getAdManager(), so the SDK should be initialised first.
     */
    public static void toggleTheme(Context context, boolean isDark) {
        TTAdSdk.getAdManager().setThemeStatus(isDark ? 1 : 0);
    }

    /**
     * Loader for the splash ad. showAD replaces it on every call, while the banner path uses its
     * own local loader.
     */
    private TTAdNative mTTAdNative;

    //开屏广告相关
    @Override
    public void showAD(int timeout, final Activity activity, final ViewGroup viewGroup, HashMap<String, String> adsParams, final ADListener mAdListener) {
        // A missing or empty "splashId" is reported as onAdDismissed, not as a failed load, so the
        // caller moves on as if the splash had finished.
        final String splashId = adsParams.get("splashId");
        if (TextUtils.isEmpty(splashId)) {
            if (mAdListener != null) {
                mAdListener.onAdDismissed();
            }
            return;
        }

        // An exception while creating or loading the ad, such as the SDK not being initialised,
        // lands in the catch. The catch initialises the SDK and reports the load as failed.
        try {
            mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
            // Requests a 1242x1863 image under the caller's code id with deep links allowed. Ad
            // count, orientation, the empty user id and the media extra are passed to the SDK
            // unchanged.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(splashId)
                    .setImageAcceptedSize(1242, 1863)
                    .setSupportDeepLink(true)
                    .setAdCount(2)
                    .setUserID("")
                    .setOrientation(1)
                    .setMediaExtra("media_extra")
                    .build();
            // The timeout argument goes to the SDK as the splash load timeout. The callbacks below
            // run later, outside this try, so exceptions thrown in them do not reach the catch.
            mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
                @Override
                public void onError(int i, String s) {
                    // SDK errors are reported with the source tag "CSJ", and the error code and
                    // message are dropped.
                    if (mAdListener != null) {
                        mAdListener.onLoadAdFailed("CSJ");
                    }
                }

                // A timeout is reported to the listener as a failed load.
                @Override
                public void onTimeout() {
                    if (mAdListener != null) {
                        mAdListener.onLoadAdFailed("CSJ");
                    }
                }

                @Override
                public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                    // A null ad or a null container counts as a failed load, so success is never
                    // reported unless the splash view has been added.
                    if (ttSplashAd == null || viewGroup == null) {
                        if (mAdListener != null) {
                            mAdListener.onLoadAdFailed("CSJ");
                        }
                        return;
                    }

                    //获取SplashView
                    View view = ttSplashAd.getSplashView();
                    //将SplashView 添加到ViewGroup中
                    viewGroup.addView(view);
                    // Success is reported after the view is in the container and before the
                    // interaction listener is attached.
                    if (mAdListener != null) {
                        mAdListener.onLoadSuccess();
                    }
                    //设置SplashView的交互监听器
                    ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                        //该广告被点击
                        @Override
                        public void onAdClicked(View view, int type) {
                            if (mAdListener != null) {
                                mAdListener.onAdClicked();
                            }
                        }

                        //该开屏广告的显示
                        @Override
                        public void onAdShow(View view, int type) {
                        }

                        //用户跳过开屏广告
                        @Override
                        public void onAdSkip() {
                            if (mAdListener != null) {
                                mAdListener.onAdDismissed();
                            }
                        }

                        //开屏广告显示完毕
                        @Override
                        public void onAdTimeOver() {
                            // Running the countdown to its end reports onAdDismissed, just as a
                            // skip does, so the caller cannot tell the two apart.
                            if (mAdListener != null) {
                                mAdListener.onAdDismissed();
                            }
                        }
                    });
                }
            }, timeout);
        }
        catch (Exception e) {
            // Rebuilds the initADSDK config with debug off, but from the activity instead of the
            // Application. The ad is not reloaded, so the next showAD call is the first to use the
            // new SDK state.
            TTAdSdk.init(activity, new TTAdConfig.Builder()
                    .appId(APP_ID)
                    .useTextureView(false)
                    .appName(activity.getResources().getString(R.string.app_name))
                    .titleBarTheme(1)
                    .allowShowNotify(true)
                    .allowShowPageWhenScreenLock(true)
                    .debug(false)
                    .directDownloadNetworkType(4, 3)
                    .supportMultiProcess(false)
                    .customController(new TTCustomController() {
                        @Override
                        public boolean isCanUseLocation() {
                            return false;
                        }
                    })
                    .build());
            if (mAdListener != null) {
                mAdListener.onLoadAdFailed("CSJ");
            }
        }
    }

    //Banner相关
    @Override
    public void showBannerAD(final Activity activity, final ViewGroup viewGroup, HashMap<String, String> adsParams, final ADBannerListener mAdListener) {
        try {
            // Creates a new loader on each call rather than reusing the mTTAdNative field.
            TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
            // Asks for a single native ad of type 1 with a 600x257 image under the fixed banner
            // code id.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(TOUTIAO_CODE_ID_BANNER)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(600, 257)
                    .setNativeAdType(1)
                    .setAdCount(1)
                    .build();

            mTTAdNative.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
                @Override
                public void onError(int i, String s) {
                    if (mAdListener != null) {
                        mAdListener.onLoadBannerAdFailed();
                    }
                }

                @Override
                public void onNativeAdLoad(List<TTNativeAd> list) {
                    // An empty or null result is reported to the listener as a failure.
                    if (ListUtils.isEmpty(list)) {
                        if (mAdListener != null) {
                            mAdListener.onLoadBannerAdFailed();
                        }
                        return;
                    }

                    // Only the first ad in the result is displayed.
                    final TTNativeAd ad = list.get(0);
                    // 图片模式4：三图广告
                    if (ad.getImageMode() == 4) {

                        // Three-image mode: the layout is added to the container at MATCH_PARENT
                        // before its fields are filled. The cast requires the layout's root to be
                        // a LinearLayout.
                        adViewGroup = (LinearLayout) View.inflate(activity, R.layout.include_ad_type_3_img, null);
                        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        viewGroup.addView(adViewGroup, rlp);

                        TextView tvDesc = adViewGroup.findViewById(R.id.tv_ad_desc);
                        // Title and description are joined with no separator, so "Sale" and
                        // "Today" show as "SaleToday".
                        tvDesc.setText(ad.getTitle() + ad.getDescription());

                        // Images 0, 1 and 2 go into img_ad1, img_ad2 and img_ad3, and each is
                        // loaded by Glide only when that TTImage is non-null and valid.
                        if (ad.getImageList() != null && !ad.getImageList().isEmpty()) {
                            TTImage image1 = ad.getImageList().get(0);
                            if (image1 != null && image1.isValid()) {
                                ImageView ivImg = adViewGroup.findViewById(R.id.img_ad1);
                                Glide.with(activity)
                                        .load(image1.getImageUrl())
                                        .into(ivImg);
                            }

                            TTImage image2 = ad.getImageList().get(1);
                            if (image2 != null && image2.isValid()) {
                                ImageView ivImg = adViewGroup.findViewById(R.id.img_ad2);
                                Glide.with(activity)
                                        .load(image2.getImageUrl())
                                        .into(ivImg);
                            }

                            TTImage image3 = ad.getImageList().get(2);
                            if (image3 != null && image3.isValid()) {
                                ImageView ivImg = adViewGroup.findViewById(R.id.img_ad3);
                                Glide.with(activity)
                                        .load(image3.getImageUrl())
                                        .into(ivImg);
                            }
                        }

                        //Close按钮
                        View iconClose = adViewGroup.findViewById(R.id.icon_close_ad);
                        // Tapping close first asks the listener to show its dialog, then hides the
                        // caller's whole container, not just the inflated layout.
                        iconClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mAdListener != null) {
                                    mAdListener.onShowDialog();
                                }
                                viewGroup.setVisibility(View.GONE);
                            }
                        });

                        //可点击的View
                        List<View> list1 = new ArrayList<>();
                        // layout_ad_area is the one view passed to the SDK as clickable.
                        list1.add(adViewGroup.findViewById(R.id.layout_ad_area));

                        // Success is reported when the SDK reports the impression (onAdShow), not
                        // when the ad loads, so onBannerLoadSuccess comes after the layout is on
                        // screen. Creative clicks are ignored.
                        ad.registerViewForInteraction(adViewGroup, list1, null, null, new TTNativeAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, TTNativeAd addata) {
                                if (addata != null && mAdListener != null) {
                                    mAdListener.onAdBannerClicked();
                                }
                            }

                            @Override
                            public void onAdCreativeClick(View view, TTNativeAd addata) {
                            }

                            @Override
                            public void onAdShow(TTNativeAd addata) {
                                if (addata != null && mAdListener != null) {
                                    mAdListener.onBannerLoadSuccess();
                                }
                            }
                        });
                    }
                    else {
                        // 图片模式3：大图，其余为小图
                        adViewGroup = (LinearLayout) View.inflate(activity, ad.getImageMode() == 3 ? R.layout.include_ad_type_big_img : R.layout.include_ad_type_small_img, null);
                        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        viewGroup.addView(adViewGroup, rlp);

                        View iconClose = adViewGroup.findViewById(R.id.icon_close_ad);
                        iconClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mAdListener != null) {
                                    mAdListener.onShowDialog();
                                }
                                viewGroup.setVisibility(View.GONE);
                            }
                        });

                        TextView tvDesc = adViewGroup.findViewById(R.id.tv_ad_desc);
                        tvDesc.setText(ad.getTitle() + ad.getDescription());

                        // Only the first image is loaded, with the same null and validity check as
                        // the three-image branch.
                        if (ad.getImageList() != null && !ad.getImageList().isEmpty()) {
                            TTImage image1 = ad.getImageList().get(0);
                            if (image1 != null && image1.isValid()) {
                                ImageView ivImg = adViewGroup.findViewById(R.id.img_ad1);
                                Glide.with(activity)
                                        .load(image1.getImageUrl())
                                        .into(ivImg);
                            }
                        }

                        List<View> list1 = new ArrayList<>();
                        list1.add(adViewGroup.findViewById(R.id.layout_ad_area));

                        // Registered exactly as in the three-image branch, so click and impression
                        // callbacks reach the listener the same way.
                        ad.registerViewForInteraction(adViewGroup, list1, null, null, new TTNativeAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, TTNativeAd addata) {
                                if (addata != null && mAdListener != null) {
                                    mAdListener.onAdBannerClicked();
                                }
                            }

                            @Override
                            public void onAdCreativeClick(View view, TTNativeAd addata) {
                            }

                            @Override
                            public void onAdShow(TTNativeAd addata) {
                                if (addata != null && mAdListener != null) {
                                    mAdListener.onBannerLoadSuccess();
                                }
                            }
                        });
                    }
                }
            });
        }
        catch (Exception e) {
            // Same fallback as the splash path, but with debug(true). The load is not retried and
            // the listener is told the banner failed.
            TTAdSdk.init(activity, new TTAdConfig.Builder()
                    .appId(APP_ID)
                    .useTextureView(false)
                    .appName(activity.getResources().getString(R.string.app_name))
                    .titleBarTheme(1)
                    .allowShowNotify(true)
                    .allowShowPageWhenScreenLock(true)
                    .debug(true)
                    .directDownloadNetworkType(4, 3)
                    .supportMultiProcess(false)
                    .customController(new TTCustomController() {
                        @Override
                        public boolean isCanUseLocation() {
                            return false;
                        }
                    })
                    .build());
            if (mAdListener != null) {
                // The catch ends in onLoadBannerAdFailed, so the caller gets a failure instead of
                // a banner.
                mAdListener.onLoadBannerAdFailed();
            }
        }
    }

    /**
     * Frees nothing: the splash loader and the inflated banner layout stay referenced.
     */
    @Override
    public void release() {

    }
}
