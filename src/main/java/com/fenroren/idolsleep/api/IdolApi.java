/*
 * Declares Retrofit endpoints for the idol page, each returning a CoCall of the parsed response.
 * GET calls put their arguments in the query string, and the POST calls marked FormUrlEncoded send
 * them as form fields.
 */
package com.fenroren.idolsleep.api;

import com.fenroren.commonlib.bean.CoaxStarInfo;
import com.fenroren.commonlib.service.CoCall;
import com.fenroren.idolsleep.bean.CoaxCommentFullList;
import com.fenroren.idolsleep.bean.CoaxFansModel;
import com.fenroren.idolsleep.bean.CoaxUserLikeResult;
import com.fenroren.idolsleep.bean.CommentLikeResult;
import com.fenroren.idolsleep.bean.CommentPostResult;
import com.fenroren.idolsleep.bean.TaskPointGet;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The idol coax-sleep page's calls: the idol, its fans wall, lighting a star, its comments, fan
 * likes and the points task. Paths as in the library's InterFacePath (sleep/star/...).
 */
public interface IdolApi {

    @GET("sleep/star/detail")
    CoCall<CoaxStarInfo> getIdolDetail(@Query("star_id") long starId);

    /**
     * p carries the page number as given; nothing here checks its range.
     */
    @GET("sleep/star/fans")
    CoCall<CoaxFansModel> getIdolFans(@Query("star_id") long starId, @Query("p") int page);

    @FormUrlEncoded
    @POST("sleep/star/lighten")
    CoCall<CoaxFansModel> lightenStar(@Field("star_id") long starId);

    /**
     * Uses the point/task path family rather than sleep/star. The returned task_point is the
     * points granted.
     */
    @FormUrlEncoded
    @POST("point/task/complete2")
    CoCall<TaskPointGet> postTask(@Field("complete_task_id") String taskId);

    @GET("sleep/star/comment")
    CoCall<CoaxCommentFullList> getIdolComments(@Query("star_id") long starId, @Query("p") int page);

    @FormUrlEncoded
    @POST("sleep/star/comment")
    CoCall<CommentPostResult> setComment(@Field("star_id") long starId, @Field("comment_content") String content);

    /**
     * Uses the same path as the overload above, plus comment_parent_id, the comment being
     * answered. The first overload sends no parent field at all.
     */
    @FormUrlEncoded
    @POST("sleep/star/comment")
    CoCall<CommentPostResult> setComment(@Field("star_id") long starId, @Field("comment_content") String content,
                                         @Field("comment_parent_id") long parentId);

    @FormUrlEncoded
    @POST("sleep/star/comment/praise")
    CoCall<CommentLikeResult> setPraiseComment(@Field("comment_id") long commentId);

    /**
     * Reading and setting a fan's praise share this path and differ only by GET versus POST.
     * fansId travels as a String, unlike the long star ids.
     */
    @GET("sleep/star/fans/praise")
    CoCall<CoaxUserLikeResult> getIdolPraise(@Query("fans_id") String fansId);

    @FormUrlEncoded
    @POST("sleep/star/fans/praise")
    CoCall<CoaxUserLikeResult> setIdolPraise(@Field("fans_id") String fansId);
}
