package com.gallarex.core.itf.page

/**
 * 代理持有OnDataChangeListener
 *
 */

interface IHolderOnDataChangeListener<T> {
    /**
     * 添加OnDataChangeListener
     */
    fun addOnPageDataChange(onDataChange: OnPageDataChange<T>?): Boolean

    /**
     * 移除OnDataChangeListener
     */
    fun removeOnPageDataChange(onDataChange: OnPageDataChange<T>?): Boolean
}
