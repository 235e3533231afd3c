package com.gallarex.core.itf.page

import com.gallarex.core.base.page2.OnPageDataChange2

/**
 * 代理为Holder,持有数据变化监听
 * 新的分页 OnDataChangeListener 包括4个方法
 */

interface IHolderOnDataChangeListener2<I, A> {
    /**
     * 添加OnDataChangeListener
     */
    fun addOnPageDataChange(onDataChange: OnPageDataChange2<I, A>?): Boolean

    /**
     * 移除OnDataChangeListener
     */
    fun removeOnPageDataChange(onDataChange: OnPageDataChange2<I, A>?): Boolean
}
