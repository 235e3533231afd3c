/*
 * Gson-mapped room state holding a user count and a user list.
 */
package com.gallarex.core.bean

import com.google.gson.annotations.SerializedName

data class RoomLiveInfo(
    @SerializedName("userCount")
    var userCount: Int?,
    @SerializedName("userList")
    var userList: List<String>?
)
