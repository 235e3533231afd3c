package com.ixlanex.brainmusic.api;

import com.fenroren.commonlib.bean.TopicModel;
import com.fenroren.commonlib.service.CoCall;
import com.ixlanex.brainmusic.model.ArticleLikeOrUnlike;
import com.ixlanex.brainmusic.model.MessageModel;
import com.ixlanex.brainmusic.model.SimplifyCommunityModel;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paged forum topics filtered by category.
 */
public interface ArticleApi {
    /**
     * Page and category go out as the strings p and c.
     */
    @GET("forum/topic")
    CoCall<List<TopicModel>> getTopicList(@Query("p") String page, @Query("c") String category);

    /**
     * Articles in one sort order (type), paged by p with c per page; the answer is the raw
     * article list.
     */
    @GET("forum/article")
    CoCall<Object> getArticleListByType(@Query("type") String type, @Query("p") String page, @Query("c") String count);

    /**
     * The newest articles below the one with id_bottom (the last one already listed), page p.
     */
    @GET("forum/article")
    CoCall<SimplifyCommunityModel> getNewArticleList(@Query("p") String page, @Query("id_bottom") String lastId);

    /**
     * Articles recommended under the one with the given id; the answer is the raw article list.
     */
    @GET("forum/article/recommend")
    CoCall<Object> getRecommendArticleList(@Query("article_id") String articleId);

    /**
     * Likes the article, or takes the like back; the answer holds the new count and state.
     */
    @FormUrlEncoded
    @POST("forum/article/praise")
    CoCall<ArticleLikeOrUnlike> setLikeByUser(@Field("article_id") String articleId);

    /**
     * A page of the messages of one category, with the count still unread.
     */
    @GET("message")
    CoCall<MessageModel> getUnReadMessage(@Query("message_category") String category, @Query("p") String page, @Query("c") String count);
}
