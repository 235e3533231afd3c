/*
 * Shows one comment and its replies in a sliding drawer, with a reply box themed for light or dark
 * mode. The view model supplies the header comment, the paged replies, the reply count and refresh
 * signals through observers that `initView2` registers. Otto events registered in `initEvent` keep
 * the header's reply draft, praise state and reply list current. When the view model names a
 * comment to pin, that comment is fetched and its first reply is put at the top of the list.
 * Closing the drawer, tapping the root, or an operate event of type 6 for the same post calls
 * `disconnect`.
 */
package com.gallarex.community.fragment

import android.graphics.Color
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.fenroren.commonlib.service.http.CoHttp
import com.fenroren.commonlib.utils.ConverUtils
import com.fenroren.commonlib.utils.DrawableUtil
import com.gallarex.community.JumpByCommunitySupport
import com.gallarex.community.R
import com.gallarex.community.activity.PostsDetailActivity
import com.gallarex.community.api.CommunityApi
import com.gallarex.community.bean.ReplyOperateCommentInfo
import com.gallarex.community.bean.ReplysCommentInfo
import com.gallarex.community.bean.otto.PostsOperateOtto
import com.gallarex.community.bean.responed.CommentResponed
import com.gallarex.community.business.CommentBusiness
import com.gallarex.community.business.PostsItemOperateBusiness
import com.gallarex.community.business.itf.IOverridePendingTransition
import com.gallarex.community.business.itf.ISendCommentSucceed
import com.gallarex.community.databinding.FragmentCommentDetailDataBinding
import com.gallarex.community.dialog.CommentOperatePopup
import com.gallarex.community.viewmodel.CommentDetailViewModel
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.ExtensionCoreMethod.sub
import com.gallarex.core.ExtensionCoreMethod.toJson
import com.gallarex.core.INotifyDataSetChanged2
import com.gallarex.core.base.fragment.RefreshFrament
import com.gallarex.core.itf.page.OnPageDataChange
import com.gallarex.core.itf.page.IPageEngine
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.squareup.otto.Subscribe

/**
 * Works as a refresh fragment over `ReplysCommentInfo` pages and receives send-success callbacks,
 * page data changes and transition hooks.
 */
class CommentDetailFragment : RefreshFrament<CommentDetailViewModel, FragmentCommentDetailDataBinding,ReplysCommentInfo>(),
    ISendCommentSucceed, OnPageDataChange<ReplysCommentInfo>,IOverridePendingTransition {
    /**
     * Draft reply to the header comment. Otto events keep its text in sync, and it is copied into
     * matching reply requests before the editor opens.
     */
    private var firstReplayComment: ReplyOperateCommentInfo? = null
    /**
     * Set in `initView2`, so reading it before that call throws.
     */
    lateinit var mCommentOperatePopup: CommentOperatePopup
    /**
     * Built once, from the first non-null header comment.
     */
    private var mMainCommentBusiness: CommentBusiness? = null
    /**
     * Built on the first praise event for this comment and then reused.
     */
    private var notifyDetail: INotifyDataSetChanged2? = null
    var showNeedCommentDetailFlag = true

    override fun refreshView(): SmartRefreshLayout {
        return dataBinding.idRecyclerView.idRecyclerView.idSmartRefreshLayout
    }

    override fun getPageEngine(): IPageEngine<ReplysCommentInfo>? {
        return viewModel.commentPage
    }

    override fun initView2() {
        dataBinding.idSendTextLayout.setBackground(
            DrawableUtil.getRadiusDrawable(
                ConverUtils.dp2px(6f), Color.parseColor(if (isDark) "#302F33" else "#F6F7FC"),
                if (isDark) 0.4f else 1f
            )
        )
        dataBinding.idSendCommentEt.setHintTextColor(Color.parseColor(if (isDark) "#4DFFFFFF" else "#4D161731"))
        dataBinding.idSendCommentEt.setTextColor(Color.parseColor(if (isDark) "#B3FFFFFF" else "#B3161731"))
        dataBinding.idSendText.setTextColor(Color.parseColor(if (isDark) "#2D9262" else "#29AE73"))
        dataBinding.idSendText.setAlpha(0.4f)
        dataBinding.idSendText.setBackground(
            DrawableUtil.getRadiusDrawable(
                ConverUtils.dp2px(6f),
                Color.parseColor(if (!isDark) "#7CE4B2" else "#2D9262"),
                if (isDark) 0.2f else 0.3f
            )
        )
        dataBinding.idUserIv.setAlpha(if (isDark) 0.8f else 1f)
        dataBinding.usIcons.setAlpha(if (isDark) 0.8f else 1f)
        dataBinding.ivCreator.setImageResource(if (isDark) R.mipmap.ic_creator_label_dark else R.mipmap.ic_creator_label_light)
        // The drawer opens at once, and closing it is one of the paths that ends the screen.
        dataBinding.slidingdrawer.open()
        dataBinding.slidingdrawer.setOnDrawerCloseListener {
            disconnect()
        }
        dataBinding.rlRoot.setOnClickListener {
            disconnect()
        }
        mCommentOperatePopup =
            CommentOperatePopup.instance(this, this, POP_TARGET)
        viewModel.observerByKey<ReplysCommentInfo>(
            "COMMENT_INFO_KEY",
            this
        ) {
            // 第一层层评论
            if (it != null) {
                // The guard keeps one business object and one draft when the header comment is
                // emitted again, so draft text already typed is not lost.
                if (mMainCommentBusiness == null) {
                    mMainCommentBusiness = CommentBusiness.createrInstance(
                        viewModel, CommentResponed(it.comment, replys = null),
                        viewModel.postId,
                        "COMMENT_DETAIL_TOP_TARGET"
                    )
                    firstReplayComment =
                        mMainCommentBusiness?.createOneReplayComment()
                            ?.apply {
                                // The draft starts empty until an otto event fills it.
                                replayConmnent = ""
                            }
                }
                dataBinding.business = mMainCommentBusiness
                dataBinding.bean = it
            }
        }

        // 初始化RecyleView
        viewModel.holderBusiness.initRecycle(
            dataBinding.idRecyclerView.idRecyclerView.idRecyclerView2,
            this,
            this@CommentDetailFragment,
            viewModel.postId,
            "COMMENT_DETAIL_TOP_TARGET", ExtensionCoreMethod.isHeatDarkMode
        )
        viewModel.observerMaxCount(this) { count ->
            count?.let {
                dataBinding.idCountTv.text = "回复 $it"
            }
        }

        // A value of 55 only rebinds the header bean. Any other value refreshes the list, and so
        // does null, because `it?.toInt()` then gives null.
        viewModel.observerNotifValues(this) {
            if (it?.toInt() == 55) {
                viewModel.mThisCommentResponed?.let { commentResponed ->
                    if (dataBinding.bean == commentResponed) {
                        dataBinding.bean = commentResponed
                    }
                }
            } else {
                notifyDataSetChanged()
            }
        }

        viewModel.observerReplayComment(this) {
            // When the request targets the same post, comment and second comment as the header
            // draft, the saved text is carried over so the editor opens with it.
            if (firstReplayComment != null && it.postsId == firstReplayComment!!.postsId && firstReplayComment!!.commentId == it.commentId
                && firstReplayComment!!.second_commentId == it.second_commentId
            ) {
                it.replayConmnent = firstReplayComment!!.replayConmnent
            }
            Log.i(TAG, "observerReplayComment: toJson = " + it?.toJson())
            JumpByCommunitySupport.startReplayEditActivity(it)
        }
        // Runs after the observers are in place, so the pinned reply joins a list that already has
        // its listeners.
        loaderNeedAddComment()
    }

    /**
     * Fetches the comment named by `needAddCommentId` and puts its first reply at the head of the
     * reply list. Nothing happens when the id is null.
     */
    private fun loaderNeedAddComment() {
        val needAddCommentId = viewModel.needAddCommentId
        Log.i(TAG, "loaderNeedAddComment: $needAddCommentId")
        needAddCommentId?.let {
            // 在第一个位置插入一个自己最新的回复
            if (it == viewModel.commentId)
                return

            // The response is stored in saved state under a key and read back through live data.
            CoHttp.api(CommunityApi::class.java)
                .communitiesDetailsList2(it)
                .sub(viewModel) { result ->
                    ExtensionCoreMethod.saveStateChange(
                        "NEED_ADD_COMMENT_INFO_KEY",
                        viewModel,
                        result
                    )
                }
            val liveData =
                ExtensionCoreMethod.getSaveStateLiveData<CommentResponed>("NEED_ADD_COMMENT_INFO_KEY", viewModel)
            showNeedCommentDetailFlag = true
            // Null values are skipped and observing goes on. The first non-null value is applied
            // once, and then the observer removes itself.
            liveData.observe(this,object : Observer<CommentResponed> {
                override fun onChanged(responed: CommentResponed?) {
                    if (responed == null)
                        return
                    // Re-applies the join on each later page data change, so refreshed or appended
                    // pages cannot bring the pinned comment back in its old place.
                    viewModel.commentPage?.holderDataChangeListeners?.addOnPageDataChange { _, _ ->
                        joinDataByReplayCommentInfo(responed,needAddCommentId)
                    }
                    joinDataByReplayCommentInfo(responed,needAddCommentId)
                    notifyDataSetChanged()
                    liveData.removeObserver(this)
                }
            })
        }
    }

    /**
     * Removes every reply whose comment id equals `needAddCommentId`, then inserts the fetched
     * first reply at index 0, but only if a match was removed. Example: list [A(7), B(9)], id 9,
     * replies [R] gives [R, A]. If no entry has id 9, the list is unchanged. If there was a match
     * but `replys` is empty, the match is removed and nothing replaces it.
     */
    private fun joinDataByReplayCommentInfo(
        responed: CommentResponed,
        needAddCommentId: Long?
    ) {
        Log.i(
            TAG, "joinDataByReplayCommentInfo: Thread = " + Thread.currentThread().name + " " +
                    ", needAddCommentId = $needAddCommentId " + ""
        )
        // With no page data the method does nothing.
        val list = viewModel.commentPage?.realData() as? MutableList<ReplysCommentInfo>
        var changeFlag = false
        list?.let {
            val iterator: Iterator<ReplysCommentInfo> = it.iterator()
            // Matches are collected during the pass and removed afterwards, so the list is not
            // changed while it is being iterated.
            val listDelete = arrayListOf<ReplysCommentInfo>()
            while (iterator.hasNext()) {
                val replys = iterator.next()
                if (needAddCommentId == replys.comment.comment_id) {
                    listDelete.add(replys)
                    changeFlag = true
                    Log.i(
                        TAG,
                        "joinDataByReplayCommentInfo: add ${replys.comment.comment_id}"
                    )
                }
            }
            // Nothing is removed when there were no matches.
            it.removeAll(listDelete)
            // 现速评论是否加在头部
            if (!responed.replys.isNullOrEmpty() && changeFlag) {
                Log.i(
                    TAG,
                    "joinDataByReplayCommentInfo: add changeFlag replys = ${responed.replys?.get(0)?.comment?.comment_id}"
                )
                it.add(0, responed.replys!![0])
            }
        }
    }


    /**
     * Raises the reply count by one only when it is already known, so a null count stays null. The
     * new reply then goes at the top of the list.
     */
    fun onSendCommentSucceed(it: ReplysCommentInfo?) {
        if (viewModel.maxCount != null) {
            viewModel.maxCount = viewModel.maxCount!! + 1
        }
        it?.let { info ->
            val list =
                viewModel.commentPage?.realData() as? java.util.ArrayList<ReplysCommentInfo>
            list?.let {
                // A reply that quotes this detail's own comment is stored as a bare
                // `ReplysCommentInfo` around a copy of its comment. Other replies are stored as a
                // copy of the whole info.
                val isCommentReplay = viewModel.commentId == info.quote?.comment_id
                if (isCommentReplay) {
                    it.add(0, ReplysCommentInfo(
                        info.comment.copy()
                    ))
                } else {
                    it.add(0, info.copy())
                }
                notifyDataSetChanged()
            }
        }
    }

    override fun initEvent() {
        viewModel.commentPage?.refresh()
        viewModel.loadComment()
        ExtensionCoreMethod.registerOtto(this)
    }

    @Subscribe
    fun onMessage(p: ReplyOperateCommentInfo) {
        Log.i(TAG, "ReplayOperateCommentInfo: asdasdasdasdasdasdasdsadasdasd")
        // Only events for the draft's exact post, comment and second comment count. Unsent text is
        // kept, and a sent reply clears the draft.
        if (firstReplayComment != null && p.postsId == firstReplayComment!!.postsId && firstReplayComment!!.commentId == p.commentId
            && firstReplayComment!!.second_commentId == p.second_commentId
        ) {
            if (!p.isSend) {
                firstReplayComment!!.replayConmnent = p.replayConmnent
            } else {
                firstReplayComment!!.replayConmnent = ""
            }
        }
    }

    @Subscribe
    fun onMessage(operate: PostsOperateOtto) {
        // A type 3 event scrolls to the top when this screen has no post id (0) or the event names
        // the same post. The scroll is skipped when the list is empty.
        if (operate.operateType == 3 && (viewModel.postId == 0L || (operate.postsId != null && operate.postsId == viewModel.postId))) {
            val recycleView2 = recycleView();
            if (recycleView2.adapter != null && recycleView2.adapter!!.itemCount > 0) {
                recycleView2.scrollToPosition(0)
            }
        }
        // Outside `PostsDetailActivity`, the notification check waits for the next resume. The
        // observer removes itself first, so it runs once.
        if (operate.operateType == 3 && activity !is PostsDetailActivity) {
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onResume(owner: LifecycleOwner) {
                    owner.lifecycle.removeObserver(this)
                    if (requireActivity() !is PostsDetailActivity)
                        JumpByCommunitySupport.checkNotifycation(requireActivity())
                }
            })
        }
        // For type 6 there is no return, so the event still reaches `handlerPraiseComment` below.
        if (6 == operate.operateType) {
            if (viewModel.postId == operate.postsId) {
                disconnect()
            }
        } else if (operate.commentId == viewModel.commentId) {
            // Type 1 and type 3 events for this detail's own comment end here. Every other event
            // goes on to the shared list handler.
            if (operate.operateType == 1) { // 内部点赞
                viewModel.mThisCommentResponed?.let { thisApply ->
                    if (notifyDetail == null) {
                        notifyDetail = object : INotifyDataSetChanged2 {
                            override fun notifyDataSetChanged() {
                                // Each callback rebinds the header bean, and only while the
                                // fragment is attached. Item-level changes are ignored.
                                if (isAdded)
                                    dataBinding.bean = thisApply;
                            }

                            override fun notifyDataSetChanged2(position: Int) {
                                notifyDataSetChanged()
                            }

                            override fun notifyDataSetChangedItem(i: Int) {
                            }

                            override fun notifyDataSetChangedOnly(action: Int) {
                                notifyDataSetChanged();
                            }

                            override fun showDialog(msg: String?) {
                                this@CommentDetailFragment.showDialog(msg)
                            }

                            override fun disimissDialog() {
                                this@CommentDetailFragment.disimissDialog();
                            }
                        }
                    }
                    // The praise change is applied to the header comment, and `notifyDetail`
                    // refreshes the binding.
                    PostsItemOperateBusiness.changePraiseComment(
                        thisApply.comment,
                        operate,
                        notifyDetail!!
                    )
                }
                return
            } else if (operate.operateType == 3) {
                // A type 3 event for this comment is handled like a reply sent from this screen.
                onSendCommentSucceed(operate.replaysComment?.onSuccessCommentInfo)
                return
            }
        }
        // Applies the praise operation to the loaded reply list, with this fragment handling the
        // notifications.
        PostsItemOperateBusiness.handlerPraiseComment(
            operate,
            viewModel.commentPage?.realData(), this
        )
    }

    /**
     * This is the same view that `initRecycle` was given.
     */
    override fun recycleView(): RecyclerView {
        return dataBinding.idRecyclerView.idRecyclerView.idRecyclerView2
    }

    /**
     * Errors reported here are ignored.
     */
    override fun onError(error: Exception?) {

    }

    /**
     * Non-null page data goes to `onVisibilityDataJoin`. Null is ignored.
     */
    override fun handlerDataChange(t: MutableList<ReplysCommentInfo>?, action: Int) {
        if (t != null) {
            onVisibilityDataJoin(t)
        }
    }

    /**
     * Only logs. No transition is applied.
     */
    override fun overridePendingTransition() {
        Log.i(TAG, "overridePendingTransition: $this")
    }

    companion object {
        /**
         * Target key passed when the comment popup is created.
         */
        const val POP_TARGET = "CommentDetailFragment_TARGET"
    }
}
