/*
 * A RelativeLayout container that renders one flow ad through the AdModuleService routed by
 * ARouter and holds the resulting ad view. The FlowAdData being rendered is kept as the view tag,
 * which is the state shared by reloadFlowAd, the render-type check and the add-view callbacks.
 * addAdViewInCenter places the ad view in the centre, shows or hides the bound FakeLikeLayout by
 * render type, and notifies the optional listener before and after the add.
 */
package com.fenroren.commonlib.ad.flowad.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.ad.ADBannerListener;
import com.fenroren.commonlib.ad.ADBannerWithClearDialogListenerWrapper;
import com.fenroren.commonlib.ad.flowad.AdRenderType;
import com.fenroren.commonlib.ad.flowad.FlowAdParams;
import com.fenroren.commonlib.ad.flowad.model.AdViewSize;
import com.fenroren.commonlib.ad.flowad.model.FlowAdData;
import com.fenroren.commonlib.muduleservice.AdModuleService;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.view.AdViewSizeUtil;
import com.fenroren.kt.ext.ViewExtKt;

public class FlowAdItemView extends RelativeLayout implements IFlowAdItemView {

    private OnAddAdViewListener mOnAddAdViewListener;

    /**
     * Set only through bindFakeLikeLayout; while it is null, the visibility updates are skipped.
     */
    private FakeLikeLayout vFakeLikeLayout;

    public FlowAdItemView(Context context) {
        this(context, null);
    }

    public FlowAdItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowAdItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    @Override
    public ViewGroup getAdViewGroup() {
       return this;
    }

    @Override
    public void addAdViewInCenter(View adView, RelativeLayout.LayoutParams layoutParams) {
        // The data is read once so that both callbacks get the same data. It is null when the tag
        // is not a FlowAdData.
        FlowAdData flowAdData = getSelfFlowAdData();
        if (mOnAddAdViewListener != null) {
            mOnAddAdViewListener.onAddAdViewBefore(flowAdData, adView);
        }

        // Null params become WRAP_CONTENT in both directions.
        if (layoutParams == null) {
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The rule is added to whatever params object was passed in, so the caller's params are
        // changed.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(adView, layoutParams);

        // 模板渲染的广告显示置灰的FakeLikeLayout，其他情况隐藏
        if (isExpressRenderAd()) {
            if (vFakeLikeLayout != null) {
                vFakeLikeLayout.setVisibility(VISIBLE);
            }
        } else {
            if (vFakeLikeLayout != null) {
                vFakeLikeLayout.setVisibility(GONE);
            }
        }

        if (mOnAddAdViewListener != null) {
            // The measured size is treated as dp and converted to px, the unit that
            // onAddAdViewAfter documents.
            AdViewSize adViewSize = AdViewSizeUtil.getMeasuredViewSize((adView));
            int adViewWidth = ConverUtils.dp2px(adViewSize.getAdViewWidth());
            int adViewHeight = ConverUtils.dp2px(adViewSize.getAdViewHeight());
            mOnAddAdViewListener.onAddAdViewAfter(flowAdData, adView, adViewWidth, adViewHeight);
        }
    }

    @Override
    public void bindFakeLikeLayout(FakeLikeLayout vFakeLikeLayout) {
        this.vFakeLikeLayout = vFakeLikeLayout;
    }

    @Override
    public void reloadFlowAd() {
        // Re-renders from the current tag and does nothing when the tag is not a FlowAdData. The
        // loaded flag is cleared first and no listener is passed in.
        Object tag = getTag();
        if (tag instanceof FlowAdData) {
            FlowAdData thisFlowAdData = (FlowAdData) tag;
            thisFlowAdData.setLoaded(false);
            doRenderFlowAd(thisFlowAdData, null);
        }
    }

    @Override
    public void renderFlowAd(FlowAdData flowAdData) {
        renderFlowAd(flowAdData, null);
    }

    @Override
    public void renderFlowAd(FlowAdData flowAdData, ADBannerListener adBannerListener) {
        if (flowAdData == null) {
            return;
        }
        doRenderFlowAd(flowAdData, adBannerListener);
    }

    private void doRenderFlowAd(FlowAdData flowAdData, ADBannerListener adBannerListener) {
        // Without a host Activity the method returns before the tag is set, so the earlier tag and
        // reload target stay as they were.
        Activity activity = ViewExtKt.getActivityFromView(FlowAdItemView.this);
        if (activity == null) {
            return;
        }

        // The tag is set before the service call, so any call back into this view during
        // showFlowAd already sees the new data.
        setTag(flowAdData);
        AdModuleService moduleService = (AdModuleService) ARouter.getInstance().build("/ad/module").navigation();
        // When no service is registered at the route, the failure is reported to the listener with
        // the data's ad type.
        if (moduleService == null) {
            if (adBannerListener != null) {
                adBannerListener.onLoadBannerAdFailed(flowAdData.getAdType());
            }
        } else {
            // The wrapper is built even when adBannerListener is null. Its override only adds
            // hiding the FakeLikeLayout after dismissal, and only for express-rendered ads.
            moduleService.showFlowAd(activity, FlowAdItemView.this, flowAdData,
                    new ADBannerWithClearDialogListenerWrapper(activity, adBannerListener) {
                        @Override
                        public void onAdBannerDismissed(int posId) {
                            super.onAdBannerDismissed(posId);
                            // 广告关闭后隐藏FakeLikeLayout
                            if (isExpressRenderAd()) {
                                if (vFakeLikeLayout != null) {
                                    vFakeLikeLayout.setVisibility(GONE);
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public void setOnAddAdViewListener(OnAddAdViewListener onAddAdViewListener) {
        mOnAddAdViewListener = onAddAdViewListener;
    }

    /* -------------------------- private ------------------------ */

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
    }

    /**
     * Returns true only when the tag holds FlowAdData whose params say EXPRESS_RENDER; missing
     * data or params count as not express.
     */
    private boolean isExpressRenderAd() {
        FlowAdData flowAdData = getSelfFlowAdData();
        if (flowAdData != null) {
            FlowAdParams adParams = flowAdData.getAdParams();
            if (adParams != null) {
                AdRenderType adRenderType = adParams.getAdRenderType();
                return AdRenderType.EXPRESS_RENDER == adRenderType;
            }
        }
        return false;
    }

    private FlowAdData getSelfFlowAdData() {
        Object tag = getTag();
        if (tag instanceof FlowAdData) {
            return (FlowAdData) tag;
        }
        return null;
    }


}
