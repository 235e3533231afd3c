/*
 * A fun interface, so Kotlin callers can pass the end check as a lambda.
 */
package com.gallarex.core.itf.page

/**
 * 判断一页返回的数据是否已到末尾
 */
fun interface ICheckDataEnd {
    fun isDataEnd(pageData: List<*>): Boolean
}
