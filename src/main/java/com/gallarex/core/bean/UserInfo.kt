/*
 * The no-arg constructor leaves every field null. The other constructor needs a non-null userId,
 * and @JvmOverloads gives Java overloads with one, two or three arguments.
 */
package com.gallarex.core.bean

import com.google.gson.annotations.SerializedName

/**
 * 用户信息 请求数据（登录、心跳）
 */
open class UserInfo {
    @SerializedName("userId")
    var userId: String? = null

    @SerializedName("nickname")
    var nickname: String? = null

    @SerializedName("avatar")
    var avatar: String? = null

    @JvmOverloads
    constructor(userId: String, nickname: String? = null, avatar: String? = null) {
        this.userId = userId
        this.nickname = nickname
        this.avatar = avatar
    }

    constructor()
}
