/*
 * Declares one Retrofit GET for the coupon summary, passing the member token in the token header
 * rather than as a query parameter.
 */
package com.ixlanex.brainmusic.api;

import com.fenroren.commonlib.service.CoCall;
import com.ixlanex.brainmusic.model.CouponsSummary;

import retrofit2.http.GET;
import retrofit2.http.Header;

public interface CouponListApi {
    /**
     * 获取优惠券统计
     */
    @GET("coupon/ticket/statics")
    CoCall<CouponsSummary> getCouponsSummary(@Header("token") String token);

}
