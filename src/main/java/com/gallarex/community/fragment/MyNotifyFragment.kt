/*
 * Lists notification messages for message category 4, using the paging of
 * BaseCommunityNewsFragment and supplying its own empty state and row binding. Rows with
 * layoutType 203 show only a tip line. All other rows show the sender, subtitle, content, a detail
 * link and an optional cover, with colors chosen for the dark or light theme.
 */
package com.gallarex.community.fragment

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.fenroren.commonlib.bean.LinkMetaBean
import com.fenroren.commonlib.utils.AppCodeJumpUtils
import com.fenroren.commonlib.utils.ConverUtils
import com.fenroren.commonlib.utils.DrawableUtil
import com.fenroren.commonlib.utils.ImgUtils
import com.fenroren.commonlib.utils.ListUtils
import com.gallarex.community.R
import com.gallarex.community.bean.message.CoMessage
import com.gallarex.community.databinding.ItemUserNotifyBinding
import com.gallarex.core.adapter
import com.gallarex.core.base.adapter.TypeSupportAdaper
import com.gallarex.core.itf.page.ISource

class MyNotifyFragment : BaseCommunityNewsFragment() {
    override fun getMessageCategory(): Int = 4

    /**
     * Shows the empty block with its text color and image chosen by theme; the refresh text ends
     * up hidden.
     */
    override fun showEmptyTipLayout() {
        dataBinding.llEmpty.visibility = View.VISIBLE
        dataBinding.tvRefresh.visibility = View.VISIBLE
        dataBinding.tvEmpty.text = "暂无消息"
        dataBinding.tvEmpty.setTextColor(Color.parseColor(if (isDark()) "#99FFFFFF" else "#161731"))
        dataBinding.tvRefresh.visibility = View.GONE
        dataBinding.ivEmpty.setImageResource(if (isDark()) R.mipmap.ic_no_notify_dark else R.mipmap.ic_no_notify)
    }

    override fun getAdapter(source: ISource<CoMessage>): TypeSupportAdaper<CoMessage> {
        return source.adapter(
            ItemUserNotifyBinding::class.java,
            { d, i -> },
            { d, i, realPosition ->
                when (i.layoutType) {
                    203 -> {
                        d.llData.setVisibility(View.GONE)
                        d.llTip.setVisibility(View.VISIBLE)
                        d.vTipLine.setBackgroundColor(Color.parseColor(if (isDark()) "#514F5F" else "#CBD1E1"))
                    }
                    else -> {
                        d.rcrlLink.setBgColor(Color.parseColor(if (isDark()) "#66302F33" else "#F6F7FC"))
                        // In dark mode a black overlay with 0.3 alpha and an 18dp radius covers
                        // the row, and light mode hides it; both branches set visibility, so a
                        // recycled row does not keep the other state.
                        if (isDark()) {
                            d.vCover.visibility = View.VISIBLE
                            d.vCover.background = DrawableUtil.getRadiusDrawable(
                                ConverUtils.dp2px(18f),
                                Color.parseColor("#000000"), 0.3f
                            )
                        } else {
                            d.vCover.visibility = View.GONE
                        }
                        d.vLine.setBackgroundColor(Color.parseColor(if (isDark()) "#514F5F" else "#CBD1E1"))
                        d.vLine.alpha = if (isDark()) 0.1f else 0.16f
                        // Only the first icon returned by getList is loaded, and only when that
                        // list is not empty.
                        val list = getList(i.message_icon)
                        if (ListUtils.isNotEmpty(list)) {
                            ImgUtils.load(context, d.ivUserAvatar, list[0])
                        }
                        // A null or empty title falls back to a fixed name.
                        d.tvTitle.text = if (TextUtils.isEmpty(i.message_title)) "眠友" else i.message_title
                        d.tvSubtitle.text = getSubtitleText(i.message_type, i.created_at)
                        d.tvComment.text = i.message_content
                        d.rcrlLink.visibility = View.VISIBLE
                        // Tapping the link area jumps using a LinkMetaBean made from message_meta.
                        d.rcrlLink.setOnClickListener {
                            AppCodeJumpUtils.jump(context, LinkMetaBean.copy(i.message_meta), false)
                        }
                        d.tvLink.text = "查看详情"
                        // With no cover the detail image is hidden; otherwise the cover loads with
                        // corner radius 8, and both branches set visibility for recycled rows.
                        if (TextUtils.isEmpty(i.message_cover)) d.ivDetail.visibility = View.GONE else {
                            d.ivDetail.visibility = View.VISIBLE
                            ImgUtils.loadRound(context, d.ivDetail, 8, i.message_cover)
                        }
                    }
                }
            })
    }

    override fun initEvent() {

    }
}
