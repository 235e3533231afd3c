/*
 * Declares Retrofit endpoints for the member's delivery addresses (list by page, add, edit,
 * delete), the province-city-county area data and one points-mall gift's details. Add and edit
 * post the address as form fields built from a map, so each map key becomes a field name.
 */
package com.ixlanex.brainmusic.api;

import com.fenroren.commonlib.service.CoCall;
import com.fenroren.commonlib.service.CoInfo;
import com.ixlanex.brainmusic.model.AreaHash;
import com.ixlanex.brainmusic.model.PointCenterData;
import com.ixlanex.brainmusic.model.user.UserDelivery;
import com.ixlanex.brainmusic.model.user.UserDeliveryId;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AddressAndGoodApi {

    /*-------------- 个人收货地址相关 --------------*/

    @GET("user/deliveries")
    CoCall<List<UserDelivery>> getUserDeliveries(@Query("p") String page);

    /**
     * The map is sent as form fields; Retrofit rejects a null key or value in a FieldMap.
     */
    @FormUrlEncoded
    @POST("user/deliveries")
    CoCall<UserDeliveryId> addUserDelivery(@FieldMap Map<String, String> data);


    @FormUrlEncoded
    @POST("user/deliveries/edit")
    CoCall<CoInfo> editUserDelivery(@FieldMap Map<String, String> data);


    /**
     * The address to remove is named only by delivery_id.
     */
    @FormUrlEncoded
    @POST("user/deliveries/delete")
    CoCall<CoInfo> deleteUserDelivery(@Field("delivery_id") String delivery_id);


    /**
     * 获取省市县的列表
     *
     */
    @GET("user/deliveries/pca-code")
    CoCall<Object> getAreaData(@Query("is_hash") String is_hash);

    /*-------------- 礼物相关 --------------*/

    /**
     * 商品详情页
     */
    @GET("point/gift/show")
    CoCall<PointCenterData.GiftListBean> getGoodData(@Query("gift_id") String id);



    /**
     * Same path and is_hash parameter as getAreaData; only the declared reply type differs,
     * AreaHash instead of Object.
     */
    @GET("user/deliveries/pca-code")
    CoCall<AreaHash> checkUpdateArea(@Query("is_hash")String hash);


}
