/*
 * Declares the radio episode's Retrofit endpoints, and each one returns a CoCall wrapping its
 * parsed response type. The GET calls send their arguments as query parameters. The POST calls are
 * form-encoded, so their arguments go out as form fields.
 */
package com.fenroren.goodnightradio.api;

import com.fenroren.commonlib.bean.GoodNightDetail;
import com.fenroren.commonlib.service.CoCall;
import com.fenroren.goodnightradio.bean.CommentLikeResult;
import com.fenroren.goodnightradio.bean.CommentPostResult;
import com.fenroren.goodnightradio.bean.RadioCommentFullList;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The good-night radio episode's calls: the episode, its comments (list, post, reply, like) and the
 * share statistics. Paths as in the library's InterFacePath (broadcast/...).
 */
public interface GoodNightApi {

    /**
     * Fetches one episode by its long broadcast_id, the same id the comment and share calls take.
     */
    @GET("broadcast/detail")
    CoCall<GoodNightDetail> getGoodNightDetail(@Query("broadcast_id") long broadcastId);

    /**
     * p is the page number; c, the page size, is typed String, so the caller formats it.
     */
    @GET("broadcast/comment")
    CoCall<RadioCommentFullList> getGoodNightComments(@Query("broadcast_id") long broadcastId, @Query("p") int page,
                                                      @Query("c") String count);

    /**
     * This overload sends no comment_parent_id field at all, which posts a top-level comment.
     */
    @FormUrlEncoded
    @POST("broadcast/comment")
    CoCall<CommentPostResult> setComment(@Field("broadcast_id") long broadcastId, @Field("comment_content") String content);

    /**
     * Same endpoint as above, plus comment_parent_id, which posts the text as a reply to that
     * comment.
     */
    @FormUrlEncoded
    @POST("broadcast/comment")
    CoCall<CommentPostResult> setComment(@Field("broadcast_id") long broadcastId, @Field("comment_content") String content,
                                         @Field("comment_parent_id") long parentId);

    @FormUrlEncoded
    @POST("broadcast/comment/praise")
    CoCall<CommentLikeResult> setPraiseComment(@Field("comment_id") long commentId);

    /**
     * The response body is read as a plain Object, so callers get no typed fields back.
     */
    @FormUrlEncoded
    @POST("share/statics")
    CoCall<Object> share(@Field("broadcast_id") long broadcastId);
}
