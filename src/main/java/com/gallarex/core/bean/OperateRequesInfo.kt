/*
 * Gson-mapped message and type pair; both fields are nullable and keyed by name.
 */
package com.gallarex.core.bean

import com.google.gson.annotations.SerializedName

data class OperateRequesInfo(
    @SerializedName("message")
    var message: String?,
    @SerializedName("type")
    var type: String?
)
