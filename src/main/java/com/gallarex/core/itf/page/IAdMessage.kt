package com.gallarex.core.itf.page

/**
 * 分页中的广告消息：每页数据到达后可把广告条目放进该页
 */
interface IAdMessage<D> {
    /**
     * Called with each loaded page (page number and its data) before it becomes items.
     */
    fun onPageData(page: Int, data: D)
}
