/*
 * Tells whether a list allows pull-to-refresh and loading more pages.
 */
package com.gallarex.core.base.page2

/**
 * 列表是否允许下拉刷新、上拉加载更多
 */
interface IRefresh {
    fun isRefresh(): Boolean

    fun isLoadMore(): Boolean
}
