/*
 * Shows one feed-style ad inside an article's content, loaded from the article-content ad
 * configuration into a single item view. The inflated layout supplies the item view, and
 * loadFlowAd drives everything from there: it resolves the hosting Activity, installs a listener
 * on the item view, then hands the view to the shared template to fetch and render one ad. When an
 * express-render ad view is added, its parent container goes to a native-view hook. The outcome
 * goes to the caller's OnAdLoadResultCallback: success when ad data arrives, failure when there is
 * no Activity, the fetch errors or the banner is hidden.
 */
package com.ixlanex.brainmusic.view.article;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenroren.commonlib.ad.flowad.AdRenderType;
import com.fenroren.commonlib.ad.flowad.FlowADDataCallback;
import com.fenroren.commonlib.ad.flowad.FlowAdConfig;
import com.fenroren.commonlib.ad.flowad.FlowAdConfigCenter;
import com.fenroren.commonlib.ad.flowad.FlowAdParams;
import com.fenroren.commonlib.ad.flowad.FlowAdTemplate;
import com.fenroren.commonlib.ad.flowad.SimpleADBannerListener;
import com.fenroren.commonlib.ad.flowad.model.FlowAdData;
import com.fenroren.commonlib.ad.flowad.processor.inputparams.FlowAdProcessorInputParams;
import com.fenroren.commonlib.ad.flowad.widget.FlowAdItemView;
import com.fenroren.commonlib.ad.flowad.widget.IFlowAdItemView;
import com.fenroren.commonlib.utils.ad.AdNativeViewHook;
import com.fenroren.kt.ext.ViewExtKt;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.utils.ad.OnAdLoadResultCallback;

import java.util.List;

public class ArticleDetailContentAdLayout extends FrameLayout {
    /**
     * Looked up once during construction and reused by every loadFlowAd call, which installs a new
     * add-view listener on it each time.
     */
    private FlowAdItemView vFlowAdItemView;
    private final FlowAdTemplate mFlowAdTemplate = FlowAdTemplate.newInstance();

    public ArticleDetailContentAdLayout(Context context) {
        this(context, null);
    }

    public ArticleDetailContentAdLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArticleDetailContentAdLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Inflating with attachToRoot set puts the layout's views under this FrameLayout, which is
        // why findView can search this.
        LayoutInflater.from(context).inflate(R.layout.article_detail_content_ad_layout, this, true);
        findView(this);
    }

    private void findView(View parent) {
        // The inflated layout must contain R.id.ad_view, because loadFlowAd uses this reference
        // without a null check.
        vFlowAdItemView = parent.findViewById(R.id.ad_view);
    }

    public void loadFlowAd(OnAdLoadResultCallback adLoadResultCallback) {
        Activity activity = ViewExtKt.getActivityFromView(this);
        // Without a hosting Activity no ad is requested, and the caller hears about the failure at
        // once.
        if (activity == null) {
            if (adLoadResultCallback != null) {
                adLoadResultCallback.onAdLoadFail();
            }
            return;
        }
        FlowAdConfig<FlowAdProcessorInputParams> flowAdConfig = FlowAdConfigCenter.getArticleContentFlowAdConfig();

        // The listener is installed before the load starts, so it is already in place when the
        // template adds the ad view during rendering.
        vFlowAdItemView.setOnAddAdViewListener(new IFlowAdItemView.SimpleOnAddAdViewListener() {
            @Override
            public void onAddAdViewAfter(FlowAdData adBeanOverlay, View addView, int adBeanPosition, int realPosition) {
                super.onAddAdViewAfter(adBeanOverlay, addView, adBeanPosition, realPosition);
                if (adBeanOverlay != null && adBeanOverlay.getAdParams() != null) {
                    FlowAdParams params = adBeanOverlay.getAdParams();
                    // Only express-render ads have their container hooked; ads with any other
                    // render type are left as rendered.
                    if (AdRenderType.EXPRESS_RENDER == params.getAdRenderType()) {
                        // The hook works on the added view's parent rather than on the ad view
                        // itself; a null parent is tolerated by hook.
                        hook((ViewGroup) addView.getParent());
                    }
                }
            }
        });
        mFlowAdTemplate.loadSingleFlowAdInView(activity,
                flowAdConfig.getFlowAdParams(),
                flowAdConfig.isFlowAdSlotEnable(),
                vFlowAdItemView,
                new FlowADDataCallback() {
                    @Override
                    public void onFetchFlowAdData(List<FlowAdData> list) {
                        // Success is reported as soon as ad data is delivered, whatever the list
                        // holds.
                        if (adLoadResultCallback != null) {
                            adLoadResultCallback.onAdLoadSuccess();
                        }
                    }

                    @Override
                    public void onFetchError(int errorCode, String errorMsg) {
                        if (adLoadResultCallback != null) {
                            adLoadResultCallback.onAdLoadFail();
                        }
                    }
                },
                new SimpleADBannerListener() {
                    @Override
                    public void onHideADBanner(int position) {
                        super.onHideADBanner(position);
                        if (adLoadResultCallback != null) {
                            adLoadResultCallback.onAdLoadFail();
                        }
                    }
                }
        );
    }

    private void hook(ViewGroup container) {
        if (container == null) {
            return;
        }
        // Any Throwable from the hook is caught and printed, so a hook failure never escapes into
        // the ad view's add callback.
        try {
            AdNativeViewHook.hookArticleDetailContentAd(container);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
