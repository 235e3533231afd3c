/*
 * Parcelable value holding a nullable target, a sign string and an action code.
 */
package com.gallarex.search.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchOrderInfo(val target: String?, val sign: String, val action: Int) : Parcelable {

}
