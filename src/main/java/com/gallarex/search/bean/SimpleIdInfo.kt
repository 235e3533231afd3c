package com.gallarex.search.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import kotlinx.parcelize.Parcelize

/**
 * 一些其他简单的数据
 */

@Parcelize
class SimpleIdInfo(@SerializedName("id") val id: Int = 0,
                   @SerializedName("name") val name: String?) :
    Parcelable, Serializable
