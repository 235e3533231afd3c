/*
 * Declares on/off switches for interval limits on load-more and on refresh, each paired with a
 * mutable Long time field; LIMITER_TIME is a shared constant of 1500.
 */
package com.gallarex.core.itf.page

/**
 * 方法拦截器
 *
 */
interface ILimitOnLoaderState {
    /**
     * @param enable 是否开启对分页加载操作的时间间隔控制
     */
    fun enableMoreLoadLimit(enable: Boolean)

    /**
     * 设置一次刷新的时间间隔,避免疯狂的去连续刷新页面数据
     *
     * @param enable 是否开启对刷新操作的时间间隔控制
     */
    fun enableRefreshLimit(enable: Boolean)
    var thisNextTimeLimite: Long
    var thisRefreshTimeLimite: Long

    companion object {
        /**
         * 一次刷新需要的时间：1.5s
         */
        const val LIMITER_TIME: Long = 1500
    }
}
