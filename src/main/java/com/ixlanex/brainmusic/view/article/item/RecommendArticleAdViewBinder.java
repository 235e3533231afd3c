/*
 * Binds a recommended-article list item that carries a feed ad. When the model holds ad data, the
 * ad widget is shown and asked to render it. A row with a random browse count, random date and ad
 * label appears when the widget is about to add an ad view, and hides again if loading fails.
 * Add-view events go on to the listener given to the constructor, and a dismissed ad reports the
 * bound model to the close callback. Without ad data, both the ad widget and the row are hidden.
 */
package com.ixlanex.brainmusic.view.article.item;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.ad.flowad.AdRenderType;
import com.fenroren.commonlib.ad.flowad.FlowAdParams;
import com.fenroren.commonlib.ad.flowad.SimpleADBannerListener;
import com.fenroren.commonlib.ad.flowad.model.FlowAdData;
import com.fenroren.commonlib.ad.flowad.widget.FlowAdItemView;
import com.fenroren.commonlib.ad.flowad.widget.IFlowAdItemView;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.FakeDateUtil;
import com.fenroren.commonlib.utils.RandomUtil;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.view.article.model.RecommendArticleAdModel;

import me.drakeet.multitype.ItemViewBinder;

public class RecommendArticleAdViewBinder extends ItemViewBinder<RecommendArticleAdModel, RecommendArticleAdViewBinder.ViewHolder> {
    /**
     * Optional outer listener; each bind forwards the ad widget's before and after add-view events
     * to it when it is non-null.
     */
    private final IFlowAdItemView.OnAddAdViewListener onAddAdViewListener;
    /**
     * Optional callback that receives the bound model when the user dismisses its ad; null means
     * dismissals are not reported.
     */
    private final OnUserCloseADCallback onUserCloseADCallback;

    public RecommendArticleAdViewBinder(IFlowAdItemView.OnAddAdViewListener onAddAdViewListener, OnUserCloseADCallback callback) {
        this.onAddAdViewListener = onAddAdViewListener;
        onUserCloseADCallback = callback;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches item views itself; the parent only
        // supplies layout params.
        View view = inflater.inflate(R.layout.article_detail_item_recommend_ad, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(final RecommendArticleAdViewBinder.ViewHolder holder, final RecommendArticleAdModel item) {
        Context context = holder.itemView.getContext();
        Resources resources = context.getResources();
        FlowAdData flowAdData = item.getFlowAdData();
        if (flowAdData != null){
            // The row starts hidden and is shown only from onAddAdViewBefore, so it never appears
            // before an ad view is being added.
            holder.vFakeBrowseCountLayout.setVisibility(View.GONE);
            holder.vFlowAdItemView.setVisibility(View.VISIBLE);
            // A new listener is built on every bind so it captures this bind's holder; a recycled
            // holder would otherwise toggle the row of the item it showed before.
            holder.vFlowAdItemView.setOnAddAdViewListener(new IFlowAdItemView.SimpleOnAddAdViewListener(){
                @Override
                public void onAddAdViewBefore(FlowAdData flowAdData, View adView) {
                    super.onAddAdViewBefore(flowAdData, adView);
                    // The count row becomes visible just before the ad view is inserted into the
                    // widget.
                    holder.vFakeBrowseCountLayout.setVisibility(View.VISIBLE);
                    if(onAddAdViewListener != null) onAddAdViewListener.onAddAdViewBefore(flowAdData, adView);
                }

                @Override
                public void onAddAdViewAfter(FlowAdData flowAdData, View adView, int loadSuccessAdSource, int loadFailCount) {
                    super.onAddAdViewAfter(flowAdData, adView, loadSuccessAdSource, loadFailCount);
                    if(onAddAdViewListener != null) onAddAdViewListener.onAddAdViewAfter(flowAdData, adView, loadSuccessAdSource, loadFailCount);
                }
            });
            holder.vFlowAdItemView.renderFlowAd(flowAdData, new SimpleADBannerListener(){
                @Override
                public void onLoadBannerAdFailed(int platformSource) {
                    super.onLoadBannerAdFailed(platformSource);
                    // Loading failed, so the row is hidden again, undoing any visibility set
                    // earlier in onAddAdViewBefore.
                    holder.vFakeBrowseCountLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAdBannerDismissed(int platformSource) {
                    super.onAdBannerDismissed(platformSource);
                    if(onUserCloseADCallback != null){
                        // Reports the item captured at bind time rather than looking it up by
                        // adapter position.
                        onUserCloseADCallback.onUserCloseAd(item);
                    }
                }
            });

            FlowAdParams adParams = flowAdData.getAdParams();
            // self-rendered ads don't show the fake browse count
            if (adParams != null && adParams.getAdRenderType() == AdRenderType.DEV_RENDER){
                holder.vFakeBrowseCount.setVisibility(View.GONE);
            } else {
                // random browse count and date shown with the ad label
                String fakeBrowseCount = String.format("%s浏览  %s  广告", RandomUtil.getRandomInt(200, 500), FakeDateUtil.getRandomDate());
                holder.vFakeBrowseCount.setVisibility(View.VISIBLE);
                holder.vFakeBrowseCount.setText(fakeBrowseCount);
            }
            // Applied in both branches so the text colour matches the current theme on every bind,
            // whichever visibility the count ended with.
            holder.vFakeBrowseCount.setTextColor(DarkThemeUtils.isDark() ? resources.getColor(R.color.c_a20_FFFFFF) : resources.getColor(R.color.c_a34_161823));
        } else {
            // No ad view here, so the count row is hidden as well.
            holder.vFakeBrowseCountLayout.setVisibility(View.GONE);
            holder.vFlowAdItemView.setVisibility(View.GONE);
        }
    }

    /**
     * Implemented by the list owner; onUserCloseAd gets the model whose ad was dismissed.
     */
    public interface OnUserCloseADCallback{
        void onUserCloseAd(RecommendArticleAdModel model);
    }

    /**
     * Looks up the ad widget, the count row and its text once per inflated layout so binds can
     * reuse them.
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {
        private final FlowAdItemView vFlowAdItemView;
        private final View vFakeBrowseCountLayout;
        private final TextView vFakeBrowseCount;

        public ViewHolder(View itemView) {
            super(itemView);
            vFlowAdItemView = itemView.findViewById(R.id.ad_view);
            vFakeBrowseCountLayout = itemView.findViewById(R.id.fake_browse_count_layout);
            vFakeBrowseCount = itemView.findViewById(R.id.fake_browse_count);
        }
    }

}
