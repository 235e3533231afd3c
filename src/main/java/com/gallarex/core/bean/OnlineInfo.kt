/*
 * Gson-mapped online status for a user; both fields may be null.
 */
package com.gallarex.core.bean

import com.google.gson.annotations.SerializedName

data class OnlineInfo(
    @SerializedName("online")
    var online: Boolean?,
    @SerializedName("userId")
    var userId: String?
)
