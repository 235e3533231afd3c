/*
 * A contract for a view that hosts a rendered flow ad. Callers render or reload ad data into it,
 * the ad view is added in the centre through addAdViewInCenter, and an optional listener is told
 * about each add.
 */
package com.fenroren.commonlib.ad.flowad.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.fenroren.commonlib.ad.ADBannerListener;
import com.fenroren.commonlib.ad.flowad.model.FlowAdData;

public interface IFlowAdItemView {

    /**
     * 添加广告view，使用CENTER_IN_PARENT
     *
     * @param adView 广告view
     * @param layoutParams 广告view的布局属性
     */
    void addAdViewInCenter(View adView, RelativeLayout.LayoutParams layoutParams);

    /**
     * 获取装载广告view的ViewGroup
     */
    ViewGroup getAdViewGroup();

    /**
     * 绑定一个置灰的FakeLikeLayout
     */
    void bindFakeLikeLayout(FakeLikeLayout fakeLikeLayout);

    /**
     * 使用当前绑定的广告数据重新加载广告
     */
    void reloadFlowAd();

    /**
     * 请求广告数据和加载到指定View上
     */
    void renderFlowAd(FlowAdData flowAdData);
    /**
     * Works like the one-argument form but reports load results to adBannerListener.
     * FlowAdItemView accepts a null listener here.
     */
    void renderFlowAd(FlowAdData flowAdData, ADBannerListener adBannerListener);

    /**
     * 设置添加广告view前后的回调
     */
    void setOnAddAdViewListener(OnAddAdViewListener onAddAdViewListener);

    /**
     * The before callback fires ahead of addView. The after callback fires once the view is added
     * and passes sizes in px.
     */
    interface OnAddAdViewListener {
        /**
         * 在添加广告到ViewGroup之前
         *
         * @param flowAdData 当前广告数据
         * @param adView      广告view
         */
        void onAddAdViewBefore(FlowAdData flowAdData, View adView);

        /**
         * 在添加广告到ViewGroup之后
         *
         * @param flowAdData 当前广告数据
         * @param adView      广告view
         * @param adWidth     px单位
         * @param adHeight    px单位
         */
        void onAddAdViewAfter(FlowAdData flowAdData, View adView, int adWidth, int adHeight);
    }

    /**
     * A no-op adapter, so callers override only the callback they need.
     */
    class SimpleOnAddAdViewListener implements OnAddAdViewListener {

        @Override
        public void onAddAdViewBefore(FlowAdData flowAdData, View adView) {

        }

        @Override
        public void onAddAdViewAfter(FlowAdData flowAdData, View adView, int adWidth, int adHeight) {

        }
    }
}
