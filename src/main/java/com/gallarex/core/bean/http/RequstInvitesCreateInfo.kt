/*
 * The Gson request body. The nested Music entries serialise as an array under music_list, and each
 * entry has its own color, icon and volume. Every field is nullable and starts as null.
 */
package com.gallarex.core.bean.http

import com.google.gson.annotations.SerializedName

/**
 * 创建邀请时上传的内容（content）：当前曲目的封面、标题、颜色，白噪声时还有每个声音
 */
class RequstInvitesCreateInfo {
    @SerializedName("cover")
    var cover: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("color")
    var color: String? = null

    @SerializedName("music_list")
    var musicList: List<Music>? = null

    class Music {
        @SerializedName("color")
        var color: String? = null

        @SerializedName("icon")
        var icon: String? = null

        @SerializedName("volume")
        var volume: Float? = null
    }
}
