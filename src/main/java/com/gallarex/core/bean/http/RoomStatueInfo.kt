/*
 * status is a non-null Int with a default of 0, so it reads 0 when it was never set.
 */
package com.gallarex.core.bean.http

import com.google.gson.annotations.SerializedName

/**
 * 邀请结果上报后的房间状态：status 为 1 时已进入 room_id
 */
class RoomStatueInfo {
    @SerializedName("status")
    var status: Int = 0

    @SerializedName("room_id")
    var roomId: String? = null
}
