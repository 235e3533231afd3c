/*
 * Declares the Retrofit endpoints for compilations, their comments and recommendations, each
 * returning a CoCall typed to the parsed response. GET methods send their arguments as query
 * parameters. POST methods are form-encoded and send theirs as fields. Posting a comment and
 * posting a reply share one path; the overload that takes three arguments adds the parent id.
 */
package com.fenroren.combinealbum.api;

import com.fenroren.combinealbum.bean.AutrRmdInfo;
import com.fenroren.combinealbum.bean.CompilationDetail;
import com.fenroren.combinealbum.bean.CompilationMusicDetail;
import com.fenroren.combinealbum.comment.model.CommentDeleteResult;
import com.fenroren.combinealbum.comment.model.CommentFullList;
import com.fenroren.combinealbum.comment.model.CommentLikeResult;
import com.fenroren.combinealbum.comment.model.CommentPostResult;
import com.fenroren.commonlib.service.CoCall;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CombineAlbumApi {

    @GET("newborn/compilation/detail")
    CoCall<CompilationDetail> getCompilationDetail(@Query("id") String id);

    /**
     * The whole list goes as one string in the func_list form field, so callers build that string
     * before calling.
     */
    @FormUrlEncoded
    @POST("newborn/compilation/music")
    CoCall<List<CompilationMusicDetail>> getMusicPlayInfo(@Field("func_list") String list);

    /**
     * Paged by the page query value; c is sent as a separate query parameter next to the article
     * id.
     */
    @GET("newborn/compilation/comments")
    CoCall<CommentFullList> getCombineAlbumComments(@Query("comment_article_id") String id,
                                                    @Query("page") int page,
                                                    @Query("c") String c);

    /**
     * This form sends no comment_parent_id field at all.
     */
    @FormUrlEncoded
    @POST("newborn/compilation/comments")
    CoCall<CommentPostResult> setComment(@Field("comment_article_id") String id,
                                         @Field("comment_content") String content);

    @FormUrlEncoded
    @POST("newborn/compilation/comments")
    CoCall<CommentPostResult> setComment(@Field("comment_article_id") String id,
                                         @Field("comment_content") String content,
                                         @Field("comment_parent_id") String parentId);

    @FormUrlEncoded
    @POST("newborn/compilation/comments/praise")
    CoCall<CommentLikeResult> setPraiseComment(@Field("comment_id") String id);

    @FormUrlEncoded
    @POST("newborn/compilation/comments/delete")
    CoCall<CommentDeleteResult> deleteComment(@Field("comment_id") String id);

    /**
     * Uses a music path rather than the compilation paths above, with the id sent as recommend_id.
     */
    @GET("music/recommend/detail")
    CoCall<AutrRmdInfo> recommendDetail(@Query("recommend_id") String id);
}
