package com.ixlanex.brainmusic.api;

import com.fenroren.commonlib.service.CoCall;
import com.ixlanex.brainmusic.model.ProduceID;
import com.ixlanex.brainmusic.model.SeniorVipModel;
import com.ixlanex.brainmusic.model.VipRightModel;
import com.ixlanex.brainmusic.model.VoiceOrderModel;
import com.ixlanex.brainmusic.model.center.BabySceneModel;
import com.priteza.fenroren.library.model.OrderDetail;
import com.priteza.fenroren.library.model.RetainInfo;
import com.priteza.fenroren.library.model.VipPrice;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The membership centre: the plans of the VIP, sound-card and baby-card tabs, their rights cards,
 * the offers that keep a leaving buyer, the order records and the ids of renewing goods.
 */
public interface VipApi {

    // VIP 套餐
    @GET("vip/goods")
    CoCall<List<VipPrice>> getVipPriceList(@QueryMap Map<String, String> params);

    // 声音卡套餐
    @GET("newborn/sounds/goods")
    CoCall<List<VipPrice>> getVoiceGoods(@QueryMap Map<String, String> params);

    // 宝宝卡套餐
    @GET("newborn/baby/goods")
    CoCall<List<VipPrice>> getBabyGoods(@QueryMap Map<String, String> params);

    // 权益卡片: 1 VIP, 2 声音卡, 3 宝宝卡, 4 支付页
    @GET("vip/rights")
    CoCall<List<VipRightModel>> getVipRights(@Query("type") int type);

    // 会员特权
    @GET("vip/features")
    CoCall<List<SeniorVipModel>> getVipFeatures();

    // 宝宝卡推荐
    @GET("newborn/baby/recommends")
    CoCall<List<BabySceneModel>> getBabyRecommendList(@Query("type") int type);

    // 挽留优惠
    @GET("vip/retain")
    CoCall<RetainInfo> getVipRetainInfo();

    @GET("newborn/sounds/retain")
    CoCall<RetainInfo> getSoundRetainInfo();

    @GET("newborn/baby/retain")
    CoCall<RetainInfo> getBabyRetainInfo();

    // 购买记录
    @GET("vip/order")
    CoCall<List<OrderDetail>> getOrderDetails(@Query("p") int page);

    @GET("newborn/sounds/orders")
    CoCall<List<VoiceOrderModel>> getVoiceOrders(@Query("p") int page);

    @GET("newborn/baby/orders")
    CoCall<List<VoiceOrderModel>> getBabyDetails(@Query("p") int page);

    // 自动续费商品的 goods_product_id
    @GET("vip/goods/renew")
    CoCall<List<ProduceID>> getRenewGoodID();
}
