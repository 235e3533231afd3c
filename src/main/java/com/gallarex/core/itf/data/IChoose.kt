/*
 * Marks an item as selectable: choose sets the state, isChoose reads it.
 */
package com.gallarex.core.itf.data

/**
 * 添加了可被选中的功能
 */
interface IChoose {
    fun choose(choose: Boolean)
    val isChoose: Boolean
}
