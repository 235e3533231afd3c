/*
 * Declares a Retrofit GET call that fetches one page of notice music for a numeric category,
 * returned as a CoCall of NoticeMusicModel.
 */
package com.ixlanex.brainmusic.api;

import com.fenroren.commonlib.service.CoCall;
import com.ixlanex.brainmusic.model.NoticeMusicModel;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface NoticeMusicApi {

    @GET("newborn/sleep/music/notice")
    CoCall<NoticeMusicModel> getNoticeMusicList(@Query("p") int page, @Query("category") int category);
}
