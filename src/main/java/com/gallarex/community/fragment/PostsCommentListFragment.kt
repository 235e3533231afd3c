/*
 * Shows one paged comment list for a post, for the target "RECOMMEND_TARGET" or "NEWS_TARGET",
 * using the page engine held by its view model. After every data notification it writes the row
 * count into the shared PostsDetailViewModel as emptyBySize. initEvent connects that shared model
 * to the list: refresh requests reload it, successful comments go to PostsCommentsPage, and for
 * the NEWS target a newly published comment from saved state is moved to the head of the list.
 * Otto events, registered at the end of initEvent, delete or praise comments in the loaded data in
 * place.
 */
package com.gallarex.community.fragment

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.SimpleItemAnimator
import com.gallarex.community.JumpByCommunitySupport
import com.gallarex.community.bean.otto.MaskReplayCommentResponed
import com.gallarex.community.bean.otto.PostsOperateOtto
import com.gallarex.community.bean.responed.CommentResponed
import com.gallarex.community.business.CommentDetailBusiness
import com.gallarex.community.business.PostsItemOperateBusiness
import com.gallarex.community.business.list.PostsCommentsPage
import com.gallarex.community.viewmodel.CommentListViewModel
import com.gallarex.community.viewmodel.PostsDetailViewModel
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.base.fragment.RefreshSupportFragment
import com.gallarex.core.itf.page.IHolderPageEngine
import com.gallarex.core.util.UiUtil
import com.squareup.otto.Subscribe
import java.util.ArrayList

class PostsCommentListFragment : RefreshSupportFragment<CommentListViewModel, CommentResponed>() {


    /**
     * Makes the delayed jump to comment detail happen at most once, although
     * joinDataByReplayCommentInfo can run several times for one new comment. It is set true when
     * the NEWS listeners are wired, and set false by a top-level comment or by the jump itself.
     */
    private var showNeedCommentDetailFlag = true

    /**
     * 数据变化时通知
     */
    override fun notifyDataSetChanged() {
        super.notifyDataSetChanged()
        // Runs after the base notification, so the empty state always follows the latest data.
        checkSizeIsEmpty()
    }

    override fun notifyDataSetChangedItem(postiont: Int) {
        super.notifyDataSetChangedItem(postiont)
        checkSizeIsEmpty()
    }

    /**
     * 检查是否无评论提示语
     */
    private fun checkSizeIsEmpty() {
        val holderPageEngine = getPageEngine2()?.holderPageEngine
        // Falls back to 0 when the engine is missing, for example after detach, so the detail
        // model then sees an empty list.
        val size = holderPageEngine?.realData()?.size ?: 0
        ExtensionCoreMethod.topInstance(
            PostsDetailViewModel::class.java,
            this
        )?.emptyBySize = size
    }

    override fun getPageEngine2(): IHolderPageEngine<CommentResponed>? {
        // Returning null after detach turns late callbacks, such as the 200 ms post or page
        // listeners, into no-ops.
        return if (isDetached) {
            null
        } else {
            viewModel.holderBusiness
        }
    }

    override fun initEvent() {
        refreshView()?.let {
            CommentDetailBusiness.commentEndTip(it)
        }
        (recycleView().itemAnimator as? SimpleItemAnimator)?.let { animator ->
            animator.supportsChangeAnimations = false; //取消动画
        }
        // The target is read once here and captured by every listener below.
        val mTarget = viewModel.target
        ExtensionCoreMethod.topInstance(PostsDetailViewModel::class.java, this)
            ?.apply {
                // Only a non-null refresh index reloads the list, and only for the two known
                // targets; any other target ignores it.
                observeRefreshIndex(this@PostsCommentListFragment) {
                    it?.let {
                        // 联动刷新评论列表
                        if (mTarget == "RECOMMEND_TARGET") {
                            // 热门
                            getPageEngine2()?.holderPageEngine?.refresh()
                        } else if (mTarget == "NEWS_TARGET") {
                            // 新鲜
                            getPageEngine2()?.holderPageEngine?.refresh()
                        }
                    }
                }
                // Hands the event, target, engine and this fragment, twice, to the shared handler.
                oberverSuccessComment(this@PostsCommentListFragment) {
                    PostsCommentsPage.successCommentListHandler(
                        it,
                        mTarget,
                        getPageEngine2()?.holderPageEngine,
                        this@PostsCommentListFragment,
                        this@PostsCommentListFragment
                    )
                }
                // 补充新发表评论详情属性信息
                if (mTarget == "NEWS_TARGET") {
                    val commentInfoLivedata: LiveData<CommentResponed> =
                        ExtensionCoreMethod.getSaveStateLiveData(
                            "NEED_ADD_COMMENT_INFO_KEY",
                            this
                        )
                    // Re-armed each time initEvent wires the NEWS listeners.
                    showNeedCommentDetailFlag = true
                    // 记录当前页最后一条评论
                    getPageEngine2()?.holderPageEngine?.holderDataChangeListeners?.addOnPageDataChange { list, pageId ->
                        ExtensionCoreMethod.topInstance(
                            PostsDetailViewModel::class.java,
                            this@PostsCommentListFragment
                        )?.let { model ->
                            if (!list.isNullOrEmpty()) {
                                // Stores the comment_id of the last item of each loaded page as
                                // joinComment. An empty page leaves the previous value in place.
                                list[list.size - 1].comment?.comment_id?.let {
                                    model.joinComment = it
                                }
                            }
                        }
                    }
                    // One-shot observer: the first non-null value is handled, then the observer
                    // removes itself.
                    commentInfoLivedata.observe(
                        this@PostsCommentListFragment,
                        object : Observer<CommentResponed> {
                            override fun onChanged(newInfo: CommentResponed?) {
                                // Null values are skipped and the observer stays registered until
                                // a real comment arrives.
                                newInfo ?: return
                                // 监听页面加载完成时机
                                getPageEngine2()
                                    ?.holderPageEngine
                                    ?.holderDataChangeListeners
                                    ?.addOnPageDataChange { _, _ ->
                                        joinDataByReplayCommentInfo(newInfo, needAddCommentId)
                                    }
                                // The page-change listener above re-inserts the comment after
                                // every later page load, and this call inserts it into the data
                                // already loaded.
                                joinDataByReplayCommentInfo(newInfo, needAddCommentId)
                                notifyDataSetChanged()
                                commentInfoLivedata.removeObserver(this)
                            }

                        }
                    )
                }
            }
        // 监听刷新标志
        viewModel.observerNotifValues(this) {
            if (mTarget == "RECOMMEND_TARGET") {
                notifyDataSetChanged()
            } else if (mTarget == "NEWS_TARGET") {
                notifyDataSetChanged()
            }
        }
        getPageEngine2()?.holderPageEngine?.refresh()
        ExtensionCoreMethod.registerOtto(this)
    }

    /**
     * 完成发布评论将添加到列表中
     */
    private fun joinDataByReplayCommentInfo(
        newInfo: CommentResponed?,
        commentId: Long?
    ) {
        // Nothing is inserted unless both the new comment and the clicked id are known.
        if (newInfo ==null || commentId == null) {
            return
        }
        Log.i(TAG, "joinDataByReplayCommentInfo:newInfo.comment = ${newInfo.comment?.comment_id} , clickCommentid = $commentId ")
        // 这是一个新发布的评论 ，那么应该处于第一个位置
        getPageEngine2()?.holderPageEngine?.realData()?.let { rawListDate ->
            if (rawListDate is ArrayList<CommentResponed>) {
                // Equal ids mean a comment on the post itself rather than a reply. For example,
                // clicked id 42 and new id 42 is top-level, while clicked id 42 and new id 57 is a
                // reply.
                val isNewsPosts = commentId == newInfo.comment?.comment_id   // 是否对帖子发表评论，非楼中楼
                // 更新评论
                val findOldList = ArrayList<CommentResponed>()
                for (info in rawListDate) {
                    if (info.comment?.comment_id == newInfo.comment?.comment_id) {
                        findOldList.add(info)
                    }
                }
                // Removing every copy with the same id first keeps repeated joins from stacking
                // duplicates. The list only changes when realData is an ArrayList.
                rawListDate.removeAll(findOldList)
                // 移动评论位置 ， 评论移动到帖子下面第一个 ， 楼中楼放在帖子下面的
                if (rawListDate.size == 0) {
                    // 如果没有评论 ， 则添加
                    rawListDate.add(newInfo)
                } else {
                    // 已有评论 ， 则添加到第一个
                    rawListDate.add(0, newInfo)
                }
                // 针对 发布评论 ，  仅仅从评论列表中查找
                if (isNewsPosts) {
                    // A top-level comment only needs to sit at the head of the list, so the detail
                    // screen is never opened for it.
                    showNeedCommentDetailFlag = false
                    return
                }
                // 发表楼中楼成功后延时打开评论详情
                UiUtil.post(200) {
                    // After 200 ms, a reply such as 57 under 42 opens detail with targetCommentId
                    // 57 and clickCommentid 42. This happens only if the flag is still set and the
                    // fragment is attached and added.
                    newInfo.comment?.comment_id?.let { newReplayId ->
                        if (showNeedCommentDetailFlag && this@PostsCommentListFragment.isDetached.not() && isAdded ) {
                            // Cleared before the jump, so other posts already queued by repeated
                            // joins do nothing.
                            showNeedCommentDetailFlag = false
                            // 打开评论详情
                            JumpByCommunitySupport.startCommentDetailActivity(
                                targetCommentId = newReplayId,
                                clickCommentid = commentId
                            )
                        }
                    }
                }
            }
        }

    }


    /**
     * 接收 点击的 评论信息
     */
    @Subscribe
    fun onMessage(info: MaskReplayCommentResponed) {
        // Messages without a comment are ignored.
        if (info.mInfo == null) {
            return
        }
        if (isAdded) {
            // Stores a copy rather than the event's object, and only while the fragment is added.
            ExtensionCoreMethod.topInstance(PostsDetailViewModel::class.java, this)
                ?.thisClickComment = info.mInfo?.copy()
        }
    }

    /**
     * 通知更新数据
     */
    @Subscribe
    fun onMessage(operate: PostsOperateOtto) {
        if (operate.operateType == 3) {

            // Runs the notification check on the next resume, then removes itself. If the fragment
            // is already resumed, androidx delivers onResume as soon as the observer is added.
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onResume(owner: LifecycleOwner) {
                    owner.lifecycle.removeObserver(this)
                    JumpByCommunitySupport.checkNotifycation(requireActivity())
                }
            })
        }
        // Delete and praise need an id. A type 3 event without one stops here after scheduling the
        // check.
        if (operate.commentId == null) {
            return
        }
        // 删除评论
        if (operate.operateType == 5) {
            // Type 5 deletes a comment. Top-level items are matched first, then the replies of
            // each item.
            val rawListDate = getPageEngine2()?.holderPageEngine?.realData()
            var isDeleteByQuote = false // 当评论查询不到 ， 是不是因为当前评论或楼中楼的引用被删除
            if (rawListDate != null) {
                for (info in rawListDate) {
                    if (info.comment?.comment_id == operate.commentId) {
                        // The list is notified even when it is not mutable and nothing was
                        // removed.
                        if (rawListDate is MutableList<CommentResponed>) {
                            rawListDate.remove(info)
                        }
                        notifyDataSetChanged()
                        // Returning right after the removal stops the iteration over the list that
                        // was just changed.
                        return
                    } else {
                        if (info.replys?.isNotEmpty() == true) {
                            for (replay in info.replys!!) {
                                if (replay.comment?.comment_id == operate.commentId) {
                                    info.replys?.remove(replay)
                                    // The reply count is lowered only while it is positive, so it
                                    // never goes below zero.
                                    if ((info.reply_count ?: 0) > 0) {
                                        info.reply_count = info.reply_count!! - 1
                                    }
                                    notifyDataSetChanged()
                                    return
                                } else {
                                    //如果是楼中楼引用被删除
                                    if (replay.quote?.comment_id == operate.commentId) {
                                        // If a reply quotes the deleted comment, its quote is
                                        // marked deleted and scanning continues. For example,
                                        // deleting 7 while reply 9 quotes 7 marks reply 9's quote.
                                        replay.quote?.is_deleted = true
                                        isDeleteByQuote = true
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when no direct match was removed; the quote marks still need a
                // redraw.
                if (isDeleteByQuote) {
                    notifyDataSetChanged()
                }
            }
        } else if (operate.operateType == 1) {
            // 评论点赞
            val rawListDate = getPageEngine2()?.holderPageEngine?.realData()
            // Type 1 updates the praise state of the first matching comment, top-level or reply.
            if (rawListDate?.isNotEmpty() == true) {
                for (info in rawListDate) {
                    if (info.comment?.comment_id == operate.commentId) {
                        info.comment?.let {
                            PostsItemOperateBusiness.changePraiseComment(it, operate, this)
                        }
                        // Stops at the first top-level match; a reply match returns from the inner
                        // loop instead.
                        break
                    } else {
                        if (info.replys?.isNotEmpty() == true) {
                            for (replay in info.replys!!) {
                                if (replay.comment?.comment_id == operate.commentId) {
                                    replay.comment?.let {
                                        PostsItemOperateBusiness.changePraiseComment(it, operate, this)
                                        return
                                    }

                                }
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Argument keys used to pass the target type and post id into the fragment.
         */
        const val COMMENT_TARGET_TYPE = "COMMENT_TARGET_TYPE"        //评论类型
        const val POST_ID_KEY = "POSTS_ID_KEY"

        /**
         * 新建碎片
         */
        fun createInstance(
            fragment: FragmentManager,
            index: Int? = null,
            postId: Long,
            type: String,
        ): PostsCommentListFragment = PostsCommentListFragment().apply {
            // The arguments carry only the post id and the target type.
            arguments = Bundle().apply {
                putLong(POST_ID_KEY, postId)
                putString(COMMENT_TARGET_TYPE, type)
            }
        }
    }
}
