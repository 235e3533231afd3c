/*
 * A single Retrofit GET that loads featured articles by article_choice_id, passes p and c as
 * string query parameters, and returns ChoicenessInfo.
 */
package com.ixlanex.brainmusic.api;

import com.fenroren.commonlib.service.CoCall;
import com.ixlanex.brainmusic.model.ChoicenessInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ChoiceApi {

    /**
     * 精选文章接口
     */
    @GET("forum/editor/choice/article")
    CoCall<ChoicenessInfo> getChoicenessInfo(@Query("article_choice_id") String articleChoiceId,
                                          @Query("p") String p,
                                          @Query("c") String c);
}
