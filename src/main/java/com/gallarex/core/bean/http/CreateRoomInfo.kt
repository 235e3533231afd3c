/*
 * Gson fills these four nullable fields from snake_case JSON keys; any field the reply omits stays
 * null.
 */
package com.gallarex.core.bean.http

import com.google.gson.annotations.SerializedName

class CreateRoomInfo {

    @SerializedName("expired_at")
    var expiredAt: Long? = null

    @SerializedName("invite_id")
    var inviteId: String? = null

    @SerializedName("invite_url")
    var inviteUrl: String? = null

    @SerializedName("room_id")
    var roomId: String? = null

}
