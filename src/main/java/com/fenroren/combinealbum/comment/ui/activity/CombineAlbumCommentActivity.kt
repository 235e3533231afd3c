/*
 * Shows a paginated comment list for the combined album whose id arrives as the "id" intent extra,
 * and lets the user like comments, reply to them, post new ones and see feed ads mixed into the
 * list. onCreate wires the views, then refresh asks the presenter for page 0, and load-more asks
 * for the page after mCurrentPage. mCommentListItems is the one list behind the MultiTypeAdapter:
 * each success rebuilds or extends it, and the ad template then inserts ad beans into it.
 * pendingReplyParentCommentInfo holds the reply target that both the fake input bar and the dialog
 * use, and a successful post clears it. A login-success broadcast triggers a refresh; its receiver
 * is registered in onCreate and unregistered in onDestroy.
 */
package com.fenroren.combinealbum.comment.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.fenroren.combinealbum.R
import com.fenroren.combinealbum.comment.item.CombineAlbumCommentViewBinder
import com.fenroren.combinealbum.comment.item.CombineAlbumFlowAdViewBinder
import com.fenroren.combinealbum.comment.item.CommentCategoryViewBinder
import com.fenroren.combinealbum.comment.model.CombineAlbumCommentModel
import com.fenroren.combinealbum.comment.model.CombineAlbumFlowAdModel
import com.fenroren.combinealbum.comment.model.CommentCategoryModel
import com.fenroren.combinealbum.comment.presenter.CombineAlbumCommentPresenter
import com.fenroren.combinealbum.comment.ui.dialog.CombineAlbumCommentInputDialog
import com.fenroren.combinealbum.widget.FakeCommentInputBar
import com.fenroren.combinealbum.widget.RealCommentInputBar
import com.fenroren.commonlib.ad.flowad.FlowAdConfig
import com.fenroren.commonlib.ad.flowad.FlowAdConfigCenter
import com.fenroren.commonlib.ad.flowad.FlowAdTemplate
import com.fenroren.commonlib.ad.flowad.model.IFlowAdBean
import com.fenroren.commonlib.ad.flowad.processor.OnNeedInsertAdBeanCallback
import com.fenroren.commonlib.ad.flowad.processor.inputparams.NoIntervalLimitCountAdInputParams
import com.fenroren.commonlib.ad.flowad.strategy.impl.NoIntervalLimitCountProcessStrategy
import com.fenroren.commonlib.base.BaseActivity
import com.fenroren.commonlib.service.UserInfoRepository
import com.fenroren.commonlib.utils.LoginPresenter
import com.fenroren.commonlib.utils.loading.WaitLoadingController
import com.fenroren.commonlib.view.BaseRefreshLayout
import com.fenroren.commonlib.view.IconFontTextView
import com.fenroren.commonlib.view.RoundCornerRelativeLayout
import com.fenroren.kt.ext.getAppContext
import com.fenroren.kt.ext.click
import com.fenroren.kt.ext.setGone
import com.fenroren.kt.ext.setVisible
import com.fenroren.kt.ext.smartColor
import com.fenroren.kt.ext.smartTextColor
import com.fenroren.kt.ext.toast
import com.jaeger.library.StatusBarUtil

import kotlin.LazyThreadSafetyMode

import kotterknife.bindView

import me.drakeet.multitype.MultiTypeAdapter

/**
 * 组合专辑的评论页
 *
 */
class CombineAlbumCommentActivity : BaseActivity() {
    /**
     * Returns this activity. It is used where an Activity or Context is needed, such as smartColor
     * and the WaitLoadingController.
     */
    private val context: Activity
        get() = this@CombineAlbumCommentActivity

    /** 根布局 */
    private val vRoot : View by bindView(R.id.root)

    /** 评论区域的背景,用于适配暗色模式 */
    private val vBg : RoundCornerRelativeLayout by bindView(R.id.bg)

    /** 空状态布局 */
    private val vEmptyLayout : View by bindView(R.id.empty_layout)

    /** 错误状态布局 */
    private val vErrorLayout : View by bindView(R.id.error_layout)

    /** 错误状态下重试按钮 */
    private val vErrorRefreshBtn : View by bindView(R.id.error_refresh_btn)

    /** 评论标题 */
    private val vCommentTitle : TextView by bindView(R.id.comment_title)

    /** 关闭按钮 */
    private val vClose : IconFontTextView by bindView(R.id.close)

    /** 评论区域刷新布局 */
    private val vRefreshLayout : BaseRefreshLayout by bindView(R.id.refresh_layout)

    /** 评论区域列表 */
    private val vCommentList : RecyclerView by bindView(R.id.comment_list)

    /** 假的输入评论区域 */
    private val vFakeCommentInputBar : FakeCommentInputBar by bindView(R.id.fake_comment_input_bar)

    /**
     * Reads the intent extra once, without synchronization. A missing extra becomes an empty
     * string, which setData treats as blank, so the page finishes before any request is made.
     */
    private val mCombineAlbumId : String by lazy(LazyThreadSafetyMode.NONE) {
        intent?.getStringExtra("id") ?: ""
    }

    // 当前页号
    private var mCurrentPage = 0

    /**
     * Gives the base class the translucent light style; darkTheme below returns the dark
     * counterpart.
     */
    override fun initTheme(): Int {
        return R.style.CombineAlbumTranslucentLight
    }

    override fun darkTheme(): Int {
        return R.style.CombineAlbumTranslucentDark
    }

    override fun initLayoutResId(): Int {
        return R.layout.combine_album_activity_comments
    }

    /**
     * bindView must run before setData, because refresh's callbacks touch the adapter, the refresh
     * layout and the state layouts that bindView sets up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindView()
        setData()
        LoginPresenter.registerOnLoginSuccess(getAppContext(), onLoginSuccessReceiver)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading mWaitLoadingController here creates it if it was never used, and then destroys
        // it. The receiver is unregistered with the same application context that registered it.
        mWaitLoadingController.destroy()
        LoginPresenter.unRegisterOnLoginSuccess(getAppContext(), onLoginSuccessReceiver)
    }

    @SuppressLint("SetTextI18n")
    private fun bindView() {
        // Makes the status bar fully transparent (alpha 0) over the translucent theme.
        StatusBarUtil.setTranslucent(this, 0)
        // A tap on the root, outside the comment panel, closes the page through the overridden
        // finish.
        vRoot.click {
            finish()
        }
        vBg.setBgColor(smartColor(context, R.color.combine_album_c_18181C, R.color.combine_album_c_F6F7FC))
        vCommentTitle.smartTextColor(R.color.combine_album_c_a80_white, R.color.combine_album_c_161731)
        // The title shows 0 until the first successful refresh supplies the recent comment count.
        updateTitleText(0)
        vClose.setTextColor(
            smartColor(
                vClose.context,
                R.color.combine_album_c_514F5F,
                R.color.combine_album_c_a80_514F5F
            )
        )
        vClose.click {
            finish()
        }
        vRefreshLayout.setOnRefreshListener {
            refresh()
        }
        vRefreshLayout.setOnLoadMoreListener {
            loadMore()
        }
        vCommentList.layoutManager = LinearLayoutManager(this)
        vCommentList.adapter = mCommentListAdapter
        // With no item animator, notifyItemChanged after a like and notifyDataSetChanged after a
        // reload redraw rows without change animations.
        vCommentList.itemAnimator = null
        vFakeCommentInputBar.setHintText("爱评论的人运气都不会差哦~")
        vFakeCommentInputBar.setInputContent("")
        // Users who are not logged in are sent to the login route. Otherwise the dialog opens with
        // the current reply target; null means a top-level comment.
        vFakeCommentInputBar.setOnShowCommentInputListener(object : FakeCommentInputBar.OnShowCommentInputListener{
            override fun onShowCommentInput() {
                if (!UserInfoRepository.instance().isLogin()) {
                    goLogin()
                    return
                }
                showCommentInputDialog(pendingReplyParentCommentInfo)
            }
        })
        vFakeCommentInputBar.setOnClickSendListener(object : FakeCommentInputBar.OnClickSendListener {
            override fun onClickSend(inputText: String) {
                // Sending straight from the fake bar uses the pending reply target's id, or null
                // for a top-level comment.
                sendComment(inputText, pendingReplyParentCommentInfo?.comment_id)
            }
        })
        vErrorRefreshBtn.click {
            refresh()
        }
    }

    private fun setData() {
        // A blank album id ends the page without a request.
        if (mCombineAlbumId.isBlank()) {
            finish()
            return
        }
        refresh()
    }

    /**
     * Every close path, whether the root tap, the close button or a system finish, uses no enter
     * animation and a fade-out.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(
            R.anim.anim_activity_no_anim,
            R.anim.anim_tag_list_activity_fade_out2
        )
    }

    /**
     * After any login success, page 0 is reloaded.
     */
    private val onLoginSuccessReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            refresh()
        }
    }

    // ------------------- 点赞和评论 ------------------

    /** 当前待回复的父评论 */
    internal var pendingReplyParentCommentInfo: CombineAlbumCommentModel? = null

    /**
     * Resetting to page 0 makes getCommentList treat the request as a refresh, which clears and
     * rebuilds the list.
     */
    private fun refresh() {
        mCurrentPage = 0
        getCommentList(mCombineAlbumId, mCurrentPage)
    }

    /**
     * The counter is not changed here. getCommentList advances it only after a non-empty load-more
     * succeeds, so a failed load-more retries the same page.
     */
    private fun loadMore() {
        getCommentList(mCombineAlbumId, mCurrentPage + 1)
    }

    @SuppressLint("SetTextI18n")
    private fun getCommentList(albumId: String, pageIndex: Int) {
        // Page 0 is the only case handled as a refresh: the list is cleared, the headers and good
        // comments are added and the title is updated.
        val refreshing = pageIndex == 0
        // Requests 20 comments per page. The three lambdas are the start callback, which hides the
        // error layout, the success callback and the failure callback.
        mCombineAlbumCommentsPresenter.getCombineAlbumComments(this, albumId,
            pageIndex, 20, {
                setGone(vErrorLayout)
            }, {
                // Null counts become 0 and null lists become empty, so the branches below never
                // see null.
                val goodCount = it.good_count ?: 0
                val recentCount = it.recent_count ?: 0
                val goodList = it.comment_list_good ?: emptyList()
                val recentList = it.comment_list_recent ?: emptyList()
                setVisible(vFakeCommentInputBar)
                // Only recentCount decides the empty state, so good comments are ignored when it
                // is 0 or less. On a refresh the list is also cleared.
                if (recentCount <= 0) {
                    setVisible(vEmptyLayout)
                    if (refreshing) {
                        mCommentListItems.clear()
                        mCommentListAdapter.notifyDataSetChanged()
                        vRefreshLayout.finishRefresh()
                    } else {
                        vRefreshLayout.finishLoadMore()
                    }
                } else {
                    setGone(vEmptyLayout)
                    // The title counts recent comments only, and only on a refresh.
                    if (refreshing) updateTitleText(recentCount)
                    if (refreshing) {
                        mCommentListItems.clear()
                    }
                    // Good comments appear only on a refresh, under a type 1 header. Example:
                    // refreshing with 3 good and 45 recent gives header "精彩评论 3", 3 good comments,
                    // header "全部评论 45" and that page's recent comments. A later load-more appends
                    // only recent comments, with no header.
                    if (goodList.isNotEmpty() && refreshing) {
                        if (!isCommentCategoryAdded(1)) {
                            mCommentListItems.add(CommentCategoryModel(1, "精彩评论 $goodCount"))
                        }
                        mCommentListItems.addAll(goodList)
                    }
                    if (recentList.isNotEmpty()) {
                        if (refreshing && !isCommentCategoryAdded(2)) mCommentListItems.add(CommentCategoryModel(2, "全部评论 $recentCount"))
                        mCommentListItems.addAll(recentList)
                    }
                    if (refreshing) {
                        vRefreshLayout.finishRefresh()
                    } else {
                        // This is the only place the page counter moves forward.
                        mCurrentPage ++
                        vRefreshLayout.finishLoadMore()
                    }
                    // Runs after both refresh and load-more. The template inserts
                    // CombineAlbumFlowAdModel beans into the shared list as the comment-list
                    // config and the NoIntervalLimitCount strategy decide, then redraws through
                    // the completion callback.
                    mFlowAdTemplate.loadMultipleFlowAdFillInList<NoIntervalLimitCountAdInputParams, IFlowAdBean>(
                        this,
                        mFlowAdConfig.flowAdParams,
                        mFlowAdConfig.isFlowAdSlotEnable,
                        mCommentListItems,
                        mFlowAdConfig.inputParams,
                        NoIntervalLimitCountProcessStrategy(), object : OnNeedInsertAdBeanCallback<IFlowAdBean> {
                            override fun createAdBean() = CombineAlbumFlowAdModel()
                        }, {
                            // Both callback arguments are ignored; the whole list is redrawn.
                            s, adInfoConfig -> mCommentListAdapter.notifyDataSetChanged()
                        })
                }
            }, {
                // On a failed refresh the error layout is shown and the input bar is hidden; a
                // failed load-more keeps the list. Either way the refresh or load-more ends as
                // unsuccessful.
                if (refreshing) {
                    // The error layout's retry button calls refresh again.
                    setVisible(vErrorLayout)
                    setGone(vFakeCommentInputBar)
                    if (mCommentListItems.isEmpty()) {
                        vRefreshLayout.finishRefresh(false)
                    } else {
                        vRefreshLayout.finishRefresh(false)
                    }
                } else {
                    vRefreshLayout.finishLoadMore(false)
                }
            }
        )
    }

    /**
     * Scans the current items for a header of the given type, where 1 means good and 2 means all,
     * as used in getCommentList. This stops a header from being added twice.
     */
    private fun isCommentCategoryAdded(type: Int) : Boolean {
        return mCommentListItems.filterIsInstance<CommentCategoryModel>().any { it.type == type }
    }

    /** 评论列表 */
    private val mCommentListItems : MutableList<IFlowAdBean> by lazy(LazyThreadSafetyMode.NONE) {
        // The same instance is handed to the adapter, so the UI changes by editing this list and
        // then calling a notify method.
        mutableListOf()
    }

    /** 评论的Adapter */
    private val mCommentListAdapter: MultiTypeAdapter by lazy(LazyThreadSafetyMode.NONE) {
        // Registers three row types: category headers, comments and ads. The comment binder
        // receives two callbacks, one for like and one for reply.
        MultiTypeAdapter(mCommentListItems).apply {
            register(CommentCategoryModel::class.java, CommentCategoryViewBinder())
            register(
                CombineAlbumCommentModel::class.java,
                CombineAlbumCommentViewBinder(
                    {
                        // Liking requires login; without it the user is only sent to the login
                        // route.
                        if (!UserInfoRepository.instance().isLogin()) {
                            goLogin()
                            return@CombineAlbumCommentViewBinder
                        }
                        toggleLike(it)
                    }, {
                        if (!UserInfoRepository.instance().isLogin()) {
                            goLogin()
                            return@CombineAlbumCommentViewBinder
                        }
                        // Storing the target means a later send from the fake bar also replies to
                        // this comment. The target stays set until a post succeeds.
                        pendingReplyParentCommentInfo = it
                        showCommentInputDialog(pendingReplyParentCommentInfo)
                    }
                )
            )

            register(CombineAlbumFlowAdModel::class.java, CombineAlbumFlowAdViewBinder({
                // Closing an ad removes its bean from the shared list and redraws all rows.
                mCommentListItems.remove(it)
                notifyDataSetChanged()
            }))
        }
    }

    /**
     * Does nothing when the comment id is null or blank. On success, it copies the praised flag
     * and count from the response into the item and redraws that row by its index in the list.
     */
    internal fun toggleLike(item: CombineAlbumCommentModel) {
        val commentId = item.comment_id
        if (commentId.isNullOrBlank()) return
        mCombineAlbumCommentsPresenter.setPraiseComment(this, commentId, {
            item.has_praised = it.has_praised
            item.comment_praise = it.comment_praise
            mCommentListAdapter.notifyItemChanged(mCommentListItems.indexOf(item))
        }, {
            // Shows the server's message when there is one, otherwise a default failure text.
            toast(this@CombineAlbumCommentActivity, it.comsg ?: "点赞失败，请重试")
        })
    }

    /**
     * On success it hides the wait indicator, shows a toast, reloads page 0 and then runs
     * onPostSuccess. On failure it only hides the wait indicator and shows a toast, so the draft
     * and the reply target are kept.
     */
    private fun postUserComment(commentContent: String, commentParentId: String?, onPostSuccess: () -> Unit) {
        mCombineAlbumCommentsPresenter.postUserComment(this, mCombineAlbumId, commentContent,
            commentParentId, {
            },
            {
                mWaitLoadingController.hideWait()
                toast(this@CombineAlbumCommentActivity, "评论成功")
                refresh()
                onPostSuccess()
            },
            {
                mWaitLoadingController.hideWait()
                toast(this@CombineAlbumCommentActivity, it.comsg ?: "评论失败，请重试")
            }
        )
    }

    private fun updateTitleText(commentCount : Int) {
        vCommentTitle.text = "共 $commentCount 条评论"
    }

    /** 弹出输入评论的对话框 */
    internal fun showCommentInputDialog(parentCommentInfo: CombineAlbumCommentModel?) {
        // The hint is also pushed to the fake bar, so both show the same reply target.
        val commentInputHintText = getCommentInputHintText(parentCommentInfo)
        updateCommentInputHintText(commentInputHintText)
        val dialog = CombineAlbumCommentInputDialog(this, this)
        dialog.setHintText(commentInputHintText)
        // The draft is shared: the dialog starts with the fake bar's text and every edit is copied
        // back, so closing the dialog without sending keeps the draft.
        dialog.setInputContent(vFakeCommentInputBar.getInputContent())
        dialog.setOnInputTextChangeListener(object : RealCommentInputBar.OnInputTextChangeListener {
            override fun onInputTextChange(newText: String) {
                vFakeCommentInputBar.setInputContent(newText)
            }
        })
        dialog.setOnClickSendListener(object : RealCommentInputBar.OnClickSendListener {
            override fun onClickSend(inputText: String) {
                // Uses the target captured when the dialog opened. The dialog closes only after a
                // successful post; on failure it stays open with its text.
                sendComment(inputText, parentCommentInfo?.comment_id) {
                    dialog.dismiss()
                }
            }
        })
        dialog.show()
    }

    private fun sendComment(inputText: String, commentId : String?, success : (() -> Unit)? = null) {
        // Blank input sends no request.
        if (inputText.isBlank()) return
        postUserComment(inputText, commentId) {
            // The target is cleared before the hint is computed, so the hint goes back to the
            // default text.
            pendingReplyParentCommentInfo = null
            vFakeCommentInputBar.clearInputContent()
            val s = getCommentInputHintText(pendingReplyParentCommentInfo)
            updateCommentInputHintText(s)
            success?.invoke()
        }
    }

    private fun updateCommentInputHintText(hintText : String) {
        vFakeCommentInputBar.setHintText(hintText)
    }

    /** 获取输入评论对话框的输入提示 */
    private fun getCommentInputHintText(parentCommentInfo: CombineAlbumCommentModel?): String {
        // No parent gives the default hint; otherwise the hint names the parent comment's user.
        return if (parentCommentInfo == null) {
            "爱评论的人运气都不会差哦~"
        } else {
            "回复 ${parentCommentInfo.comment_user.name}"
        }
    }

    // ------------------- 广告 ------------------
    private val mFlowAdTemplate: FlowAdTemplate = FlowAdTemplate.newInstance()

    /** 评论列表流广告配置 */
    private val mFlowAdConfig: FlowAdConfig<NoIntervalLimitCountAdInputParams> = FlowAdConfigCenter.getCommentListFlowAdConfig()

    /**
     * Created on first use, which is the first refresh.
     */
    private val mCombineAlbumCommentsPresenter : CombineAlbumCommentPresenter by lazy(LazyThreadSafetyMode.NONE) {
        CombineAlbumCommentPresenter()
    }

    /**
     * Created lazily and destroyed in onDestroy.
     */
    private val mWaitLoadingController : WaitLoadingController by lazy(LazyThreadSafetyMode.NONE) {
        WaitLoadingController(context)
    }

    internal fun goLogin() {
        // Opens the quick-login activity by its ARouter path. A successful login comes back
        // through onLoginSuccessReceiver as a refresh.
        ARouter.getInstance().build("/activity/QuickLoginActivity").navigation()
    }
}
