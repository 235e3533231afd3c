package com.fenroren.commonlib.api;

import com.fenroren.commonlib.bean.FavouriteInfo;
import com.fenroren.commonlib.service.CoCall;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The user's own favourites on the server.
 */
public interface MineApi {

    /**
     * 收藏列表,synctime 之后的变化; 0 为全部
     */
    @GET("user/likes")
    CoCall<FavouriteInfo> likes(@Query("synctime") long syncTime);

    /**
     * 上传本地收藏变化,json 为变化的列表
     */
    @FormUrlEncoded
    @POST("user/likes/sync")
    CoCall<FavouriteInfo> likeSync(@Field("likes") String json);
}
