/*
 * Runs a splash-screen advertisement on top of a given RelativeLayout, then fades that layout out
 * when the ad is done. loadAD either shows a server-configured launch image with its own
 * countdown, or asks getThirdAdId for a platform id and passes it to loadThirdAd, which starts one
 * of two SDK splash requests. Every path ends by posting runnableSplash on the shared handler.
 * runnableSplash plays its exit animation only once, guarded by splashIsClose, and then calls the
 * OnLoadFinishListener. Loaders that manage to show something remove any pending runnableSplash,
 * so the fallback close posted by cancelAdLoad fires only when nothing appears in time.
 * retryCount, splashIsClose and the two id-list positions are never reset, so one instance serves
 * one splash.
 */
package com.ixlanex.brainmusic.advertising;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.MainThread;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.github.sahasbhop.apngview.ApngDrawable;
import com.github.sahasbhop.apngview.ApngImageLoader;
import com.github.sahasbhop.apngview.assist.ApngImageLoaderCallback;
import com.github.sahasbhop.apngview.assist.ApngImageLoadingListener;
import com.priteza.fenroren.library.advertising.FenroRenADUtils;
import com.priteza.fenroren.library.base.ServerAdConfig;
import com.priteza.fenroren.library.utils.ListUtils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.WebViewActivity;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.ScrollPic;
import com.ixlanex.brainmusic.utils.AppJumpUtils;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.utils.RandomEngine;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class AdvertisingHelper {
    /**
     * Created without a Looper argument, so the helper must be built on a thread that has one,
     * normally the main thread. All countdown and close tasks run there.
     */
    private Handler handler = new Handler();
    private ImageView imgAD;
    private TextView tvSplashAdSkip;
    /**
     * Countdown start value. runAdTimerNextSecond shows 3, 2 and 1, each for about a second,
     * before it closes the splash.
     */
    private int adSecond = 4;
    private Activity context;
    private RelativeLayout splashView;
    private ApngDrawable apngDrawable;
    /**
     * Used both as the fetch timeout passed to each SDK request and as the delay of the fallback
     * close in cancelAdLoad.
     */
    private static final int AD_TIME_OUT = 3000;
    /**
     * Shared by both SDK failure handlers. It allows at most three re-picks of a platform in
     * total, counted across both SDKs.
     */
    private int retryCount = 0;
    /**
     * Makes sure the ad container gets the status-bar top margin only once, whichever loader runs
     * first. setHasSetAdMargin lets a caller mark it as already done.
     */
    private boolean hasSetAdMargin = false;


    /**
     * Each run either closes or counts down one step. Starting from 4, the runs show 3, 2 and 1
     * one second apart. The run after that sees 1 and posts runnableSplash, so the image stays
     * about three seconds after the first post.
     */
    private Runnable runAdTimerNextSecond = new Runnable() {
        @Override
        public void run() {
            if (adSecond == 1) {
                handler.post(runnableSplash);
            } else {
                tvSplashAdSkip.setVisibility(View.VISIBLE);
                adSecond--;
                tvSplashAdSkip.setText(context.getString(R.string.str_ad_jump_time, adSecond));
                handler.postDelayed(runAdTimerNextSecond, 1000);
            }
        }
    };
    /**
     * Platform ids in ad_index order, used by the rotation mode of getThirdAdId. It is filled once
     * per helper and then reused on every retry.
     */
    private List<Integer> adIdlist = new ArrayList<>();

    /**
     * Exceptions from FenroRenADUtils.init are printed and swallowed, so building the helper does
     * not fail because of them.
     */
    public AdvertisingHelper(Activity context, RelativeLayout splashView) {
        this.context = context;
        this.splashView = splashView;
        try {
            FenroRenADUtils.init(context.getApplication());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The server launch image wins only if the image URL is non-empty and the stored
     * "disable.advertising" flag is still 0. Any other value sends the call to the third-party
     * path.
     */
    public void loadAD(ScrollPic versionData) {
        //如果开启广告开关则直接加载启动页，否则尝试加载第三方广告
        if (versionData.getLaunch_screen() != null &&
                !TextUtils.isEmpty(versionData.getLaunch_screen().getImg()) &&
                0 == BaseApplicationLike.getInstance().sp.getInt("disable.advertising", 0)) {
            onLoadSplashAD(versionData.getLaunch_screen());
        } else {
            loadThirdAd(getThirdAdId());
        }
    }

    /**
     * Lets the caller report that the ad container margin is already applied, so neither loader
     * shifts it again.
     */
    public void setHasSetAdMargin(boolean hasSetAdMargin) {
        this.hasSetAdMargin = hasSetAdMargin;
    }

    /**
     * Set to true by the first run of runnableSplash and never cleared. Every loader and callback
     * checks it so that nothing is shown after the exit animation has begun.
     */
    private boolean splashIsClose;

    /**
     * 加载服务器配置的启动页广告
     */
    private void onLoadSplashAD(final ScrollPic.LaunchScreenBean launchScreenBean) {

        if (splashView == null)
            return;

        // These views are looked up again on each call. imgAD and tvSplashAdSkip are kept in
        // fields because the countdown and the Glide callback use them later.
        imgAD = splashView.findViewById(R.id.img_splash_ad);
        tvSplashAdSkip = splashView.findViewById(R.id.tv_skip_timer);
        final View viewBgMask = splashView.findViewById(R.id.layout_splash_ad_mask);
        final ImageView imgLogoMask = splashView.findViewById(R.id.img_splash_logo);
        // Skipping stops the countdown first, so a pending tick cannot post a second close. The
        // close itself is also ignored once splashIsClose is set.
        tvSplashAdSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.removeCallbacks(runAdTimerNextSecond);
                handler.post(runnableSplash);
            }
        });

        // An img_apng value of 1 sends the URL to the APNG loader. Any other value loads it as a
        // normal drawable through Glide.
        if (launchScreenBean.getImg_apng() == 1) {
            //使用图片框架加载apng
            ApngImageLoader.getInstance().displayImage(launchScreenBean.getImg(), imgAD,
                    new ApngImageLoadingListener(context,
                            Uri.parse(launchScreenBean.getImg()), new ApngImageLoaderCallback() {
                        @Override
                        public void onLoadFinish(boolean success, String uri, View view) {
                            // On failure, or when no APNG drawable ends up in the view, the method
                            // returns without showing anything. A close posted earlier, for
                            // example by cancelAdLoad, is left in place.
                            if (!success) {
                                return;
                            }
                            apngDrawable = ApngDrawable.getFromView(imgAD);
                            if (apngDrawable == null) {
                                return;
                            }
                            //移除结束页面
                            handler.removeCallbacks(runnableSplash);
                            // The pending close is removed before this check. A late load
                            // therefore still cancels the fallback timer, even when the splash has
                            // already started closing.
                            if (splashIsClose) {
                                return;
                            }
                            viewBgMask.setVisibility(View.VISIBLE);
                            imgLogoMask.setVisibility(View.VISIBLE);
                            // A meta object takes priority over the URL. With neither a meta
                            // object nor a URL, the click is only logged and the countdown keeps
                            // running.
                            imgAD.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (launchScreenBean.getMeta() != null) {
                                        AppJumpUtils.jump(context, launchScreenBean.getMeta(), false, null, launchScreenBean.getUrl());
                                        handler.removeCallbacks(runAdTimerNextSecond);
                                        handler.post(runnableSplash);
                                    } else {
                                        // This branch only logs urlEmpty=1. The splash is not
                                        // closed, so the countdown still decides when it ends.
                                        if (TextUtils.isEmpty(launchScreenBean.getUrl())) {
                                            Map<String, String> params = new HashMap<>();
                                            params.put("launch_screen_id", String.valueOf(launchScreenBean.getId()));
                                            params.put("desc", launchScreenBean.getDesc());
                                            params.put("urlEmpty", "1");
                                            MobclickAgent.onEvent(context, "launch_screen_click_count", params);
                                        } else {
                                            Map<String, String> params = new HashMap<>();
                                            params.put("launch_screen_id", String.valueOf(launchScreenBean.getId()));
                                            params.put("desc", launchScreenBean.getDesc());
                                            params.put("urlEmpty", "0");
                                            MobclickAgent.onEvent(context, "launch_screen_click_count", params);
                                            context.startActivity(new Intent(context, WebViewActivity.class)
                                                    .putExtra("webViewUrl", launchScreenBean.getUrl()));
                                            handler.removeCallbacks(runAdTimerNextSecond);
                                            handler.post(runnableSplash);
                                        }
                                    }
                                }
                            });
                            // The show event is logged once per successful load, before the
                            // countdown and the animation start.
                            Map<String, String> params = new HashMap<>();
                            params.put("launch_screen_id", String.valueOf(launchScreenBean.getId()));
                            params.put("desc", launchScreenBean.getDesc());
                            MobclickAgent.onEvent(context, "launch_screen_show_count", params);
                            handler.post(runAdTimerNextSecond);
                            // The animation starts only here. runnableSplash stops it again when
                            // its exit animation ends.
                            apngDrawable.start();
                        }
                    }));
        } else {
            // The image is loaded into a SimpleTarget instead of straight into imgAD, so the
            // masks, the click handler and the countdown can all be set up in one place once the
            // drawable is ready.
            Glide.with(context)
                    .load(launchScreenBean.getImg())
                    .transition(new DrawableTransitionOptions().crossFade(1000))
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            //移除结束页面
                            handler.removeCallbacks(runnableSplash);
                            if (splashIsClose) {
                                return;
                            }
                            // When imgAD is null, nothing is shown or logged, but the countdown
                            // below still starts and closes the splash later.
                            if (imgAD != null) {
                                viewBgMask.setVisibility(View.VISIBLE);
                                imgLogoMask.setVisibility(View.VISIBLE);
                                imgAD.setImageDrawable(resource);
                                imgAD.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (launchScreenBean.getMeta() != null) {
                                            AppJumpUtils.jump(context, launchScreenBean.getMeta(), false, null, launchScreenBean.getUrl());
                                            handler.removeCallbacks(runAdTimerNextSecond);
                                            handler.post(runnableSplash);
                                        } else {
                                            if (TextUtils.isEmpty(launchScreenBean.getUrl())) {
                                                Map<String, String> params = new HashMap<>();
                                                params.put("launch_screen_id", String.valueOf(launchScreenBean.getId()));
                                                params.put("desc", launchScreenBean.getDesc());
                                                params.put("urlEmpty", "1");
                                                MobclickAgent.onEvent(context, "launch_screen_click_count", params);
                                            } else {
                                                Map<String, String> params = new HashMap<>();
                                                params.put("launch_screen_id", String.valueOf(launchScreenBean.getId()));
                                                params.put("desc", launchScreenBean.getDesc());
                                                params.put("urlEmpty", "0");
                                                MobclickAgent.onEvent(context, "launch_screen_click_count", params);
                                                context.startActivity(new Intent(context, WebViewActivity.class)
                                                        .putExtra("webViewUrl", launchScreenBean.getUrl()));
                                                handler.removeCallbacks(runAdTimerNextSecond);
                                                handler.post(runnableSplash);
                                            }
                                        }
                                    }
                                });

                                Map<String, String> params = new HashMap<>();
                                params.put("launch_screen_id", String.valueOf(launchScreenBean.getId()));
                                params.put("desc", launchScreenBean.getDesc());
                                MobclickAgent.onEvent(context, "launch_screen_show_count", params);
                            }
                            // Posted outside the null check, so the splash still closes after the
                            // countdown when imgAD is missing.
                            handler.post(runAdTimerNextSecond);
                        }
                    });
        }
    }

    /**
     * 加载第三方广告
     */
    private void loadThirdAd(int adId) {
        // Retries coming from SDK callbacks can arrive after the splash has closed. This check
        // stops them from starting a new request.
        if (splashIsClose) {
            return;
        }
        // An id of -1 closes the splash right away.
        if (adId == -1) {
            // 不展示第三方广告
            handler.post(runnableSplash);
            return;
        }
        // Ids 1 and 2 select the two SDKs. If the matching FenroRenADUtils check is false, nothing
        // is requested, and the splash waits for a close posted elsewhere.
        switch (adId) {
            case 1:
                if (FenroRenADUtils.isToutiaoAd())
                    loadToutiaoAd();
                break;
            case 2:
                if (FenroRenADUtils.isTencentAd())
                    loadTencentSplash();
                break;
            // Any other id, including the 0 that getThirdAdId returns when it has no config, draws
            // 1, 2 or 3. A draw of 3 lands here again and draws once more.
            default:
                // 随机选择第三方广告
                loadThirdAd(new Random().nextInt(3) + 1);
                break;
        }
    }

    /**
     * Reads the platform's own status_bar_height dimension by name and returns it in pixels.
     */
    private static int getStatusBarHeight(Context context) {
        Resources r = context.getResources();
        int resourceId = r.getIdentifier("status_bar_height", "dimen", "android");
        return r.getDimensionPixelSize(resourceId);
    }

    /**
     * Next index into the stored id list in sequential mode. It advances by one on each load
     * attempt and is never reset.
     */
    private int tencentIdsPosition = 0;

    private void loadTencentSplash() {
        if (splashView == null)
            return;
        // When FenroRenUtils.adH() is true, the method returns before any request, so no ad
        // appears from this path.
        if (FenroRenUtils.adH()) {
            return;
        }
        RelativeLayout adLayout = splashView.findViewById(R.id.layout_ad_pangolin);
        // On KitKat and later, the ad container's top margin is increased by the status-bar
        // height. The original left, right and bottom margins are kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !hasSetAdMargin) {
            ViewGroup.MarginLayoutParams adLayoutParams = (ViewGroup.MarginLayoutParams) adLayout.getLayoutParams();
            adLayoutParams.setMargins(adLayoutParams.leftMargin, adLayoutParams.topMargin + getStatusBarHeight(context), adLayoutParams.rightMargin, adLayoutParams.bottomMargin);
            hasSetAdMargin = true;
        }
        Log.i("FenroRenAd", "loading TencentAd");
        // The id list comes from a JSON array string in preferences. The "[]" default parses to an
        // empty list.
        List<String> splashIds = JSON.parseArray(BaseApplicationLike.getInstance().sp.getString(
                "TENCENT_SPLASH_ID_LIST_ON_SERVER", "[]"), String.class);
        final String splashId;
        // With no stored ids, a built-in id is used instead.
        if (ListUtils.isEmpty(splashIds)) {
            splashId = "YOUR_TENCENT_SPLASH_ID";
        } else {
            String random = BaseApplicationLike.getInstance().sp.getString("TENCENT_SPLASH_ID_LIST_RANDOM", "0");
            // A stored value of "1" picks any id at random on each attempt. Any other value walks
            // the list in order.
            if ("1".equals(random)) {
                int i = new Random().nextInt(splashIds.size());
                splashId = splashIds.get(i);
            } else {
                // Once every id in the list has been tried, the method returns without a request.
                // Example: with two ids, the first attempt uses index 0, a retry uses index 1, and
                // a third attempt stops here.
                if (tencentIdsPosition >= splashIds.size())
                    return;
                if (tencentIdsPosition > 0) {
                    MobclickAgent.onEvent(context, "tencent_splash_ad_load_retry");
                }
                splashId = splashIds.get(tencentIdsPosition);
                tencentIdsPosition++;
            }
        }
        Log.i("FenroRenAd", "loading TencentAd splashId:" + splashId);
        try {
            // The ad is fetched and shown directly in adLayout with a 3000 ms timeout. Exceptions
            // thrown while setting it up are caught, and nothing else happens.
            new SplashAD(context, splashId, new SplashADListener() {

                @Override
                public void onADDismissed() {

                    handler.post(runnableSplash);
                }

                @Override
                public void onNoAD(AdError error) {
                    MobclickAgent.onEvent(context, "tencent_splash_ad_load_fail");
                    if (splashIsClose) {
                        return;
                    }
                    // Error code 4005 switches straight to loadThirdAd(1) without using a retry.
                    // Other codes re-pick a platform while retryCount is below 3.
                    if (error.getErrorCode() == 4005) {
                        loadThirdAd(1);
                    } else {
                        //重试三次
                        if (retryCount < 3) {
                            // Each retry asks getThirdAdId again. In rotation mode that also
                            // advances the stored LAST_AD_INDEX_MODE_ID, so the retry goes to the
                            // next platform.
                            retryCount++;
                            loadThirdAd(getThirdAdId());
                        }
                    }
                }

                @Override
                public void onADPresent() {

                }

                @Override
                public void onADClicked() {
                    MobclickAgent.onEvent(context, "tencent_splash_ad_load_click");
                    handler.post(runnableSplash);
                }

                @Override
                public void onADTick(long l) {

                }

                @Override
                public void onADExposure() {

                }

                // A loaded ad removes the fallback close and reveals the masks and the
                // layout_vip_no_ad container. Closing is then left to the dismiss and click
                // callbacks.
                @Override
                public void onADLoaded(long expireTime) {
                    if (splashIsClose) {
                        return;
                    }
                    MobclickAgent.onEvent(context, "tencent_splash_ad_load_success");
                    View viewBgMask = splashView.findViewById(R.id.layout_splash_ad_mask);
                    ImageView imgLogoMask = splashView.findViewById(R.id.img_splash_logo);
                    RelativeLayout layoutParent = splashView.findViewById(R.id.layout_vip_no_ad);
                    viewBgMask.setVisibility(View.VISIBLE);
                    imgLogoMask.setVisibility(View.VISIBLE);
                    layoutParent.setVisibility(View.VISIBLE);
                    //移除结束页面
                    handler.removeCallbacks(runnableSplash);
                }
            }, AD_TIME_OUT).fetchAndShowIn(adLayout);
        } catch (Exception e) {
        }
    }

    /**
     * Same role as tencentIdsPosition, but for the second SDK's id list.
     */
    private int toutiaoIdsPosition = 0;

    private void loadToutiaoAd() {
        if (splashView == null)
            return;
        if (FenroRenUtils.adH()) {
            return;
        }
        // Parsed and chosen the same way as in loadTencentSplash, with its own preference keys and
        // its own position counter.
        List<String> splashIds = JSON.parseArray(BaseApplicationLike.getInstance().sp.getString(
                "TOUTIAO_SPLASH_ID_LIST_ON_SERVER", "[]"), String.class);
        final String splashId;
        if (ListUtils.isEmpty(splashIds)) {
            splashId = "YOUR_TOUTIAO_SPLASH_ID";
        } else {
            String random = BaseApplicationLike.getInstance().sp.getString("TOUTIAO_SPLASH_ID_LIST_RANDOM", "0");
            if ("1".equals(random)) {
                int i = new Random().nextInt(splashIds.size());
                splashId = splashIds.get(i);
            } else {
                if (toutiaoIdsPosition >= splashIds.size()) {
                    return;
                }
                if (toutiaoIdsPosition > 0) {
                    MobclickAgent.onEvent(context, "toutiao_splash_ad_load_retry");
                }
                splashId = splashIds.get(toutiaoIdsPosition);
                toutiaoIdsPosition++;
            }
        }
        try {
            // If anything in this block throws, the catch below initializes the SDK instead. The
            // ad is not requested again within the same call.
            TTAdManager ttAdManager = TTAdSdk.getAdManager();
            //创建TTAdNative对象,用于调用广告请求接口
            TTAdNative mTTAdNative = ttAdManager.createAdNative(context);
            //创建广告请求参数AdSlot
            AdSlot adSlot = new AdSlot.Builder()
                    //广告位ID
                    .setCodeId(splashId)
                    .setImageAcceptedSize(1242, 1863)
                    .setSupportDeepLink(true)
                    .setAdCount(2)
                    .setUserID("")
                    .setOrientation(1)
                    .setMediaExtra("media_extra")
                    .build();

            //请求广告
            mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
                // Load errors re-pick a platform through getThirdAdId while retryCount is below 3.
                // After that, only a previously posted close ends the splash.
                @Override
                @MainThread
                public void onError(int code, String message) {
                    MobclickAgent.onEvent(context, "toutiao_splash_ad_load_fail");
                    if (splashIsClose) {
                        return;
                    }
                    //重试三次
                    if (retryCount < 3) {
                        retryCount++;
                        loadThirdAd(getThirdAdId());
                    }
                }

                // A timeout posts the close right away and also starts a retry. The retry runs at
                // once, while splashIsClose is still false.
                @Override
                @MainThread
                public void onTimeout() {
                    MobclickAgent.onEvent(context, "toutiao_splash_ad_load_timeout");
                    handler.post(runnableSplash);

                    //重试三次
                    if (retryCount < 3) {
                        retryCount++;
                        loadThirdAd(getThirdAdId());
                    }
                }

                // A null ad is ignored, which leaves any pending fallback close in place.
                // Otherwise the close is cancelled, and the SDK's interaction callbacks take over
                // closing.
                @Override
                @MainThread
                public void onSplashAdLoad(TTSplashAd ad) {
                    if (ad == null) {
                        return;
                    }
                    if (splashIsClose) {
                        return;
                    }
                    //移除结束页面
                    handler.removeCallbacks(runnableSplash);
                    View view = ad.getSplashView();
                    // The SDK view is added to layout_ad_pangolin, after the one-time status-bar
                    // margin has been applied there.
                    if (splashView != null) {
                        RelativeLayout layoutParent = splashView.findViewById(R.id.layout_ad_pangolin);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !hasSetAdMargin) {
                            ViewGroup.MarginLayoutParams adLayoutParams = (ViewGroup.MarginLayoutParams) layoutParent.getLayoutParams();
                            adLayoutParams.setMargins(adLayoutParams.leftMargin, adLayoutParams.topMargin + getStatusBarHeight(context), adLayoutParams.rightMargin, adLayoutParams.bottomMargin);
                            hasSetAdMargin = true;
                        }
                        layoutParent.addView(view);
                    }
                    // splashView is used here without the null check above. The loader returns
                    // early when splashView is null, so this point is reached only with a view.
                    View viewBgMask = splashView.findViewById(R.id.layout_splash_ad_mask);
                    ImageView imgLogoMask = splashView.findViewById(R.id.img_splash_logo);
                    RelativeLayout layoutParent = splashView.findViewById(R.id.layout_vip_no_ad);
                    viewBgMask.setVisibility(View.VISIBLE);
                    imgLogoMask.setVisibility(View.VISIBLE);
                    layoutParent.setVisibility(View.VISIBLE);
                    // Clicking, skipping or reaching the end of the ad's own timer all close the
                    // splash. The show event doubles as the success log.
                    ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            MobclickAgent.onEvent(context, "toutiao_splash_ad_clicked");
                            handler.post(runnableSplash);
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            MobclickAgent.onEvent(context, "toutiao_splash_ad_load_success");
                        }

                        @Override
                        public void onAdSkip() {
                            MobclickAgent.onEvent(context, "toutiao_splash_ad_skip");
                            handler.post(runnableSplash);
                        }

                        @Override
                        public void onAdTimeOver() {
                            handler.post(runnableSplash);
                        }
                    });
                }
            }, AD_TIME_OUT);
        } catch (Exception e) {
            //初始化sdk
            TTAdConfig config = new TTAdConfig.Builder()
                    .appId("YOUR_TOUTIAO_APP_ID")
                    .useTextureView(false)
                    .appName(context.getResources().getString(R.string.app_name))
                    .titleBarTheme(1)
                    .allowShowNotify(true)
                    .allowShowPageWhenScreenLock(true)
                    .debug(true)
                    .directDownloadNetworkType(4, 3)
                    .supportMultiProcess(false)
                    .build();
            // Initializes the SDK with the built-in config, so that later calls to
            // TTAdSdk.getAdManager in this process can work.
            TTAdSdk.init(context, config);
        }
    }

    /**
     * 获取第三方广告ID
     */
    private int getThirdAdId() {
        // Stays null when the stored JSON cannot be parsed. ListUtils.isEmpty then sends the
        // method to the final return 0.
        List<ServerAdConfig> thirdAds = null;
        try {
            thirdAds = JSON.parseArray(BaseApplicationLike.getInstance().sp
                    .getString("SERVER_AD_CONFIG", ""), ServerAdConfig.class);
        } catch (Exception e) {
        }

        if (!ListUtils.isEmpty(thirdAds)) {
            for (ServerAdConfig thirdAdConfig : thirdAds) {
                // Only the first config whose plan_ad_desc has ad_id 1 and which has a plan_config
                // is used. Later matching entries are ignored.
                if (thirdAdConfig.getPlan_ad_desc() != null && thirdAdConfig.getPlan_config() != null
                        && 1 == thirdAdConfig.getPlan_ad_desc().getAd_id()) {
                    // Maps platform id to weight. If a platform id appears twice, the later weight
                    // replaces the earlier one in the map, but both weights still count toward
                    // total.
                    Map<Integer, Integer> weightMap = new HashMap<>();
                    int total = 0;
                    for (ServerAdConfig.PlanConfigBean.ConfigDetailBean configDetailBean : thirdAdConfig.getPlan_config().getConfig_detail()) {
                        total = total + configDetailBean.getAd_weight();
                        weightMap.put(configDetailBean.getAd_platform_id(), configDetailBean.getAd_weight());
                    }
                    // Weighted mode applies when the weights add up to more than zero and
                    // plan_type is not 2. The result is whatever RandomEngine.chanceSelect picks
                    // from the map.
                    if (total > 0 && thirdAdConfig.getPlan_type() != 2) {
                        int randomEngine = RandomEngine.chanceSelect(weightMap);
                        System.out.println("RandomEngine:" + randomEngine);
                        return randomEngine;
                    } else {
                        // Otherwise rotation mode is used. The list is built once, after sorting
                        // the config details by ad_index in place, and only details with an
                        // ad_index above 0 are kept.
                        if (ListUtils.isEmpty(adIdlist)) {
                            Collections.sort(thirdAdConfig.getPlan_config().getConfig_detail(), new Comparator<ServerAdConfig.PlanConfigBean.ConfigDetailBean>() {
                                @Override
                                public int compare(ServerAdConfig.PlanConfigBean.ConfigDetailBean o1, ServerAdConfig.PlanConfigBean.ConfigDetailBean o2) {
                                    return o1.getAd_index() > o2.getAd_index() ? 1 : -1;
                                }
                            });
                            for (ServerAdConfig.PlanConfigBean.ConfigDetailBean configDetailBean : thirdAdConfig.getPlan_config().getConfig_detail()) {
                                if (configDetailBean.getAd_index() > 0)
                                    adIdlist.add(configDetailBean.getAd_platform_id());
                            }
                        }
                        // Defaults to 0 when nothing has been stored. A stored id that is no
                        // longer in the list is treated the same way, and the first entry is
                        // chosen.
                        int lastAdId = BaseApplicationLike.getInstance().sp.getInt("LAST_AD_INDEX_MODE_ID", 0);
                        for (int i = 0; i < adIdlist.size(); i++) {
                            if (lastAdId == adIdlist.get(i)) {
                                // Returns the entry after the last stored id, wrapping at the end,
                                // and stores it for next time. Example: with the list [2, 1] and a
                                // stored 2, the call returns 1. The next call then returns 2.
                                if (i == adIdlist.size() - 1) {
                                    BaseApplicationLike.getInstance().sp.edit()
                                            .putInt("LAST_AD_INDEX_MODE_ID", adIdlist.get(0)).apply();
                                    return adIdlist.get(0);
                                } else {
                                    BaseApplicationLike.getInstance().sp.edit()
                                            .putInt("LAST_AD_INDEX_MODE_ID", adIdlist.get(i + 1)).apply();
                                    return adIdlist.get(i + 1);
                                }
                            }
                        }
                        // With no platform indexed above 0, the method returns 0, which makes
                        // loadThirdAd draw a platform at random.
                        if (adIdlist.isEmpty()) {
                            return 0;
                        }
                        BaseApplicationLike.getInstance().sp.edit()
                                .putInt("LAST_AD_INDEX_MODE_ID", adIdlist.get(0)).apply();
                        return adIdlist.get(0);
                    }
                }
            }
        }
        // Also reached when the config is missing, fails to parse, or has no entry with ad_id 1.
        return 0;
    }

    /**
     * 释放在启动页中使用的handler，防止内存泄漏
     */
    public void release() {
        // After this call the helper has nothing queued to close the splash. A later SDK callback
        // can still post runnableSplash on its own.
        handler.removeCallbacks(runAdTimerNextSecond);
        handler.removeCallbacks(runnableSplash);
    }

    /**
     * Schedules a close after AD_TIME_OUT. A successful load in any loader removes it, so it acts
     * as the fallback when nothing shows within 3000 ms.
     */
    public void cancelAdLoad() {
        handler.postDelayed(runnableSplash, AD_TIME_OUT);
    }

    /**
     * Runs at most once per helper. Later posts return right away because splashIsClose is already
     * true.
     */
    private Runnable runnableSplash = new Runnable() {
        @Override
        public void run() {
            if (splashIsClose) {
                return;
            }
            // Set before the animation starts, so loader callbacks that arrive during the 500 ms
            // fade see the splash as closed and show nothing.
            splashIsClose = true;
            //结束启动屏动画
            AnimatorSet animator = new AnimatorSet();

            // Fades splashView from fully opaque to invisible while scaling it to 1.5 times its
            // size, with all three animators running together for 500 ms.
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(splashView, "alpha", 1.0F, 0f);
            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(splashView, "scaleX", 1.0F, 1.5f);
            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(splashView, "scaleY", 1.0F, 1.5f);

            animator.setDuration(500);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                // The APNG animation is stopped, and the listener is told only after the fade has
                // finished, so the caller can remove the splash at that point.
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (apngDrawable != null)
                        apngDrawable.stop();
                    if (onLoadFinishListener != null)
                        onLoadFinishListener.onFinish();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animator.playTogether(alphaAnimator, scaleXAnimator, scaleYAnimator);
            animator.start();
        }
    };

    /**
     * May be null. In that case the splash just fades out, and no one is notified.
     */
    private OnLoadFinishListener onLoadFinishListener;

    public void setOnLoadFinishListener(OnLoadFinishListener onLoadFinishListener) {
        this.onLoadFinishListener = onLoadFinishListener;
    }

    /**
     * Called once, on the main thread, when the exit animation of the splash ends.
     */
    public interface OnLoadFinishListener {
        void onFinish();
    }

}
