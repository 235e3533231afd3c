/*
 * Builds the comment-detail list. It first asks the view model to create its comment page, then
 * binds each reply row to that page's live data list. It then configures the refresh layout for
 * load-more only. Row styling and long-press popups apply only when the client is a
 * `CommentDetailFragment`, and a dark flag switches alpha values and label images. The companion
 * helper sets the footer's end-of-list tip and is used both here and from outside.
 */
package com.gallarex.community.business

import androidx.recyclerview.widget.RecyclerView
import com.fenroren.commonlib.view.SimpleFooterView
import com.gallarex.community.R
import com.gallarex.community.bean.ReplysCommentInfo
import com.gallarex.community.databinding.ItemCommentListBinding
import com.gallarex.community.viewmodel.CommentDetailViewModel
import com.gallarex.core.ExtensionCoreMethod.adapter
import com.gallarex.core.ExtensionCoreMethod.linearLayoutManager
import com.gallarex.core.ExtensionCoreMethod.refreshLayoutInit
import com.gallarex.core.base.business.BaseMapBusiness
import com.gallarex.core.base.client.IRefreshViewClient
import com.gallarex.core.itf.page.OnPageDataChange
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.gallarex.community.bean.ReplyOperateCommentInfo
import com.gallarex.community.fragment.CommentDetailFragment

class CommentDetailBusiness  :  BaseMapBusiness<CommentDetailViewModel>() {
    companion object{
        /**
         * This does nothing when the layout is null or its footer is not a `SimpleFooterView`.
         */
        fun commentEndTip(smartRefreshLayout: SmartRefreshLayout?){
            smartRefreshLayout?.refreshFooter?.apply {
                (this as? SimpleFooterView)?.apply {
                    setEndTip("到底咯,这么精彩不说点什么~")
                }
            }
        }
    }
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    fun initRecycle(
        recyclerView: RecyclerView,
        client: IRefreshViewClient,
        change: OnPageDataChange<ReplysCommentInfo>,
        postsId: Long,
        target: String,
        isDark: Boolean
    ){

        // Must precede the adapter and refresh setup, which dereference `commentPage` with `!!`
        // and would throw if it were still null.
        getIAgent().initCommentDetailPage(change)
        // The adapter is built over the page's `realData()` list itself, so rows reflect whatever
        // the page loads into it.
        recyclerView.linearLayoutManager { it ->
            getIAgent().commentPage?.realData()!!.adapter(
                ItemCommentListBinding::class.java,
            ) { binding, item, position ->
                if(client is CommentDetailFragment) {
                    // Dark mode dims the avatar views to 0.8 and the divider to 0.2; light mode
                    // keeps the avatars opaque and the divider at 0.4.
                    binding.idUserIv.alpha = if(isDark) 0.8f else 1f
                    binding.userIcon.alpha = if(!isDark) 1f else 0.8f

                    binding.idLine1.alpha = if(isDark) 0.2f else 0.4f
                    binding.idContentTv.setOnLongClickListener {
                        // The content long-press opens the popup only while the fragment is
                        // resumed. The quote long-press below has no such check.
                        if(client.isResumed()) {
                            client.mCommentOperatePopup.show(
                                ReplyOperateCommentInfo(
                                    postsId = postsId,
                                    commentId = item.comment.comment_id,
                                    replayTip = "",
                                    authorInfo = item.comment.author,
                                    replayConmnent = item.comment.checkContent(),
                                    fromTarget = target
                                ), 0, 0, it
                            )
                        }
                        // Returning true consumes the long press, so no click handler fires after
                        // it.
                        true
                    }
                    binding.idQuoteTv.setOnLongClickListener {
                        client.mCommentOperatePopup.show(
                            ReplyOperateCommentInfo(
                                postsId = postsId,
                                commentId = item.comment.comment_id,
                                replayTip = "",
                                authorInfo = item.comment.author,
                                replayConmnent = item.comment.checkContent(),
                                fromTarget = target
                            ),0,0, it
                        )
                        true
                    }
                }
                // A new `CommentBusiness` is created on every bind. It takes the post id and
                // target from the agent, not from the `postsId` and `target` parameters used by
                // the popups.
                val business: CommentBusiness = CommentBusiness.createrInstance(
                    getIAgent(), item,
                    getIAgent().postId,
                    getIAgent().target
                ).apply { action = 5 }
                binding.business = business as? CommentBusiness
                binding.idLabelIv.setImageResource(
                    if(isDark) R.mipmap.ic_creator_label_dark
                    else R.mipmap.ic_creator_label_light
                )
            }
        }
        client.refreshView()?.apply {
            // Pull-to-refresh is turned off and only load-more stays on.
            refreshLayoutInit(
                    getIAgent().commentPage!!,
                enableRefresh = false,
                enableLoadMore = true,
                )
        }
        client.refreshView()?.apply {
            CommentDetailBusiness.commentEndTip(this)
        }

    }
}
