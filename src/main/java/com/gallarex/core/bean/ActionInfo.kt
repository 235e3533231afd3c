/*
 * Gson-mapped record of an action; every field is nullable and read from its same-named JSON key.
 */
package com.gallarex.core.bean

import com.google.gson.annotations.SerializedName

data class ActionInfo(
    @SerializedName("from")
    var from: String?,
    @SerializedName("msg")
    var msg: String?,
    @SerializedName("target")
    var target: String?,
    @SerializedName("type")
    var type: String?
)
