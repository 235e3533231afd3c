/*
 * Retrofit declarations for account-binding requests, each sent as a form-encoded POST and wrapped
 * in CoCall. Two paths are shared: user/bind/mobile serves bindPhone, checkIntegralPhone,
 * changeBindPhone and checkBindFrequency, while user/bind/vendor serves bindThird, unBindThird and
 * changeBindThird. Calls on the same path differ only in their action value and the extra fields
 * they send. bindPhone and bindThird return HttpOriginInfo, and the rest return CoInfo.
 */
package com.ixlanex.brainmusic.api;

import com.fenroren.commonlib.service.CoCall;
import com.fenroren.commonlib.service.CoInfo;
import com.fenroren.commonlib.service.HttpOriginInfo;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface BindApi {
    /**
     * 绑定手机号
     */
    @FormUrlEncoded
    @POST("user/bind/mobile")
    CoCall<HttpOriginInfo> bindPhone(@Field("action") String action,
                                  @Field("mobile") String phone,
                                  @Field("code") String code);

    /**
     * 绑定第三方
     */
    @FormUrlEncoded
    @POST("user/bind/vendor")
    CoCall<HttpOriginInfo> bindThird(@Field("action") String action,
                                  @Field("vendor_name") String vendorName,
                                  @Field("vendor_id") String vendorId,
                                  @Field("vendor_unionid") String vendorUnionId,
                                  @Field("name") String username,
                                  @Field("avatar") String avatar,
                                  @Field("sex") String sex);

    /**
     * 解除绑定第三方
     */
    @FormUrlEncoded
    @POST("user/bind/vendor")
    CoCall<CoInfo> unBindThird(@Field("action") String action,
                                @Field("vendor_name") String vendor_name);

    /**
     * 检查是否扣除积分绑定手机号
     */
    @FormUrlEncoded
    @POST("user/bind/mobile")
    CoCall<CoInfo> checkIntegralPhone(@Field("action") String action,
                                    @Field("mobile") String phone);

    /**
     * 更换手机号
     */
    @FormUrlEncoded
    @POST("user/bind/mobile")
    CoCall<CoInfo> changeBindPhone(@Field("action") String action,
                                  @Field("mobile") String phone,
                                  @Field("from_user_openid") String fromUserOpenid);

    /**
     * 更换绑定第三方账号
     */
    @FormUrlEncoded
    @POST("user/bind/vendor")
    CoCall<CoInfo> changeBindThird(@Field("action") String action,
                                    @Field("vendor_name") String vendor_name,
                                    @Field("vendor_id") String vendor_id,
                                    @Field("from_user_openid") String fromUserOpenid);

    /**
     * 解绑、绑定频繁度检测
     */
    @FormUrlEncoded
    @POST("user/bind/mobile")
    CoCall<CoInfo> checkBindFrequency(@Field("action") String action);
}
