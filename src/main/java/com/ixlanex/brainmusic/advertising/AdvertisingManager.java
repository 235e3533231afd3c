/*
 * Static entry point that picks an ad platform and forwards splash, banner, reward-video and
 * feed-ad requests to the matching SDK wrapper. Platform choice comes from the server ad config
 * JSON kept in shared preferences under SERVER_AD_CONFIG. Splash ads either draw a platform by
 * weight or rotate through platforms in ad_index order, remembering the last one in
 * LAST_AD_INDEX_MODE_ID; feed ads draw per slot by weight. A third-party splash runs
 * initArgHashMap, resetLayoutMarginTop, then showAD. hotStartAD uses the saved hot-start response
 * to choose the app's own image splash, a third-party splash or nothing, then refreshes that saved
 * response.
 */
package com.ixlanex.brainmusic.advertising;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.base.CoLifeCycle;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.ChannelHelper;
import com.fenroren.commonlib.ad.flowad.AdIdBean;
import com.fenroren.commonlib.ad.flowad.FlowADDataCallback;
import com.fenroren.commonlib.ad.flowad.FlowAdId;
import com.fenroren.commonlib.ad.flowad.FlowAdParams;
import com.fenroren.commonlib.ad.flowad.model.FlowAdData;
import com.fenroren.commonlib.ad.flowad.widget.IFlowAdItemView;
import com.fenroren.commonlib.ad.rewardvideo.RewardVideoAdParams;
import com.fenroren.commonlib.utils.CommonUtils;
import com.fenroren.commonlib.utils.JsonUtils;
import com.google.gson.Gson;
import com.zenvitor.xinchao.libad.ADBannerListener;
import com.zenvitor.xinchao.libad.ADInterface;
import com.zenvitor.xinchao.libad.ADListener;
import com.zenvitor.xinchao.libad.SimpleADRewardVideoListener;
import com.zenvitor.xinchao.libad.adv.FenrorenAdvertising;
import com.zenvitor.xinchao.libad.adv.JDadvertising;
import com.zenvitor.xinchao.libad.adv.TenecntAdvertising;
import com.zenvitor.xinchao.libad.adv.TouTiaoAdvertising;
import com.zenvitor.xinchao.libad.adv.VivoAdvertising;
import com.priteza.fenroren.library.base.ServerAdConfig;
import com.priteza.fenroren.library.utils.ListUtils;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.ScrollPic;
import com.ixlanex.brainmusic.request.SplashApi;
import com.ixlanex.brainmusic.utils.RandomEngine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class AdvertisingManager {
    /**
     * Platform ids. They are compared with the ad_platform_id values of the server config, so
     * getThirdAdId and getFlowAdPlatformWeights return them and showAD and platformOf route on
     * them.
     */
    public static final int AD_FENROREN = 0;
    public static final int AD_TOUTIAO = 1;
    public static final int AD_TENCENT = 2;
    public static final int AD_BAIDU = 3;
    public static final int AD_JD = 4;
    public static final int AD_VIVO = 90101;

    /**
     * The vivo channel initializes only the Vivo SDK. Every other channel initializes the Tencent,
     * TouTiao and JD SDKs, the three non-vivo platforms that showAD can route to.
     */
    public static void initADSDK(Application application, String jdUnion) {
        if (AdvertisingManager.isVivoAd()) {
            VivoAdvertising.initADSDK(application);
        } else {
            TenecntAdvertising.initADSDK(application);
            TouTiaoAdvertising.initADSDK(application);
            JDadvertising.initADSDK(application);
        }
    }

    /**
     * Shows the app's own image splash. The image and the type reach FenrorenAdvertising in the
     * map under adImg and type, and timeLimit is passed through unchanged.
     */
    public static void loadFenrorenSplashAD(int timeLimit, int type, String img, Activity context, ViewGroup viewGroup, ADListener adListener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("adImg", img);
        map.put("type", String.valueOf(type));
        new FenrorenAdvertising().showAD(timeLimit, context, viewGroup, map, adListener);
    }

    /**
     * isMoreShow skips third-party ads entirely and reports the ad as hidden at once, so the
     * caller can move on; otherwise getThirdAdId supplies the platform.
     */
    public static void onLoadThirdSplashAD(boolean isMoreShow, final int timeLimit, final Activity context, final ViewGroup viewGroup, final ADListener adListener) {
        //其他广告
        if (isMoreShow) {
            if (adListener != null) {
                adListener.onHideAD();
            }
            return;
        }
        loadThirdAd(timeLimit, getThirdAdId(), context, viewGroup, adListener);
    }

    /**
     * Order matters: the map gets its splash id first, the container's top margin is set next, and
     * only then does the platform SDK receive the container.
     */
    private static void loadThirdAd(int timeLimit, int type, final Activity context, final ViewGroup viewGroup, final ADListener adListener) {
        final HashMap<String, String> map = new HashMap<>();
        initArgHashMap(map, type);
        resetLayoutMarginTop(context, viewGroup, type);
        showAD(timeLimit, type, context, viewGroup, map, adListener);
    }

    /**
     * Only 1, 2 and 90101 get their own SDK. Every other value, including AD_FENROREN and AD_BAIDU,
     * goes to JD.
     */
    public static void showAD(int timeLimit, int type, final Activity context, final ViewGroup viewGroup, HashMap<String, String> map, final ADListener adListener) {
        (type == AD_TOUTIAO ? new TouTiaoAdvertising()
                : type == AD_TENCENT ? new TenecntAdvertising()
                : type == AD_VIVO ? new VivoAdvertising()
                : new JDadvertising()).showAD(timeLimit, context, viewGroup, map, adListener);
    }

    /**
     * A reward video of the platform the type names, routed as showAD routes it.
     */
    public static void showRewardVideoAD(int type, Activity context, HashMap<String, String> map, SimpleADRewardVideoListener listener) {
        platformOf(type).showRewardVideoAD(context, map, listener);
    }

    /**
     * A reward video that may play again, on the platform of the params' ad type.
     */
    public static void showRewardVideoAD(Activity context, RewardVideoAdParams adParams, SimpleADRewardVideoListener listener) {
        platformOf(adParams.getAdType()).showRewardVideoAD(context, adParams, listener);
    }

    /**
     * Feed ads from the platform of the params' ad type (the one drawn for the slot by weight). The
     * callers (FlowAdTemplate, FlowAdPreloadPool) pass the number of ads they still need.
     */
    public static void fetchFlowADDataList(Activity context, FlowAdParams flowAdParams, int adCount, FlowADDataCallback callback) {
        platformOf(flowAdParams.getAdType()).fetchFlowADDataList(context, adCount, flowAdParams, callback);
    }

    /**
     * Shows a fetched feed ad in the item view's ad container, on the platform it came from.
     */
    public static void showFlowAd(Activity context, IFlowAdItemView itemView, FlowAdData data, com.fenroren.commonlib.ad.ADBannerListener listener) {
        platformOf(data.getAdType()).showFlowAd(context, itemView.getAdViewGroup(), data, listener);
    }

    /**
     * The feed-ad platform of an ad slot (AdPlanId 3 to 9), drawn by weight from the slot's plan in
     * SERVER_AD_CONFIG (the plan whose plan_ad_desc ad_id is the slot). 0, no platform, when the slot
     * has no plan or none of its platforms has a weight: the slot then shows no ads.
     */
    public static int getFlowAdPlatformTypeByWeight(int slot) {
        return RandomEngine.chanceSelect(getFlowAdPlatformWeights(slot));
    }

    /**
     * The slot id of a feed-ad slot on a platform. The server's plan names the platforms and their
     * weights but no slot ids, so the id is the platform's own id for the slot (FlowAdId). "0", slot
     * off, when the slot's plan gives the platform no weight or the platform has no such slot.
     */
    public static String getFlowAdSlotIdByWeight(int platformType, int slot) {
        // Checking the slot's weights first means a platform the plan leaves out gets "0", even if
        // FlowAdId knows a slot for it.
        if (!getFlowAdPlatformWeights(slot).containsKey(platformType)) {
            return "0";
        }
        AdIdBean adIdBean = FlowAdId.getFlowAdIdByType(platformType).getFlowAdSlotId(platformType, slot);
        return adIdBean == null ? "0" : adIdBean.getAdId();
    }

    /**
     * Platform id to weight for the slot's plan; platforms without a positive weight are left out.
     */
    private static Map<Integer, Integer> getFlowAdPlatformWeights(int slot) {
        Map<Integer, Integer> weights = new HashMap<>();
        List<ServerAdConfig> serverAdConfigs = null;
        try {
            // A parse failure is swallowed, so a broken config acts like a missing one and gives
            // an empty map.
            serverAdConfigs = JSON.parseArray(BaseApplicationLike.getInstance().sp.getString("SERVER_AD_CONFIG", ""), ServerAdConfig.class);
        } catch (Exception e) {
        }
        if (ListUtils.isEmpty(serverAdConfigs)) {
            return weights;
        }
        // Only the first plan whose ad_id equals the slot and that has config details counts; the
        // break below ends the search after it. Example: details {platform 1 weight 3, platform 2
        // weight 0, platform 4 weight 1} give {1=3, 4=1}.
        for (ServerAdConfig serverAdConfig : serverAdConfigs) {
            if (serverAdConfig.getPlan_ad_desc() == null || serverAdConfig.getPlan_ad_desc().getAd_id() != slot
                    || serverAdConfig.getPlan_config() == null || ListUtils.isEmpty(serverAdConfig.getPlan_config().getConfig_detail())) {
                continue;
            }
            for (ServerAdConfig.PlanConfigBean.ConfigDetailBean configDetailBean : serverAdConfig.getPlan_config().getConfig_detail()) {
                if (configDetailBean.getAd_weight() > 0) {
                    weights.put(configDetailBean.getAd_platform_id(), configDetailBean.getAd_weight());
                }
            }
            break;
        }
        return weights;
    }

    /**
     * Uses the same mapping as showAD: TouTiao, Tencent and Vivo by id, and JD for any other
     * value. A new wrapper is created on each call.
     */
    private static ADInterface platformOf(int type) {
        return type == AD_TOUTIAO ? new TouTiaoAdvertising()
                : type == AD_TENCENT ? new TenecntAdvertising()
                : type == AD_VIVO ? new VivoAdvertising()
                : new JDadvertising();
    }

    /**
     * Any type other than AD_FENROREN or AD_VIVO shows a TouTiao banner.
     */
    public static void showBannerAD(int type, final Activity context, final ViewGroup viewGroup, HashMap<String, String> map, final ADBannerListener adBannerListener) {
        (type == AD_FENROREN ? new FenrorenAdvertising()
                : type == AD_VIVO ? new VivoAdvertising()
                : new TouTiaoAdvertising()).showBannerAD(context, viewGroup, map, adBannerListener);
    }

    /**
     * Splash platform for this launch. The vivo channel always gets AD_VIVO. Otherwise the first
     * plan with ad_id 1 decides, either by a weighted draw or by stepping through its platforms.
     * No config, no such plan, or no platform to step through gives 0, which showAD sends to JD.
     */
    private static int getThirdAdId() {
        if (isVivoAd()) {
            return AD_VIVO;
        }
        List<ServerAdConfig> serverAdConfigs = null;
        try {
            serverAdConfigs = JSON.parseArray(BaseApplicationLike.getInstance().sp.getString("SERVER_AD_CONFIG", ""), ServerAdConfig.class);
        } catch (Exception e) {
        }

        if (ListUtils.isEmpty(serverAdConfigs)) {
            return 0;
        }

        int platform = 0;

        int lastAdIndex;
        List<Integer> adIndexMode = new ArrayList<>();

        for (final ServerAdConfig serverAdConfig : serverAdConfigs) {
            if (serverAdConfig.getPlan_ad_desc() != null && serverAdConfig.getPlan_config() != null
                    && 1 == serverAdConfig.getPlan_ad_desc().getAd_id()) {

                // Sums the plan's weights and maps platform id to weight; unlike
                // getFlowAdPlatformWeights, zero weights stay in the map.
                int totalWeight = 0;
                Map<Integer, Integer> map = new HashMap<>();
                for (ServerAdConfig.PlanConfigBean.ConfigDetailBean configDetailBean : serverAdConfig.getPlan_config().getConfig_detail()) {
                    totalWeight += configDetailBean.getAd_weight();
                    map.put(configDetailBean.getAd_platform_id(), configDetailBean.getAd_weight());
                }

                // A positive total with a plan_type other than 2 selects by weight and ends the
                // search; plan_type 2 or an all-zero total falls through to rotation.
                if (totalWeight > 0 && serverAdConfig.getPlan_type() != 2) {
                    platform = RandomEngine.chanceSelect(map);
                    System.out.println("RandomEngine:" + platform);
                    break;
                } else { //按步长返回
                    // adIndexMode is created fresh on each call, so it is always empty here and
                    // gets built from this plan. The sort below reorders the plan's own detail
                    // list in place by ascending ad_index.
                    if (ListUtils.isEmpty(adIndexMode)) {
                        //排序
                        Collections.sort(serverAdConfig.getPlan_config().getConfig_detail(), new Comparator<ServerAdConfig.PlanConfigBean.ConfigDetailBean>() {
                            @Override
                            public int compare(ServerAdConfig.PlanConfigBean.ConfigDetailBean configDetailBean, ServerAdConfig.PlanConfigBean.ConfigDetailBean t1) {
                                if (configDetailBean.getAd_index() > t1.getAd_index()) {
                                    return 1;
                                } else {
                                    return -1;
                                }
                            }
                        });
                        // Runs after the sort, so platforms are added in ascending ad_index order;
                        // details with ad_index 0 or less are left out of the rotation.
                        for (ServerAdConfig.PlanConfigBean.ConfigDetailBean configDetailBean : serverAdConfig.getPlan_config().getConfig_detail()) {
                            if (configDetailBean.getAd_index() > 0) {
                                adIndexMode.add(configDetailBean.getAd_platform_id());
                            }
                        }
                    }
                    // Rotation finds the platform shown last time, returns the next one (wrapping
                    // at the end) and stores it for the next launch. Example: list [2, 1, 4] with
                    // stored 1 returns 4; stored 4 wraps to 2.
                    lastAdIndex = BaseApplicationLike.getInstance().sp.getInt("LAST_AD_INDEX_MODE_ID", 0);
                    for (int i = 0; i < adIndexMode.size(); i++) {
                        if (lastAdIndex == adIndexMode.get(i)) {
                            if (i == adIndexMode.size() - 1) {
                                BaseApplicationLike.getInstance().sp.edit().putInt("LAST_AD_INDEX_MODE_ID", adIndexMode.get(0)).apply();
                                platform = adIndexMode.get(0);
                            } else {
                                BaseApplicationLike.getInstance().sp.edit().putInt("LAST_AD_INDEX_MODE_ID", adIndexMode.get(i + 1)).apply();
                                platform = adIndexMode.get(i + 1);
                            }
                            return platform;
                        }
                    }
                    // No detail has a positive ad_index, so the result stays 0.
                    if (ListUtils.isEmpty(adIndexMode)) {
                        break;
                    }
                    //没找到
                    BaseApplicationLike.getInstance().sp.edit().putInt("LAST_AD_INDEX_MODE_ID", adIndexMode.get(0)).apply();
                    // The stored id is not in the list, as with the default 0 on a first launch,
                    // so rotation restarts at the first entry and stores it.
                    platform = adIndexMode.get(0);
                    break;
                }
            }
        }
        return platform;
    }

    /**
     * The cast needs viewGroup's layout params to be MarginLayoutParams. AD_FENROREN and unknown
     * types leave the margin unchanged.
     */
    private static void resetLayoutMarginTop(Activity context, ViewGroup viewGroup, int type) {
        switch (type) {
            case AD_FENROREN:
                break;
            case AD_TOUTIAO:
            case AD_TENCENT:
            case AD_VIVO:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // setImmersiveMode runs here for its side effect. From Lollipop on, it lays
                    // the window under a transparent status bar and returns true, so the ad
                    // container is pushed down by the status bar height. On KitKat before Lollipop
                    // the top margin becomes 0.
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) viewGroup.getLayoutParams();
                    layoutParams.setMargins(layoutParams.leftMargin, setImmersiveMode(context) ? getStatusBarHeight(context) : 0, layoutParams.rightMargin, layoutParams.bottomMargin);
                }
                break;
            case AD_JD:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) viewGroup.getLayoutParams();
                    // JD always gets a top margin of 0 on KitKat and later.
                    layoutParams.setMargins(layoutParams.leftMargin, 0, layoutParams.rightMargin, layoutParams.bottomMargin);
                }
                break;
            default:
                break;

        }
    }

    private static void initArgHashMap(HashMap<String, String> map, int type) {
        switch (type) {
            case AD_TOUTIAO:
                // Draws a splash id at random from the platform's server list kept in preferences;
                // an empty list falls back to a fixed string constant.
                List<String> sourceIds = JSON.parseArray(BaseApplicationLike.getInstance().sp.getString("TOUTIAO_SPLASH_ID_LIST_ON_SERVER", "[]"), String.class);
                map.put("splashId", ListUtils.isEmpty(sourceIds) ? "TOUTIAO_SPLASH_ID" : sourceIds.get(new Random().nextInt(sourceIds.size())));
                break;
            case AD_TENCENT:
                List<String> sourceTencentIds = JSON.parseArray(BaseApplicationLike.getInstance().sp.getString("TENCENT_SPLASH_ID_LIST_ON_SERVER", "[]"), String.class);
                map.put("splashId", ListUtils.isEmpty(sourceTencentIds) ? "TENCENT_SPLASH_ID" : sourceTencentIds.get(new Random().nextInt(sourceTencentIds.size())));
                break;
            case AD_VIVO:
                break;
            default:
                // The default branch covers AD_JD and any other type that is not TouTiao, Tencent
                // or Vivo, matching showAD's JD fallback; Vivo gets no splashId at all.
                List<String> jdSourceIds = JSON.parseArray(BaseApplicationLike.getInstance().sp.getString("JD_SPLASH_ID_LIST_ON_SERVER", "[]"), String.class);
                map.put("splashId", ListUtils.isEmpty(jdSourceIds) ? "JD_SPLASH_ID" : jdSourceIds.get(new Random().nextInt(jdSourceIds.size())));

                break;
        }
    }


    // shows the cached hot-start splash ad, then refreshes the cache from the server
    public static void hotStartAD(final boolean isMoreShow, final int timeLimit, final Activity context, final ViewGroup viewGroup, final CoLifeCycle coLifeCycle, final ADListener adListener, final ADListener adThirdListener) {
        // Works from the hot-start config saved on an earlier run. When nothing is saved or it
        // fails to parse, no ad is started here and neither listener is called.
        ScrollPic scrollPic = null;
        String last_hot_scrollpic_data = BaseApplicationLike.getInstance().sp.getString("last.hot.scrollpic.data", "");
        try {
            scrollPic = new Gson().fromJson(last_hot_scrollpic_data, ScrollPic.class);
        } catch (Exception e) {
        }
        // Ads are considered only when smallsleep_audit_android is 0.
        if (scrollPic != null && scrollPic.getSmallsleep_audit_android() == 0) {

            // A non-empty sourceid list that lacks this build's channel id marks the channel as
            // auditing and shows no ad; an empty list or a match clears the flag.
            if (scrollPic.getLaunch_screen() != null && !ListUtils.isEmpty(scrollPic.getLaunch_screen().getSourceid()) && !scrollPic.getLaunch_screen().getSourceid().contains(CommonUtils.getChannelId(context))) {
                BaseApplicationLike.getInstance().sp.edit().putBoolean("THIS_CHANNEL_IS_AUDITING", true).apply();
            } else {
                BaseApplicationLike.getInstance().sp.edit().putBoolean("THIS_CHANNEL_IS_AUDITING", false).apply();
                //显示cosleep 广告
                if (scrollPic.getLaunch_screen() != null && !TextUtils.isEmpty(scrollPic.getLaunch_screen().getImg()) && BaseApplicationLike.getInstance().sp.getInt("disable.advertising", 0) == 0) {
                    ScrollPic.LaunchScreenBean launchScreenBean = scrollPic.getLaunch_screen();
                    // Runs for 3000 ms with img_apng as the type, whatever timeLimit is.
                    loadFenrorenSplashAD(3000, launchScreenBean.getImg_apng(), launchScreenBean.getImg(), context, viewGroup, adListener);
                } else {
                    // With no image, or with ads turned off through disable.advertising, a
                    // third-party splash is tried; it reports to adThirdListener instead of
                    // adListener.
                    onLoadThirdSplashAD(isMoreShow, timeLimit, context, viewGroup, adThirdListener);
                }
            }
        }

        //更新广告
        CoHttp.api(SplashApi.class).getScrollPicInfo("hot_hide", "a").call(coLifeCycle, new CoCallBack<ScrollPic>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ScrollPic t) {
                // Only a successful response rewrites the saved config, and it takes effect at the
                // next hot start. Errors keep the old one, and the request is made whatever was
                // shown above.
                BaseApplicationLike.getInstance().saveSharePreference("last.hot.scrollpic.data", JsonUtils.toJsonStr(t));
            }

            @Override
            public void onCache(ScrollPic t) {

            }

            @Override
            public void onError(CoApiError error) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Loads a splash on the given platform directly, bypassing getThirdAdId and the isMoreShow
     * check.
     */
    public static void reloadThirdAD(int ad_id, int timeLimit, Activity context, ViewGroup viewGroup, ADListener adListener) {
        loadThirdAd(timeLimit, ad_id, context, viewGroup, adListener);
    }

    private static int getStatusBarHeight(Context context) {
        // Reads the system's status_bar_height dimension, in pixels.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int result = context.getResources().getDimensionPixelSize(resourceId);
        return result;
    }

    /**
     * Compares the channel name with vivo exactly, case-sensitively.
     */
    public static boolean isVivoAd() {
        return "vivo".equals(ChannelHelper.getChannel());
    }

    /**
     * Also returns whether immersive layout was applied: true from Lollipop on, after making the
     * status bar transparent; false below Lollipop, with the window left unchanged.
     */
    private static boolean setImmersiveMode(Activity context) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {//5.0及以上
            View decorView = context.getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            context.getWindow().setStatusBarColor(Color.TRANSPARENT);
            return true;
        }
        return false;
    }
}
