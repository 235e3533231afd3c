/*
 * Shows system notifications as one kind of message list built on BaseCommunityNewsFragment, which
 * this class supplies with an empty-state layout, a row binder and the category number 1. Each
 * CoMessage is bound into an ItemUserNotifyBinding row. Rows with layoutType 203 show only the tip
 * divider, and all other rows show an avatar, title, subtitle, content, a details link and an
 * optional cover image, with colours chosen by isDark().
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
import com.gallarex.community.databinding.FragmentUserMessageBinding
import com.gallarex.community.databinding.ItemUserNotifyBinding
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.base.adapter.TypeSupportAdaper
import com.gallarex.core.itf.page.ISource

class SystemNotifyFragment : BaseCommunityNewsFragment() {
    override fun showEmptyTipLayout() {
      dataBinding.llEmpty.visibility = View.VISIBLE
        dataBinding.tvRefresh.visibility = View.VISIBLE
        dataBinding.tvEmpty.text = "暂无通知"
        dataBinding.tvEmpty.setTextColor(Color.parseColor(if (isDark()) "#99FFFFFF" else  "#161731"))
        // tvRefresh ends up hidden, because this assignment overrides the VISIBLE set above.
        dataBinding.tvRefresh.visibility = View.GONE
        dataBinding.ivEmpty.setImageResource(if(isDark()) R.mipmap.ic_no_notify_dark else R.mipmap.ic_no_notify)
    }
    override fun getAdapter(source: ISource<CoMessage>): TypeSupportAdaper<CoMessage> {
        // The first callback leaves each row as created for its layout type; all per-item work
        // happens in the second callback.
        return ExtensionCoreMethod.adapter(
            source,
            ItemUserNotifyBinding::class.java,
            { b: ItemUserNotifyBinding, layoutType: Int -> },
            { b: ItemUserNotifyBinding, messageNotify: CoMessage, i: Int ->

                // 203：提示分隔条目
                if (messageNotify.layoutType == 203) {
                    b.llData.visibility = View.GONE
                    b.llTip.visibility = View.VISIBLE
                    b.vTipLine.setBackgroundColor(Color.parseColor(if (isDark()) "#514F5F" else "#CBD1E1"))
                } else {
                    b.rcrlLink.setBgColor(Color.parseColor(if (isDark()) "#66302F33" else "#F6F7FC"))
                    // Dark mode shows a cover view with an 18dp rounded background over the row;
                    // light mode hides it.
                    if (isDark()) {
                        b.vCover.visibility = View.VISIBLE
                        b.vCover.background =
                            DrawableUtil.getRadiusDrawable(
                                ConverUtils.dp2px(18f),
                                Color.parseColor("#000000"),
                                0.3f
                            )
                    } else {
                        b.vCover.visibility = View.GONE
                    }
                    b.vLine.setBackgroundColor(Color.parseColor(if (isDark()) "#514F5F" else "#CBD1E1"))
                    b.vLine.alpha = if (isDark()) 0.1f else 0.16f
                    // Resetting to the default avatar first keeps a recycled row from showing the
                    // previous message's icon when this one has none. Only the first icon in the
                    // list is loaded.
                    b.ivUserAvatar.setImageResource(R.mipmap.default_avatar)

                    val ivArray = getList(
                        messageNotify.message_icon
                    )

                    if (ListUtils.isNotEmpty(ivArray)) {
                        ImgUtils.load(context, b.ivUserAvatar, ivArray[0])
                    }

                    // An empty title falls back to a fixed label.
                    b.tvTitle.text =
                        if (TextUtils.isEmpty(messageNotify.message_title)) "眠友" else messageNotify.message_title
                    b.tvSubtitle.text = getSubtitleText(messageNotify.message_type, messageNotify.created_at)
                    b.tvComment.text = messageNotify.message_content

                    b.rcrlLink.visibility = View.VISIBLE

                    b.rcrlLink.setOnClickListener {
                        // The jump target is built from message_meta by LinkMetaBean.copy each
                        // time the link is tapped.
                        AppCodeJumpUtils. jump(context, LinkMetaBean.copy(messageNotify.message_meta), false)
                    }

                    b.tvLink.text = "查看详情"

                    // Visibility is set in both branches so that a recycled row hides a cover left
                    // over from an earlier message.
                    if (TextUtils.isEmpty(messageNotify.message_cover)) {
                        b.ivDetail.visibility = View.GONE
                    } else {
                        b.ivDetail.visibility = View.VISIBLE
                        ImgUtils.loadRound(
                            context,
                            b.ivDetail,
                            8,
                            messageNotify.message_cover
                        )
                    }

                }
            })
    }

    override fun getMessageCategory(): Int {
       // Fixed category value handed to the base class for this list.
       return 1
    }

    /**
     * Empty override with no super call, so this class registers no listeners of its own.
     */
    override fun initEvent() {

    }

}
