package com.ixlanex.brainmusic.api;

import com.fenroren.commonlib.bean.TopicModel;
import com.fenroren.commonlib.service.CoCall;

import java.util.List;

import retrofit2.http.GET;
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
}
