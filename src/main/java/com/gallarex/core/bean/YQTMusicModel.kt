/*
 * A Gson-mapped record whose fields are all nullable. extra and items are kept as raw Gson trees,
 * so any JSON object or array passes through without a model class. Only funcType is renamed, from
 * func_type.
 */
package com.gallarex.core.bean

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * 一起听时同步的曲目（或白噪声组合）。extra 与 items 原样转发给对方，不在这里解读
 */
class YQTMusicModel {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("subTitle")
    var subTitle: String? = null

    @SerializedName("img")
    var img: String? = null

    @SerializedName("func_type")
    var funcType: Int? = null

    @SerializedName("duration")
    var duration: Long? = null

    @SerializedName("extra")
    var extra: JsonObject? = null

    @SerializedName("items")
    var items: JsonArray? = null
}
