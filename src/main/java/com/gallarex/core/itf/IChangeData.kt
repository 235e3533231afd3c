package com.gallarex.core.itf

/**
 * Generic over the item type I; changeData receives the whole list at once.
 */
interface IChangeData<I> {

    /**
     * 改变数据
     */
    fun changeData(datas: List<I>)
}
