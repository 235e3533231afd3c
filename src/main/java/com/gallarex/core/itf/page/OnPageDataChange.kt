package com.gallarex.core.itf.page

/**
 * 分页数据变化的监听：t 为当前全部数据，action 为刷新或加载更多
 */
fun interface OnPageDataChange<T> {
    fun handlerDataChange(t: MutableList<T>?, action: Int)
}
