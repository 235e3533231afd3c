/*
 * Provides a comment-detail view model that keeps its state in saved state through
 * ExtensionCoreMethod, keyed by the constants in the companion object. loadComment fetches one
 * comment by commentId and stores it under COMMENT_INFO_KEY, and mThisCommentResponed reads it
 * back from there. initCommentDetailPage gets a page engine from getPage under
 * COMMENT_DETAIL_PAGE_KEY. That engine fetches replies to commentId ten at a time, starting from
 * page 0. It passes each fetched list through mTransient and sends data changes to the optional
 * caller callback.
 */
package com.gallarex.community.viewmodel

import androidx.lifecycle.LifecycleOwner

import com.fenroren.commonlib.service.http.CoHttp
import com.gallarex.community.api.CommunityApi
import com.gallarex.community.bean.ReplysCommentInfo
import com.gallarex.community.business.CommentDetailBusiness
import com.gallarex.community.viewmodel.itf.ICommentViewModel
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.ExtensionCoreMethod.asListObservable
import com.gallarex.core.ExtensionCoreMethod.sub
import com.gallarex.core.base.client.IRefreshClient
import com.gallarex.core.base.page.PageSupport
import com.gallarex.core.base.vm.PageViewModel
import com.gallarex.core.itf.page.IAdMessage
import com.gallarex.core.itf.page.IPageEngine
import com.gallarex.core.itf.page.OnPageDataChange
import com.gallarex.core.itf.page.TransformDataImpl

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

/**
 * 评论详情
 */
class CommentDetailViewModel : PageViewModel<IRefreshClient<*>, CommentDetailBusiness>(),
    ICommentViewModel {

    /**
     * Writers and readers find saved-state entries only by these strings, so a key must stay
     * identical on both sides.
     */
    companion object {
        const val POSTS_ID_KEY = "POSTS_ID_KEY"
        const val COMMENT_ID_KEY = "COMMENT_ID_KEY"
        const val COMMENT_INFO_KEY = "COMMENT_INFO_KEY"
        const val COMMENT_DETAIL_PAGE_KEY = "COMMENT_DETAIL_PAGE_KEY"

        const val TARGET_KEY = "target"
        const val NORMAL_TARGET = "NORMAL_TARGET"
        const val COMMENT_DETAIL_TARGET = "COMMENT_DETAIL_TARGET"
        const val COMMENT_DETAIL_TOP_TARGET = "COMMENT_DETAIL_TOP_TARGET"

        const val COMMENT_DETAIL_LIST_CACHE = "COMMENT_DETAIL_LIST_CACHE"
        const val COMMENT_DETAIL_INFO_CACHE = "COMMENT_DETAIL_INFO_CACHE"
    }

    /**
     * Converts each fetched reply list into the list the page engine shows, through
     * transformDataToList.
     */
    val mTransient = TransformDataImpl<ReplysCommentInfo>()


    /**
     * The write is posted through runOnUiThread. Until it lands, reading target falls back to
     * NORMAL_TARGET.
     */
    init {
        runOnUiThread {
            target = COMMENT_DETAIL_TARGET
        }
    }

    /**
     * Reads 0 when nothing has been saved under POSTS_ID_KEY.
     */
    var postId: Long
        get() {
            return ExtensionCoreMethod.getSaveStateValue<Long>(POSTS_ID_KEY, this) ?: 0
        }
        set(value) {
            ExtensionCoreMethod.saveStateChange(POSTS_ID_KEY, this, value)
        }

    var target: String
        get() {
            return ExtensionCoreMethod.getSaveStateValue<String>(TARGET_KEY, this) ?: NORMAL_TARGET
        }
        set(value) {
            ExtensionCoreMethod.saveStateChange(TARGET_KEY, this, value)
        }


    /**
     * Holds null until loadComment has saved a response under COMMENT_INFO_KEY.
     */
    val mThisCommentResponed: ReplysCommentInfo?
        get() = ExtensionCoreMethod.getSaveStateValue(COMMENT_INFO_KEY, this)

    /**
     * Only read in this class, under a literal key rather than a companion constant, and null when
     * absent.
     */
    val needAddCommentId: Long?
        get() {
            return ExtensionCoreMethod.getSaveStateValue("needAddCommentId", this)
        }

    /**
     * Unlike the other getters, this reads from localSavedStateHandle, under the same key that
     * initCommentDetailPage passes to getPage.
     */
    val commentPage: IPageEngine<ReplysCommentInfo>?
        get() = ExtensionCoreMethod.getSaveStateValue<IPageEngine<ReplysCommentInfo>>(
            COMMENT_DETAIL_PAGE_KEY,
            localSavedStateHandle
        )

    /**
     * Intentionally does nothing in this view model.
     */
    override fun chooseComment(replysCommentInfo: ReplysCommentInfo) {
    }

    /**
     * sub subscribes with this view model passed along, and saving the result makes it visible
     * through mThisCommentResponed.
     */
    fun loadComment(){
        CoHttp.api(CommunityApi::class.java).commentDetails(commentId).sub(this) {
            ExtensionCoreMethod.saveStateChange(
                COMMENT_INFO_KEY,
                this,
                it
            )
        }
    }

    fun initCommentDetailPage(
        onDataRefresh: OnPageDataChange<ReplysCommentInfo>? = null
    ): IPageEngine<ReplysCommentInfo> {
        return getPage<MutableList<ReplysCommentInfo>, ReplysCommentInfo>(
            COMMENT_DETAIL_PAGE_KEY,
            object : PageSupport.CallBack<MutableList<ReplysCommentInfo>, ReplysCommentInfo> {
                // Must match the size of 10 sent in getRemoteData, or page boundaries and request
                // size disagree.
                override fun pageSize(): Int = 10

                // The asListObservable callback copies the response's count into maxCount, which
                // becomes null when the response is null.
                override fun getRemoteData(page: Int): Observable<MutableList<ReplysCommentInfo>> {
                    return CoHttp.api(CommunityApi::class.java)
                        .replysComments(page, commentId, 10).asListObservable(this@CommentDetailViewModel) { t, u ->
                            maxCount = u?.count
                        }
                }

                // Paging is zero-based, so the first request asks for page 0.
                override fun thisStartPage(): Int = 0

                override fun runOnUiThread(runnable: java.lang.Runnable) {
                    this@CommentDetailViewModel.runOnUiThread(runnable)
                }

                override fun getThisLifecycle(): LifecycleOwner? {
                    return this@CommentDetailViewModel.getThisLifecycle()
                }

                // Changes are dropped when no onDataRefresh was given.
                override fun handlerDataChange(
                    t: MutableList<ReplysCommentInfo>,
                    action: Int
                ) {
                    onDataRefresh?.handlerDataChange(t, action)
                }

                override fun transformDataToList(entity: MutableList<ReplysCommentInfo>?): List<ReplysCommentInfo> {
                    return mTransient.transformDataToList(entity)
                }

                // This and the following overrides opt out: no post event, no ad message, code -1,
                // no observer, and state changes ignored.
                override fun createPostEvent(): Void? = null

                override fun getAdMessage(): IAdMessage<MutableList<ReplysCommentInfo>>? = null

                override fun getCode(): Int = -1

                override fun getObserver(): Observer<ReplysCommentInfo>? = null

                override fun handlerState(state: Int?) {
                }
            })
    }
}
