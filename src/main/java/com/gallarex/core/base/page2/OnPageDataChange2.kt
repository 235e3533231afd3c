/*
 * Gets the whole item list and the request of each data change.
 */
package com.gallarex.core.base.page2

/**
 * 新的分页数据监听：数据变化时得到全部条目与这次请求
 */
fun interface OnPageDataChange2<I, A> {
    fun handlerDataChange(data: MutableList<I>, request: A)
}
