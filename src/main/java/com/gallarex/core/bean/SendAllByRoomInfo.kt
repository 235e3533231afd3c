/*
 * Gson-mapped result of a send, holding a result flag and error text.
 */
package com.gallarex.core.bean

import com.google.gson.annotations.SerializedName

data class SendAllByRoomInfo(
    @SerializedName("sendResults")
    var sendResults: Boolean?,
    @SerializedName("sendResultsErr")
    var sendResultsErr: String?
)
