package com.zenvitor.xinchao.libad;

import android.app.Activity;
import android.view.ViewGroup;

import com.fenroren.commonlib.ad.flowad.FlowADDataCallback;
import com.fenroren.commonlib.ad.flowad.FlowAdParams;
import com.fenroren.commonlib.ad.flowad.model.FlowAdData;
import com.fenroren.commonlib.ad.rewardvideo.RewardVideoAdParams;

import java.util.HashMap;

/**
 * One ad platform behind a common face: splash, banner, flow and reward-video ads.
 * A platform serves the kinds it overrides; for the others the defaults answer at once that no
 * ad comes, so the caller goes on without one.
 */
public interface ADInterface {

    /**
     * 开屏广告
     *
     * @param adTimeOut 等待广告的最长时间（毫秒）
     * @param map       广告参数，例如 "splashId"
     */
    void showAD(int adTimeOut, Activity context, ViewGroup viewGroup, HashMap<String, String> map, ADListener adListener);

    /**
     * Banner广告
     */
    default void showBannerAD(Activity context, ViewGroup viewGroup, HashMap<String, String> map, ADBannerListener adListener) {
        if (adListener != null) {
            adListener.onLoadBannerAdFailed();
        }
    }

    /**
     * Banner广告，回调带广告类型
     */
    default void showBannerAD(Activity context, ViewGroup viewGroup, HashMap<String, String> map, com.fenroren.commonlib.ad.ADBannerListener adListener) {
        if (adListener != null) {
            adListener.onLoadBannerAdFailed(-1);
        }
    }

    /**
     * 获取信息流广告数据
     */
    default void fetchFlowADDataList(Activity context, int loadSize, FlowAdParams flowAdParams, FlowADDataCallback callback) {
        if (callback != null) {
            callback.onFetchError(flowAdParams != null ? flowAdParams.getAdType() : -1, "flow ads are not served by this platform");
        }
    }

    /**
     * 展示信息流广告
     */
    default void showFlowAd(Activity context, ViewGroup viewContainer, FlowAdData adData, com.fenroren.commonlib.ad.ADBannerListener adListener) {
        if (adListener != null) {
            adListener.onLoadBannerAdFailed(adData != null ? adData.getAdType() : -1);
        }
    }

    /**
     * 激励视频广告
     */
    default void showRewardVideoAD(Activity context, HashMap<String, String> map, ADRewardVideoListener listener) {
        if (listener != null) {
            listener.onLoadADRewardVideoFailed(-1, "reward videos are not served by this platform");
        }
    }

    default void showRewardVideoAD(Activity context, RewardVideoAdParams adParams, ADRewardVideoListener listener) {
        if (listener != null) {
            listener.onLoadADRewardVideoFailed(-1, "reward videos are not served by this platform");
        }
    }

    /**
     * 释放资源
     */
    void release();
}
