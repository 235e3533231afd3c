package com.ixlanex.brainmusic.copaylib.requestapi;

import com.fenroren.commonlib.service.CoCall;
import com.fenroren.commonlib.service.CoInfo;
import com.ixlanex.brainmusic.copaylib.bean.OrderInfo;
import com.ixlanex.brainmusic.copaylib.bean.PayOrder;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The server side of the pay flow: create an order, pay it with coins, store a store receipt, and ask an
 * order's state.
 */
public interface CoPayApi {

    // 创建订单: pay_platform, func_type, func_id, func_count (+ ticket_id, use_shell, to_user_*, vipcard_cover_id)
    @FormUrlEncoded
    @POST("pay/order")
    CoCall<PayOrder> createCoOrder(@FieldMap Map<String, String> map);

    // 睡贝支付
    @FormUrlEncoded
    @POST("pay/order/shell")
    CoCall<CoInfo> purchase(@FieldMap Map<String, String> map);

    // 上传应用内购买凭证(purchaseToken, productId, subscriptionId)
    @FormUrlEncoded
    @POST("pay/order/receipt")
    CoCall<CoInfo> updatePurchaseReceipt(@FieldMap Map<String, String> map);

    // 订单状态
    @GET("pay/order/status")
    CoCall<OrderInfo> queryOrderStatus(@Query("order_number") String orderNumber);
}
