/*
 * Sends a compilation's comment requests through CoHttp's CombineAlbumApi and hands each outcome
 * to the caller's lambdas, using one anonymous SimpleCallBack per request that relays onStart,
 * onSuccess and onError. The presenter holds no state, so one instance can serve any number of
 * requests. Each call takes its own CoLifeCycle and passes it straight to call. Only
 * postUserComment does more than relay.
 */
package com.fenroren.combinealbum.comment.presenter

import com.fenroren.combinealbum.api.CombineAlbumApi
import com.fenroren.combinealbum.comment.model.CommentFullList
import com.fenroren.combinealbum.comment.model.CommentLikeResult
import com.fenroren.combinealbum.comment.model.CommentPostResult
import com.fenroren.combinealbum.comment.util.CommentBroadcastUtil
import com.fenroren.commonlib.base.CoLifeCycle
import com.fenroren.commonlib.service.CoApiError
import com.fenroren.commonlib.service.SimpleCallBack
import com.fenroren.commonlib.service.http.CoHttp

/**
 * The requests of a compilation's comment page: a page of comments, a like, and a new comment or
 * reply. A posted comment's new count is broadcast, so the detail page's comment button follows.
 */
class CombineAlbumCommentPresenter {

    /**
     * page goes to the API as an Int, while pageSize is first turned into its decimal string, so
     * 20 becomes "20". Each lambda is called only from its matching callback method.
     */
    fun getCombineAlbumComments(lifecycle: CoLifeCycle, albumId: String, page: Int, pageSize: Int, onStart: () -> Unit, onSuccess: (data: CommentFullList) -> Unit, onError: (error: CoApiError) -> Unit) {
        CoHttp.api(CombineAlbumApi::class.java)
            .getCombineAlbumComments(albumId, page, pageSize.toString())
            .call(lifecycle, object : SimpleCallBack<CommentFullList>() {
                override fun onStart() {
                    onStart.invoke()
                }

                override fun onSuccess(data: CommentFullList) {
                    onSuccess.invoke(data)
                }

                override fun onError(error: CoApiError) {
                    onError.invoke(error)
                }
            })
    }

    /**
     * Unlike the other two requests, a like has no onStart hook, so the caller gets no signal when
     * it begins.
     */
    fun setPraiseComment(lifecycle: CoLifeCycle, commentId: String, onSuccess: (data: CommentLikeResult) -> Unit, onError: (error: CoApiError) -> Unit) {
        CoHttp.api(CombineAlbumApi::class.java)
            .setPraiseComment(commentId)
            .call(lifecycle, object : SimpleCallBack<CommentLikeResult>() {
                override fun onSuccess(data: CommentLikeResult) {
                    onSuccess.invoke(data)
                }

                override fun onError(error: CoApiError) {
                    onError.invoke(error)
                }
            })
    }

    /**
     * A null or blank parent id posts a top-level comment; otherwise a reply to that comment.
     */
    fun postUserComment(lifecycle: CoLifeCycle, albumId: String, content: String, parentId: String?, onStart: () -> Unit, onSuccess: (data: CommentPostResult) -> Unit, onError: (error: CoApiError) -> Unit) {
        val api = CoHttp.api(CombineAlbumApi::class.java)
        // isNullOrBlank sends null, "" and "  " to the two-argument overload; any other parentId,
        // such as "c42", is sent as the third argument.
        val call = if (parentId.isNullOrBlank()) api.setComment(albumId, content) else api.setComment(albumId, content, parentId)
        call.call(lifecycle, object : SimpleCallBack<CommentPostResult>() {
            override fun onStart() {
                onStart.invoke()
            }

            override fun onSuccess(data: CommentPostResult) {
                // comment_count arrives as a String: "12" broadcasts 12, while an empty or
                // non-numeric value gives null from toIntOrNull, which skips the broadcast but
                // still calls onSuccess. The broadcast always runs before the caller's onSuccess.
                data.comment_count.toIntOrNull()?.let { CommentBroadcastUtil.sendUpdateCommentCountEvent(it) }
                onSuccess.invoke(data)
            }

            override fun onError(error: CoApiError) {
                onError.invoke(error)
            }
        })
    }
}
