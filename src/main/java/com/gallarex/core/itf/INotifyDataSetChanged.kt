/*
 * A client that can refresh all of its data or only the item at one position.
 */
package com.gallarex.core.itf

interface INotifyDataSetChanged : IClient {


    /**
     * 标识
     * 全部更新
     */
    fun notifyDataSetChanged()


    /**
     * 局部更新
     *
     */
    fun notifyDataSetChangedItem(postiont: Int)
}
