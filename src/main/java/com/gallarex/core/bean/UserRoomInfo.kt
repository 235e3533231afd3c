/*
 * Extends UserInfo with a roomId serialized under the key roomId.
 */
package com.gallarex.core.bean

import com.google.gson.annotations.SerializedName

/**
 * 用户加入房间 请求数据
 */
class UserRoomInfo : UserInfo {
    @SerializedName("roomId")
    var roomId: String? = ""

    constructor(
        roomId: String?,
        nickname: String?,
        avatar: String?,
        userId: String
    ) : super(userId, nickname, avatar) {
        // Runs after the super call, so a null argument replaces the empty-string default.
        this.roomId = roomId
    }

    constructor() {}
}
