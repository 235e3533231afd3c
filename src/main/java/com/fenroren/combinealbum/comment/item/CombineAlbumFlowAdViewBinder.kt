/*
 * Binds an ad slot in a multitype RecyclerView list. onCreateViewHolder inflates
 * combine_album_flow_ad, and ViewHolder caches the ad view, the like layout and the publish-time
 * text once per holder. onBindViewHolder first installs a like-color callback and links the like
 * layout to the ad view unless the ad is DEV_RENDER. If the model has no flowAdData it hides the
 * ad view; otherwise it registers a listener that runs after the ad view is added, then calls
 * renderFlowAd. A dismissal reported by the banner hands the bound model to the constructor
 * callback.
 */
package com.fenroren.combinealbum.comment.item

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenroren.combinealbum.R
import com.fenroren.combinealbum.comment.model.CombineAlbumFlowAdModel
import com.fenroren.commonlib.ad.flowad.AdRenderType
import com.fenroren.commonlib.ad.flowad.SimpleADBannerListener
import com.fenroren.commonlib.ad.flowad.model.FlowAdData
import com.fenroren.commonlib.ad.flowad.widget.FakeLikeLayout
import com.fenroren.commonlib.ad.flowad.widget.FlowAdItemView
import com.fenroren.commonlib.ad.flowad.widget.IFlowAdItemView
import com.fenroren.commonlib.utils.DarkThemeUtils
import com.fenroren.commonlib.utils.FakeDateUtil
import com.fenroren.commonlib.utils.ad.AdViewUtil
import com.fenroren.commonlib.utils.ad.AdWebViewHook
import com.fenroren.kt.ext.getResColor
import com.fenroren.kt.ext.setGone
import com.fenroren.kt.ext.setVisible
import com.fenroren.kt.ext.smartColor

import me.drakeet.multitype.ItemViewBinder

/**
 * onUserCloseAdCallback receives the bound model each time its rendered ad reports a dismissal;
 * this binder does not remove the item itself.
 */
class CombineAlbumFlowAdViewBinder(
    private val onUserCloseAdCallback: ((CombineAlbumFlowAdModel) -> Unit)
) : ItemViewBinder<CombineAlbumFlowAdModel, CombineAlbumFlowAdViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.combine_album_flow_ad, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: CombineAlbumFlowAdModel) {
        // A null flowAdParams compares unequal to DEV_RENDER, so a missing params object is
        // treated as not dev-rendered.
        val isDevRenderType = item.flowAdParams?.adRenderType == AdRenderType.DEV_RENDER
        // Resolved once per bind so the add-view listener can reuse it; smartColor picks one of
        // the two given color resources.
        val postTimeColor = holder.itemView.context.smartColor(R.color.base_c_a24_FFFFFF, R.color.base_c_a24_161731)

        // Set again on every bind because holders are recycled. A praised item gets
        // combine_album_c_6D79FE; otherwise smartColor picks one of two base colors.
        holder.vFakeLikeLayout.setOnRenderLikeBtnCallback(object :
            FakeLikeLayout.OnRenderLikeBtnCallback {
            override
            fun onGetLikeOrUnLikeColor(context: Context, hasPraised: Boolean): Int {
                return if (hasPraised) {
                    context.getResColor(R.color.combine_album_c_6D79FE)
                } else context.smartColor(
                    com.fenroren.commonlib.R.color.base_c_a30_white,
                    com.fenroren.commonlib.R.color.base_c_a30_161731
                )

            }
        }
        )

        val flowAdItemView: FlowAdItemView = holder.vFlowAdItemView
        // With DEV_RENDER the like layout is never bound to the ad view.
        if (!isDevRenderType) {
            flowAdItemView.bindFakeLikeLayout(holder.vFakeLikeLayout)
        }

        // 有数据我才显示广告
        if (item.flowAdData == null) {
            // Hiding explicitly matters because a recycled holder may still be showing an earlier
            // item's ad.
            flowAdItemView.setGone()
        } else {
            flowAdItemView.setVisible()
            // The listener is replaced on each bind, and its closure captures this bind's holder,
            // isDevRenderType and postTimeColor.
            flowAdItemView.setOnAddAdViewListener(object :
                IFlowAdItemView.SimpleOnAddAdViewListener() {
                override fun onAddAdViewAfter(
                    adData: FlowAdData,
                    adView: View,
                    adViewWidth: Int,
                    adViewHeight: Int
                ) {
                    super.onAddAdViewAfter(adData, adView, adViewWidth, adViewHeight)
                    // For DEV_RENDER the publish time is hidden. Otherwise it is shown in
                    // postTimeColor with text from FakeDateUtil.getRandomDate().
                    if (isDevRenderType) {
                        holder.vFakePublishTime.setGone()
                    } else {
                        holder.vFakePublishTime.setVisible()

                        holder.vFakePublishTime.setTextColor(postTimeColor)
                        holder.vFakePublishTime.text = FakeDateUtil.getRandomDate()

                        // The WebView lookup runs only when the ad view is a ViewGroup. A plain
                        // View, or no WebView found, skips the style changes.
                        if (adView is ViewGroup) {
                            val adWebView: WebView? = AdViewUtil.getAdWebView(adView)
                            if (adWebView != null) {
                                //强制修改广告样式
                                AdWebViewHook.hookCommentStyleAd(adWebView)
                                // The dislike color follows DarkThemeUtils.isDark() at the moment
                                // the ad view is added, not at bind time.
                                AdWebViewHook.setAdWebViewAdDislikeColor(
                                    adWebView,
                                    DarkThemeUtils.isDark()
                                )
                            }
                        }
                    }
                }
            })
            // The dismissal listener captures this bind's item, so the callback reports the model
            // that was on screen when it was rendered.
            flowAdItemView.renderFlowAd(item.flowAdData, object : SimpleADBannerListener() {
                override fun onAdBannerDismissed(adType: Int) {
                    super.onAdBannerDismissed(adType)
                    onUserCloseAdCallback.invoke(item)
                }
            })
        }
    }

    /**
     * As an inner class, each holder keeps a reference to its binder; findViewById runs only once
     * per holder.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val vFlowAdItemView = view.findViewById<FlowAdItemView>(R.id.ad_view)
        val vFakeLikeLayout = view.findViewById<FakeLikeLayout>(R.id.fake_like_layout)
        val vFakePublishTime = view.findViewById<TextView>(R.id.fake_publish_time)
    }
}
