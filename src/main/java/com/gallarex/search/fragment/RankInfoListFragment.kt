/*
 * Shows one ranking card in the search module: it sizes itself, loads a background image and fills
 * a list. initView measures the title layout and one function item with unconstrained specs, then
 * fixes the root height to the title plus six items with 12dp gaps. It uses that height, with the
 * measured width, to decode a day or dark background for the inner background layout. initEvent
 * then sets horizontal padding and calls refresh, which passes the RecyclerView and the argument
 * info to SearchBusiness.loadRankInfo. No paging is offered: isEnd is always false and next does
 * nothing.
 */
package com.gallarex.search.fragment

import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.fenroren.commonlib.ExtensionCommon.isFoldDevice
import com.fenroren.kt.ext.setPaddingLeft
import com.fenroren.kt.ext.setPaddingRight
import com.gallarex.core.ExtensionCoreMethod.isHeatDarkMode
import com.gallarex.core.base.by.dataByArguments
import com.gallarex.core.base.fragment.DataBindingFragment
import com.gallarex.core.itf.page.IRead
import com.gallarex.core.util.ScreenUtil
import com.gallarex.search.R
import com.gallarex.search.bean.SimpleIdInfo
import com.gallarex.search.business.SearchBusiness
import com.gallarex.search.databinding.FragmentRankInfoBinding
import com.gallarex.search.databinding.ItemFunctions2Binding

class RankInfoListFragment : DataBindingFragment<FragmentRankInfoBinding>(), IRead {
    /**
     * Both values are read through dataByArguments and may be null.
     */
    private val info by dataByArguments<SimpleIdInfo?>()
    private val position by dataByArguments<Int?>()
    override fun initView() {
        // Kotlin's toString on a null Int gives "null", so the tag is never null.
        dataBinding?.idBgLayout?.tag = position.toString()
        // Size 0 with UNSPECIFIED lets each view report its natural size without any parent limit.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(
            0,
            View.MeasureSpec.UNSPECIFIED
        )
        val heightSpec = View.MeasureSpec.makeMeasureSpec(
            0,
            View.MeasureSpec.UNSPECIFIED
        )
        // This runs before the title text is set below, so the measured height reflects the layout
        // as inflated.
        dataBinding?.root?.measure(widthSpec, heightSpec)
        val titleModelHeight = dataBinding?.root?.measuredHeight ?: 0


        // Page height fits the title plus six function items with 12dp spacing each
        val quickstartItem = ItemFunctions2Binding.inflate(layoutInflater, view as ViewGroup, false)
        quickstartItem.root.measure(widthSpec, heightSpec)
        val quickstartModelHeight = quickstartItem.root.measuredHeight
        // Example: title 100px, item 80px, dp2px(12f) = 36px gives 100 + 480 + 216 = 796px.
        val height = titleModelHeight + (quickstartModelHeight * 6 + ScreenUtil.dp2px(12f) * 6)


        // A root inflated without a parent has no layout params yet; it gets MATCH_PARENT width.
        if (dataBinding.root.layoutParams == null) {
            dataBinding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        } else {
            // Only the height changes; any width from the existing params is kept.
            dataBinding.root.layoutParams.height = height
        }

        // Both branches differ only in the image resource; the background is set once Glide
        // delivers the drawable.
        if (isHeatDarkMode()) {
            Glide.with(this)
                .load(R.mipmap.ic_ranks_info_bg_dark)
                .override(dataBinding.root.measuredWidth, height)
                .into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        dataBinding.idBgLayout.background = resource
                    }
                })
        } else {
            Glide.with(this)
                .load(R.mipmap.ic_ranks_info_bg).override(dataBinding.root.measuredWidth, height)
                .into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        dataBinding.idBgLayout.background = resource
                    }
                })
        }


        dataBinding?.idTitle?.text = info?.name
        // A fixed 15sp size is applied in code over whatever the layout sets.
        dataBinding?.idTitle?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
    }

    override fun initEvent() {
        dataBinding.root.setPaddingLeft(ScreenUtil.dp2px(20f))
        if (!requireContext().isFoldDevice()) {
            // The right padding is 30.55% of the screen width, e.g. 1080px gives 329.94 truncated
            // to 329; on fold devices only the 20dp left padding applies.
            dataBinding.root.setPaddingRight((ScreenUtil.getScreenWidth() * 0.3055f).toInt())
        }
        refresh()
    }

    override fun refresh() {
        SearchBusiness.loadRankInfo(this, dataBinding.idRecyclerView, info)
    }

    override fun isEnd(): Boolean {
        return false
    }

    override fun next() {
    }
}
