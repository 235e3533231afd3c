/*
 * Gson-mapped record of an online flag, room id and nested user.
 */
package com.gallarex.core.bean.http

import com.google.gson.annotations.SerializedName

data class OnlineStatusInfo(
    @SerializedName("is_online") var isOnline: Boolean? = false,
    @SerializedName("room_id") var roomId: String? = null,
    @SerializedName("to_user") var toUser: ToUser? = null
) {
    data class ToUser(
        @SerializedName("avatar") var avatar: String?,
        @SerializedName("name") var name: String?
    )
}
