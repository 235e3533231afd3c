/*
 * Retrofit declarations for the listen-together endpoints, each returning a CoCall of its response
 * type. The GET calls query the online state and an invite's status. The form-encoded POSTs create
 * an invite from content and a pair of version numbers, report an invite's status, cancel an
 * invite and disconnect a room.
 */
package com.gallarex.core.itf

import com.fenroren.commonlib.service.CoCall
import com.fenroren.commonlib.service.CoInfo
import com.gallarex.core.bean.http.CreateRoomInfo
import com.gallarex.core.bean.http.OnlineStatusInfo
import com.gallarex.core.bean.http.RoomStatueInfo
import com.gallarex.core.bean.http.StatusInviteInfo
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * @Describe 通话
 */
interface RoomApi {

    /**
     * 状态查询
     */
    @GET("listen/together/connect/online")
    fun onlineStatus(): CoCall<OnlineStatusInfo>

    /**
     * 邀请状态查询
     */
    @GET("listen/together/invites/status")
    fun getInvitesStatus(@Query("invite_id") invite_id: String): CoCall<StatusInviteInfo>

    /**
     * 创建房间
     * @param content String
     * @return CreateRoomInfo
     */
    @FormUrlEncoded
    @POST("listen/together/invites/create")
    fun createRoom(@Field("content") content: String, @Field("ver") ver: Int,@Field("ver_min") ver_min: Int): CoCall<CreateRoomInfo>

    /**
     * 房间的当前状态上报给服务器更新
     * @param room_id String
     */

    @FormUrlEncoded
    @POST("listen/together/invites/status/report")
    fun report(@Field("invite_id") invite_id: String, @Field("status") room_id: String): CoCall<RoomStatueInfo>

    /**
     * Cancel is keyed by invite_id, while the disconnect endpoint that follows takes a room_id.
     */
    @FormUrlEncoded
    @POST("listen/together/invites/cancel")
    fun cancel(@Field("invite_id") invite_id: String): CoCall<CoInfo>


    /**
     * The response is typed as Any, so no specific response type is declared.
     */
    @FormUrlEncoded
    @POST("listen/together/connect/disconnect")
    fun disconnect(@Field("room_id") room_id: String): CoCall<Any>


}
