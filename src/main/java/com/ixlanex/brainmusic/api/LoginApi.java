package com.ixlanex.brainmusic.api;

import com.fenroren.commonlib.service.CoCall;
import com.fenroren.commonlib.service.CoInfo;
import com.priteza.fenroren.library.model.Member;

import java.util.Map;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Login and verification code sending.
 */
public interface LoginApi {

    /**
     * 用户登录
     */
    @FormUrlEncoded
    @POST("user/login")
    CoCall<Member> userLogin(@FieldMap Map<String, String> map);

    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("user/sendVerifyCode")
    CoCall<CoInfo> aliDayuSendCode(@Field("mobile") String mobile);

    /**
     * 撤销注销申请: withdraws the account's pending deletion (asked with POST user/delete) for the
     * member whose token is given
     */
    @DELETE("user/delete")
    CoCall<CoInfo> deleteCancelUser(@Header("token") String token);

}
