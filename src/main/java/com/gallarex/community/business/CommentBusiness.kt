/*
 * Drives the click actions of a single comment row, which is either a top-level comment
 * (CommentResponed) or one reply in a reply list (ReplysCommentInfo). Each companion factory sets
 * only one of those two fields, and most handlers branch on which one is non-null. Praise and
 * reply actions go through the view model held weakly in viewModelReference. Their outcomes are
 * broadcast on OttoBus as PostsOperateOtto or MaskReplayCommentResponed, or written into a view
 * model as a ReplyOperateCommentInfo draft. sendCommentNow later turns such a draft into one of
 * three publish requests. The constructor is private, so instances come only from createrInstance,
 * which installs the UI-thread agent before calling afterHandlerBusiness.
 */
package com.gallarex.community.business

import android.content.Context
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentManager
import com.fenroren.commonlib.ActivityThreadHelp
import com.fenroren.commonlib.base.CoLifeCycle
import com.fenroren.commonlib.service.UserInfoRepository
import com.fenroren.commonlib.service.http.CoHttp
import com.fenroren.commonlib.utils.toast.ToastManager
import com.fenroren.commonlib.utils.toast.imp.TopTextToast
import com.fenroren.kt.ext.toast
import com.gallarex.community.JumpByCommunitySupport
import com.gallarex.community.api.CommunityApi
import com.gallarex.community.bean.CommentAuthorInfo
import com.gallarex.community.bean.CommentInfo
import com.gallarex.community.bean.QuoteInfo
import com.gallarex.community.bean.ReplyOperateCommentInfo
import com.gallarex.community.bean.ReplysCommentInfo
import com.gallarex.community.bean.otto.MaskReplayCommentResponed
import com.gallarex.community.bean.otto.PostsOperateOtto
import com.gallarex.community.bean.responed.CommentResponed
import com.gallarex.community.business.itf.ISendCommentSucceed
import com.gallarex.community.business.itf.IUserMedalBusiness
import com.gallarex.community.business.itf.IVipBusiness
import com.gallarex.community.fragment.PostsCommentListFragment
import com.gallarex.community.viewmodel.PostsDetailViewModel
import com.gallarex.community.viewmodel.itf.ICommentViewModel
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.ExtensionCoreMethod.sub
import com.gallarex.core.ExtensionCoreMethod.toJson
import com.gallarex.core.base.business.BaseMapBusiness
import com.gallarex.core.base.fragment.ProviderFragment
import com.gallarex.core.itf.IViewInstance
import com.gallarex.core.util.UiUtil
import com.priteza.fenroren.library.base.OttoBus
import java.lang.ref.WeakReference

/**
 * Serves both comment kinds: mCommentResponed takes precedence over mReplysCommentInfo wherever
 * both are checked.
 */
class CommentBusiness private constructor() : BaseMapBusiness<IViewInstance>(), IVipBusiness,
    IUserMedalBusiness {
    /**
     * Derived from the loaded author's medal, trying the top-level comment first, then the reply,
     * and finally 0; the setter discards writes so the value always tracks the data.
     */
    override var holderMedalLevelId: Int
        get() = mCommentResponed?.comment?.author?.medal?.id
            ?: mReplysCommentInfo?.comment?.author?.medal?.id
            ?: 0
        set(value) {}
    /**
     * Same lookup order as holderMedalLevelId, but reads the nested medal_info id; 0 when neither
     * author carries one.
     */
    override var holderMedalId: Int
        get() = mCommentResponed?.comment?.author?.medal?.medal_info?.id
            ?: mReplysCommentInfo?.comment?.author?.medal?.medal_info?.id
            ?: 0
        set(value) {}
    /**
     * Null when neither a comment nor a reply with an author id is loaded.
     */
    override val holderUserId: Long?
        get() = (mCommentResponed?.comment?.author?.id?.toLong()
            ?: mReplysCommentInfo?.comment?.author?.id?.toLong())
    /**
     * Passed along as target/fromTarget in events and drafts, replaced by "" when null.
     */
    override var target: String? = null
    var mCommentResponed: CommentResponed? = null
    var mReplysCommentInfo: ReplysCommentInfo? = null
    /**
     * Exposed as a plain JVM field; stays 0 until a factory assigns it.
     */
    @JvmField
    var postId: Long = 0L

    /**
     * Runs the block only while the view model is still reachable; once it has been collected, the
     * action is dropped without feedback.
     */
    fun vm(run: ((ICommentViewModel) -> Unit)) {
        viewModelReference?.get()?.let {
            run.invoke(it)
        }
    }

    /**
     * Opens the profile of whichever author is loaded, checking the top-level comment first.
     */
    fun commentUserClick(v: View?) {
        if (mCommentResponed != null) {
            mCommentResponed?.comment?.let {
                it.author?.let {
                    JumpByCommunitySupport.startUserCommunityDetailActivity(userId = it.id.toLong())
                }
            }
        } else if (mReplysCommentInfo != null) {
            mReplysCommentInfo?.comment?.let {
                it.author?.let {
                    JumpByCommunitySupport.startUserCommunityDetailActivity(userId = it.id.toLong())
                }
            }
        }
    }

    /**
     * Passes mCommentResponed's comment, which praseNow uses only in its top-level branch; for a
     * reply row, praseNow takes the reply's own comment instead.
     */
    fun praiseClick(v: View?) {
        JumpByCommunitySupport.onLoginRun {
            praseNow(mCommentResponed?.comment)
        }
    }

    /**
     * Toggles praise from the current flag: is_praise true gives state 1 and sends 1 xor 1 = 0
     * (remove praise), false gives state 0 and sends 1. On success it posts a PostsOperateOtto
     * with operateType 1 and operateBoolean set to the new state, so listeners can update counts.
     */
    private fun praseNow(commentInfo: CommentInfo?) {
        JumpByCommunitySupport.buriedPoint(
            "new_community_clicks",
            "click_posts_detail",
            "评论点赞"
        )
        vm { viewModel ->
            if (mCommentResponed != null) {
                commentInfo?.let { commentInfo ->
                    val state = if (commentInfo.is_praise) 1 else 0
                    // failFun shows the server message; succFun runs only when the request
                    // succeeds, so nothing changes locally on failure.
                    CoHttp.api(CommunityApi::class.java)
                        .commentPraises(commentInfo.comment_id, state xor 1).sub(viewModel, failFun = {
                        toast(it?.comsg)
                    }, succFun = {
                        if (state == 0) {
                            // Stamped only when praise is being added (state 0), marking when the
                            // praise animation should start.
                            commentInfo.startAnimMark = System.currentTimeMillis()
                        }
                        OttoBus.getInstance().post(
                            PostsOperateOtto(
                                postsId = postId,
                                userId = commentInfo.author?.id?.toLong(),
                                operateType = 1,
                                target = target ?: "",
                                operateBoolean = !commentInfo.is_praise,
                                commentId = commentInfo.comment_id
                            )
                        )
                    })
                }
            } else if (mReplysCommentInfo != null) {
                // Reply-row branch: the commentInfo argument is ignored here, and the reply's own
                // comment is toggled.
                mReplysCommentInfo?.comment?.let { commentInfo ->
                    val state = if (commentInfo.is_praise) 1 else 0
                    CoHttp.api(CommunityApi::class.java)
                        .commentPraises(commentInfo.comment_id, state xor 1).sub(viewModel, failFun = {
                        toast(it?.comsg)
                    }, succFun = {
                        if (state == 0) {
                            commentInfo.startAnimMark = System.currentTimeMillis()
                        }
                        OttoBus.getInstance().post(
                            PostsOperateOtto(
                                postsId = postId,
                                userId = commentInfo.author?.id?.toLong(),
                                operateType = 1,
                                target = target ?: "",
                                operateBoolean = !commentInfo.is_praise,
                                commentId = commentInfo.comment_id
                            )
                        )
                    })
                }
            }
        }
    }

    /**
     * Requires login with the phone check, using the application as context when no view is given,
     * then opens a reply draft addressed to the top-level comment's author.
     */
    fun commentContentClick(v: View?) {
        JumpByCommunitySupport.onLoginRun(JumpByCommunitySupport.PHONE_CHECK, v?.context ?: ActivityThreadHelp.getCurrentApplication()) {
            vm { viewModel ->
                val holderClient = viewModel.holderClient
                // Posted before the draft is created so listeners learn which comment is being
                // answered.
                OttoBus.getInstance().post(MaskReplayCommentResponed(mCommentResponed))
                // Inside a PostsCommentListFragment, the draft goes to the enclosing
                // PostsDetailViewModel's replyReadyShow instead of this view model; if topInstance
                // finds none, no draft is set.
                if (holderClient is PostsCommentListFragment) {
                    ExtensionCoreMethod.topInstance(
                        PostsDetailViewModel::class.java,
                        holderClient
                    )?.let { topViewModel ->
                        topViewModel.replyReadyShow =
                            ReplyOperateCommentInfo(
                                postsId = postId,
                                commentId = mCommentResponed?.comment?.comment_id ?: 0,
                                replayTip = "回复 ${mCommentResponed?.comment?.author?.checkName()}",
                                fromTarget = target ?: "",
                            )
                    }
                } else {
                    // Outside that fragment, the draft is stored on the row's own view model.
                    viewModel.replayComment = createOneReplayComment()
                }
            }
        }
    }

    /**
     * Builds a reply-to-comment draft with no second id, so sendCommentNow treats it as level 1;
     * commentId falls back to 0 when no comment is loaded.
     */
    fun createOneReplayComment(): ReplyOperateCommentInfo {
        return ReplyOperateCommentInfo(
            postsId = postId,
            commentId = mCommentResponed?.comment?.comment_id ?: 0,
            replayTip = "回复 ${mCommentResponed?.comment?.author?.checkName()}",
            fromTarget = target ?: "",
        )
    }

    /**
     * Opens the profile of the author of holderReplysComment; does nothing for reply rows or when
     * that author is missing.
     */
    fun replayUserClick(v: View?) {
        mCommentResponed?.holderReplysComment?.author?.let {
            JumpByCommunitySupport.startUserCommunityDetailActivity(
                context = v?.context,
                userId = it.id.toLong()
            )
        }
    }

    /**
     * Same as replayUserClick, for holderReplysCommentTow.
     */
    fun replayUser2Click(v: View?) {
        mCommentResponed?.holderReplysCommentTow?.author?.let {
            JumpByCommunitySupport.startUserCommunityDetailActivity(
                context = v?.context,
                userId = it.id.toLong()
            )
        }
    }

    /**
     * Praises holderReplysComment, only for top-level rows.
     */
    fun praiseReplyClick(v: View?) {
        JumpByCommunitySupport.onLoginRun {
            if (mCommentResponed != null) {
                praseNow(mCommentResponed?.holderReplysComment)
            }
        }
    }

    /**
     * Praises holderReplysCommentTow, only for top-level rows; unlike praiseReplyClick, the view
     * is non-null here.
     */
    fun praiseReplyClick2(v: View) {
        JumpByCommunitySupport.onLoginRun {
            if (mCommentResponed != null) {
                praseNow(mCommentResponed?.holderReplysCommentTow)
            }
        }
    }

    /**
     * Prepares a reply to holderReplysCommentTow: sending both the main and the second id makes
     * sendCommentNow publish at level 2.
     */
    fun replyCommentClick2(v: View) {
        JumpByCommunitySupport.onLoginRun(JumpByCommunitySupport.PHONE_CHECK, v.context) {
            val mainComment_id = mCommentResponed?.comment?.comment_id
            val secondComment_id = mCommentResponed?.holderReplysCommentTow?.comment_id
            val name = mCommentResponed?.holderReplysCommentTow?.author?.checkName()
            replayNow(mainComment_id, secondComment_id, name)
        }
    }

    /**
     * Prepares a reply to holderReplysCommentInfo's comment under the main comment, addressed by
     * that reply author's name.
     */
    fun replyCommentClick(v: View?) {
        JumpByCommunitySupport.onLoginRun(JumpByCommunitySupport.PHONE_CHECK, v?.context ?: ActivityThreadHelp.getCurrentApplication()) {
            val comment = mCommentResponed
            // Logs the whole comment as JSON at info level.
            Log.i("aaa", "replayCommentClick: ${comment?.toJson()}")
            val mainComment_id = comment?.comment?.comment_id
            val secondComment_id =
                comment?.holderReplysCommentInfo?.comment?.comment_id
            val name = comment?.holderReplysCommentInfo?.comment?.author?.checkName()
            replayNow(mainComment_id, secondComment_id, name)
        }
    }

    /**
     * Routes a reply draft the same way as commentContentClick, but with the given ids and name.
     * For reply rows, the main id comes from viewModel.commentId and the reply's own id becomes
     * the second id; the arguments are not used there.
     */
    private fun replayNow(
        mainComment_id: Long?,
        secondComment_id: Long?,
        name: String?
    ) {
        vm { viewModel ->
            if (mCommentResponed != null) {
                // Only top-level rows broadcast the mask event; the reply-row branch below does
                // not.
                OttoBus.getInstance().post(MaskReplayCommentResponed(mCommentResponed))
                Log.i(TAG, "replayCommentClick: 1")
                // The cast below holds because PostsCommentListFragment has just been matched; the
                // draft goes to the enclosing detail view model.
                if (viewModel.holderClient is PostsCommentListFragment) {
                    ExtensionCoreMethod.topInstance(
                        PostsDetailViewModel::class.java,
                        viewModel.holderClient as ProviderFragment
                    )?.let { topViewModel ->
                        topViewModel.replyReadyShow =
                            ReplyOperateCommentInfo(
                                postsId = postId,
                                commentId = mainComment_id,
                                second_commentId = secondComment_id,
                                replayTip = "回复 $name",
                                fromTarget = target ?: "",
                            )
                    }
                } else {
                    // A second_commentId set together with commentId yields a level 2 send; when
                    // the second id is null it drops to level 1.
                    viewModel.replayComment = ReplyOperateCommentInfo(
                        postsId = postId,
                        commentId = mainComment_id,
                        second_commentId = secondComment_id,
                        replayTip = "回复 $name",
                        fromTarget = target ?: ""
                    )
                }
            } else if (mReplysCommentInfo != null) {
                // Logs the full reply as JSON.
                Log.i(
                    TAG,
                    "replayCommentClick: 2 ${mReplysCommentInfo?.toJson()}"
                )
                // Always a level 2 draft whenever viewModel.commentId and the reply id are both
                // non-null.
                viewModel.replayComment = ReplyOperateCommentInfo(
                    postsId = postId,
                    commentId = viewModel.commentId,
                    second_commentId = mReplysCommentInfo?.comment?.comment_id,
                    replayTip = "回复 ${mReplysCommentInfo?.comment?.author?.checkName()}",
                    fromTarget = target ?: ""
                )
            }
        }
    }

    /**
     * Opens the comment detail screen for the top-level comment; does nothing for reply rows.
     */
    fun moreReplayClick(v: View?) {
        mCommentResponed?.comment?.let { commentInfo ->
            val id = commentInfo.comment_id
            val nick = mCommentResponed?.comment?.author?.checkName()
            JumpByCommunitySupport.startCommentDetailActivity(
                commentId = id,
                name = nick,
                postId = postId,
                target = target
            )
        }
    }

    /**
     * Opens the quoted author's profile only when is_deleted is exactly false and is_violation is
     * not true. A null is_deleted or a null quote does nothing.
     */
    fun quoteInfoClick(v: View?) {
        val judgeQuoteInfo: (quoteInfo: QuoteInfo?) -> Unit = {
            if (it?.is_deleted == false && it.is_violation != true) {
                it.author?.id?.let {
                    JumpByCommunitySupport.startUserCommunityDetailActivity(
                        context = v?.context,
                        userId = it.toLong()
                    )
                }
            }
        }
        // Top-level rows use the first preview's quote; reply rows use their own quote.
        if (mCommentResponed != null) {
            mCommentResponed?.holderReplysQuoteInfo?.let { judgeQuoteInfo(it) }
        } else if (mReplysCommentInfo != null) {
            mReplysCommentInfo?.quote?.let { judgeQuoteInfo(it) }
        }
    }

    /**
     * Same rule as quoteInfoClick, but applied only to holderReplysQuoteInfoTow on top-level rows.
     */
    fun quoteInfo2Click(v: View?) {
        val judgeQuoteInfo: (quoteInfo: QuoteInfo?) -> Unit = {
            if (it?.is_deleted == false && it.is_violation != true) {
                it.author?.id?.let {
                    JumpByCommunitySupport.startUserCommunityDetailActivity(
                        context = v?.context,
                        userId = it.toLong()
                    )
                }
            }
        }
        if (mCommentResponed != null) {
            mCommentResponed?.holderReplysQuoteInfoTow?.let { judgeQuoteInfo(it) }
        }
    }

    fun quoteContentClick(v: View?) {

    }

    override var action: Int = 3
    /**
     * Weak, so this business object never keeps the view model alive; see vm.
     */
    var viewModelReference: WeakReference<ICommentViewModel>? = null
    private var position: Int = 1

    /**
     * This override and the ones below only delegate to the interface defaults, naming the
     * interface explicitly in each super call.
     */
    override fun simpleVipClick(v: View?) {
        super<IVipBusiness>.simpleVipClick(v)
    }

    override fun simpleVipClickIndex(v: View?, index: Int) {
        super<IVipBusiness>.simpleVipClickIndex(v, index)
    }

    override fun soundVipClick(v: View?) {
        super<IVipBusiness>.soundVipClick(v)
    }

    override fun babyVipClick(v: View?) {
        super<IVipBusiness>.babyVipClick(v)
    }

    override fun allAchieveClick(v: View?) {
        super<IUserMedalBusiness>.allAchieveClick(v)
    }

    override fun achieveClick(v: View?) {
        super<IUserMedalBusiness>.achieveClick(v)
    }

    override fun medalClick(info: CommentAuthorInfo?) {
        super<IUserMedalBusiness>.medalClick(info)
    }

    override fun medalClick(v: View?) {
        super<IUserMedalBusiness>.medalClick(v)
    }

    companion object {
        /**
         * Factory for a top-level comment row; leaves mReplysCommentInfo null, so every handler
         * takes its top-level branch.
         */
        fun createrInstance(
            agent: ICommentViewModel,
            info: CommentResponed,
            postId: Long,
            target: String,
            position: Int = -1
        ): CommentBusiness {
            val business = CommentBusiness()
            // The agent runs UI work by posting it through UiUtil.post rather than running it
            // inline.
            business.setAgentModel(object : IViewInstance {
                override fun runOnUiThread(runnable: Runnable) {
                    UiUtil.post(runnable)
                }
            })
            business.viewModelReference = WeakReference(agent)
            business.mCommentResponed = info
            business.postId = postId
            business.target = target
            business.position = position
            // Called last, so base-class setup sees the fields already populated.
            business.afterHandlerBusiness()
            return business
        }

        /**
         * Factory for a reply row; leaves mCommentResponed null, so the handlers that check only
         * mCommentResponed do nothing.
         */
        fun createrInstance(
            agent: ICommentViewModel,
            mReplysCommentInfo: ReplysCommentInfo,
            postId: Long,
            target: String,
            position: Int = -1
        ): CommentBusiness {
            val business = CommentBusiness()
            business.setAgentModel(object : IViewInstance {
                override fun runOnUiThread(runnable: Runnable) {
                    UiUtil.post(runnable)
                }
            })
            business.viewModelReference = WeakReference(agent)
            business.mReplysCommentInfo = mReplysCommentInfo
            business.postId = postId
            business.target = target
            business.position = position
            business.afterHandlerBusiness()
            return business
        }

        /**
         * Opens the reply editor for a non-null draft; a null draft does nothing, and
         * childFragmentManager is not used.
         */
        fun handlerReplayShow(
            it: ReplyOperateCommentInfo?,
            childFragmentManager: FragmentManager
        ) {
            it?.let { replyOperateCommentInfo ->
                JumpByCommunitySupport.startReplayEditActivity(replyOperateCommentInfo)
            }
        }

        /**
         * Chooses the request from the draft's ids. Example: commentId 5 with second_commentId 9
         * gives level 2 and replies to 9; commentId 5 alone gives level 1 and replies to 5;
         * neither with postsId 12 gives level 0 and comments on post 12. With no ids and postsId
         * 0, nothing is sent and no callback fires.
         */
        fun sendCommentNow(
            replyOperateCommentInfo: ReplyOperateCommentInfo?,
            coLifeCycle: CoLifeCycle,
            iSendCommentSucceed: ISendCommentSucceed,
            context: Context?
        ) {

            // Analytics points are recorded before any request, even if the draft turns out to be
            // null.
            JumpByCommunitySupport.buriedPoint(
                "new_community_clicks",
                "click_posts_detail",
                "发送评论"
            )
            if (UserInfoRepository.instance().isVip()) {
                JumpByCommunitySupport.buriedPoint(
                    "new_community_user_status",
                    "comment_user_status",
                    "有效会员"
                )
            } else {
                JumpByCommunitySupport.buriedPoint(
                    "new_community_user_status",
                    "comment_user_status",
                    "已过期会员"
                )
            }
            // 0: comment on the post, 1: reply to a comment, 2: reply to a reply
            var level = 0
            // A null draft ends the method without a request or a callback.
            replyOperateCommentInfo?.let { info ->
                var second_commentId2 = info.second_commentId
                var commentId2 = info.commentId
                // Logs the draft as JSON.
                Log.d("asdasd", "sendCommentNow: ${info.toJson()}")
                val call =
                    if (info.second_commentId != null && info.commentId != null) {
                        level = 2
                        CoHttp.api(CommunityApi::class.java)
                            .replyspublishesComments(
                                info.second_commentId!!,
                                info.replayConmnent ?: ""
                            )
                    } else if (info.commentId != null) {
                        level = 1
                        // Cleared for the event copy, so a level 1 event never carries a second
                        // id.
                        second_commentId2 = null
                        CoHttp.api(CommunityApi::class.java)
                            .replyspublishesComments(info.commentId!!, info.replayConmnent ?: "")
                    } else if (info.postsId > 0) {
                        // Both ids are cleared for a level 0 event copy.
                        second_commentId2 = null
                        commentId2 = null
                        CoHttp.api(CommunityApi::class.java)
                            .publishesComments(info.postsId, info.replayConmnent ?: "")
                    } else null
                call?.let {
                    it.sub(
                        coLifeCycle,
                        failFun = {
                            if (it?.status == 34) {
                                // Status 34 gets a top text toast and any other failure a simple
                                // toast; onError is called in both cases.
                                ToastManager.show(TopTextToast(it.comsg))
                            } else {
                                JumpByCommunitySupport.simpleToast(it?.comsg)
                            }
                            iSendCommentSucceed.onError(it)
                        },
                        succFun = {
                            Log.i("sendCommentNow", ": fromTarget = ${info.fromTarget}")
                            OttoBus.getInstance().post(
                                PostsOperateOtto(
                                    info.postsId,
                                    operateType = 3,
                                    target = info.fromTarget,
                                    commentId = info.commentId,
                                    level = level,
                                    replaysComment = info.apply {
                                        // Written onto the caller's draft itself before copying,
                                        // so the original draft also ends up holding the server
                                        // result and isSend = true.
                                        onSuccessCommentInfo = it
                                        isSend = true
                                    }.copy().apply {
                                        // Only the copy gets the trimmed ids; the event's
                                        // commentId argument still holds the draft's original
                                        // commentId.
                                        this.second_commentId = second_commentId2
                                        this.commentId = commentId2
                                    }
                                )
                            )
                            if (level > 0) {
                                // Any reply (level 1 or 2) gets the reply-published toast; level 0
                                // gets the comment-published toast.
                                JumpByCommunitySupport.agreeToast("你的回复已发布")
                            } else {
                                JumpByCommunitySupport.agreeToast("你的评论已发布")
                            }
                            JumpByCommunitySupport.showPointTaskHelpOnCommentSucceed()
                        },
                    )
                }
            }
        }
    }
}
