/*
 * Declares the Retrofit service calls for feature-package orders and coupons, the selected VIP
 * package and purchase history; each call returns a CoCall of the parsed response.
 */
package com.ixlanex.brainmusic.pay;

import com.fenroren.commonlib.service.CoCall;
import com.priteza.fenroren.library.model.VipPrice;
import com.ixlanex.brainmusic.model.CouponModel;
import com.ixlanex.brainmusic.model.FuncBuyResult;
import com.ixlanex.brainmusic.model.PurchaseInfo;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The form-encoded POSTs send their map as body fields, and the GETs send parameters in the query.
 * order and purchaseList share the path func/order and differ only by HTTP method, while
 * couponList and payCouponList share func/order/ticket.
 */
public interface PayApi {
    // 功能包支付
    @FormUrlEncoded
    @POST("func/order")
    CoCall<FuncBuyResult> order(@FieldMap Map<String, String> map);

    // 功能包多次购买
    @FormUrlEncoded
    @POST("func/order/multi")
    CoCall<FuncBuyResult> orderMulti(@FieldMap Map<String, String> map);

    // 功能包优惠券列表
    @FormUrlEncoded
    @POST("func/order/ticket")
    CoCall<List<CouponModel>> couponList(@FieldMap Map<String, String> map);

    // 功能包优惠券列表, in the pay library's coupon model (the pay presenter's)
    @FormUrlEncoded
    @POST("func/order/ticket")
    CoCall<List<com.priteza.fenroren.library.model.CouponModel>> payCouponList(@FieldMap Map<String, String> map);

    // 获取 selected 的 vip 套餐
    @GET("shell/recharge/selected")
    CoCall<VipPrice> recharge(@QueryMap Map<String, String> params);

    // 功能包购买列表
    @GET("func/order")
    CoCall<List<PurchaseInfo>> purchaseList(@Query("p") int page, @Query("type") int type);
}
