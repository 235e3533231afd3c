/*
 * Carries an optional list with a cache flag, plus name, count and timestamps; open for
 * subclassing.
 */
package com.fenroren.commonlib.bean

open class ListRespone<T> @JvmOverloads constructor(
    var list: List<T>? = null,
    var isCacheData:Boolean = false) {
    var name: String? = null
    var count: Int = 0
    var ts: Long? = null
    var update_time = 0L
}
