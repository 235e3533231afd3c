/*
 * Retrofit calls for limited-time coupons: a GET fetches the offers for a numeric position as
 * CouponInfo, and a form POST claims one by quick_id and returns CouponTicket.
 */
package com.ixlanex.brainmusic.api;

import com.fenroren.commonlib.service.CoCall;
import com.ixlanex.brainmusic.model.CouponInfo;
import com.ixlanex.brainmusic.model.CouponTicket;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CouponApi {
    /**
     * 获取优惠券
     */
    @FormUrlEncoded
    @POST("newborn/tickets/quick/receive")
    CoCall<CouponTicket> getCouponQualification(@Field("quick_id") int quick_id);

    /**
     * 获取限时特惠
     */
    @GET("newborn/tickets/quick/show")
    CoCall<CouponInfo> getTimeLimitCoupons(@Query("position") int position);
}
