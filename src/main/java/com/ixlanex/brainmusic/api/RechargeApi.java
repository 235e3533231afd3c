/*
 * Retrofit GETs for recharge: the price list comes from shell, and the paged recharge history
 * comes from shell/recharge/history, with the page number sent as p.
 */
package com.ixlanex.brainmusic.api;

import com.fenroren.commonlib.service.CoCall;
import com.priteza.fenroren.library.model.OrderDetail;
import com.priteza.fenroren.library.model.VipPrice;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RechargeApi {
    /**
     * 获取支付价格列表
     */
    @GET("shell")
    CoCall<List<VipPrice>> getPaymentList();

    /**
     * 获取充值记录
     */
    @GET("shell/recharge/history")
    CoCall<List<OrderDetail>> getRechargeList(@Query("p") int page);
}
