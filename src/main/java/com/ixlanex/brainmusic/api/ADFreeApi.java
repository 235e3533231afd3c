/*
 * Declares two Retrofit GET endpoints for ad data: the ad-skip settings, sent with the member
 * token in the token header, and the points-mall ad, chosen by query parameter a.
 */
package com.ixlanex.brainmusic.api;

import com.fenroren.commonlib.service.CoCall;
import com.ixlanex.brainmusic.model.PointsCenterAdvertising;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface ADFreeApi {
    /**
     * 获取广告跳过所需信息
     */
    @GET("ad/config")
    CoCall<Object> getADFreeInfo(@Header("token") String token);


    /**
     * 获取 积分商城 广告数据
     */
    @GET("point/ad")
    CoCall<PointsCenterAdvertising> getPointsCenterAdvertising(@Query("a") String meta_data);
}
