/*
 * Retrofit calls for user invitations. GET user/invites returns the summary, GET
 * user/invites/records pages through records as UserInviteData.Dynamics, and a form POST to the
 * same user/invites path with a style number creates an invite link.
 */
package com.ixlanex.brainmusic.api;

import com.fenroren.commonlib.service.CoCall;
import com.ixlanex.brainmusic.model.user.InviteUrl;
import com.ixlanex.brainmusic.model.user.UserInviteData;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface InviteApi {
    /**
     * 用户邀请信息
     */
    @GET("user/invites")
    CoCall<UserInviteData> getInviteInfo();

    /**
     * 用户邀请记录
     */
    @GET("user/invites/records")
    CoCall<List<UserInviteData.Dynamics>> getInviteRecords(@Query("page") int page);

    /**
     * 生成邀请链接
     */
    @FormUrlEncoded
    @POST("user/invites")
    CoCall<InviteUrl> createInvite(@Field("style") int style);
}
