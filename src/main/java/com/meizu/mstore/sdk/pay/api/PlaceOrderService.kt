package com.meizu.mstore.sdk.pay.api

import com.meizu.mstore.sdk.model.PayAndSignVO
import com.meizu.mstore.sdk.model.PlaceOrderResp
import com.meizu.mstore.sdk.model.PreProcessVO
import com.meizu.mstore.sdk.model.ResultModel
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 应用商店下单接口
 */
internal interface PlaceOrderService {
    @FormUrlEncoded
    @POST("pay/order/place")
    fun placeOrder(@FieldMap params: Map<String, String>): Call<ResultModel<PlaceOrderResp>>

    @FormUrlEncoded
    @POST("pay/sign/order/place")
    fun payAndSignPlaceOrder(@FieldMap params: Map<String, String>): Call<ResultModel<PayAndSignVO>>

    @FormUrlEncoded
    @POST("pay/sign/pre-process")
    fun preProcess(@FieldMap params: Map<String, String>): Call<ResultModel<PreProcessVO>>

    @FormUrlEncoded
    @POST("pay/sign/cancel/notify")
    fun notifyCancelSign(@FieldMap params: Map<String, String>): Call<ResultModel<Any>>
}
