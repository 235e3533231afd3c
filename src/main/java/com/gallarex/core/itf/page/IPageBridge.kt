package com.gallarex.core.itf.page

/**
 * 分页列表的桥：刷新、下一页、是否到底，以及带下拉动画的刷新
 */
interface IPageBridge<I> : IRead, IHolderPageBridgeSupport<I>, ISource<I> {
    /**
     * Refreshes with the refresh layout's pull-down animation (a plain refresh when there is none).
     */
    fun refreshShowAnim()
}
