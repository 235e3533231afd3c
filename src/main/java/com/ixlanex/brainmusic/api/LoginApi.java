package com.ixlanex.brainmusic.api;

import com.fenroren.commonlib.service.CoCall;
import com.fenroren.commonlib.service.CoInfo;
import com.priteza.fenroren.library.model.Member;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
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
    CoCall<Member> userLogin();

    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("user/sendVerifyCode")
    CoCall<CoInfo> aliDayuSendCode(@Field("mobile") String mobile);

}
