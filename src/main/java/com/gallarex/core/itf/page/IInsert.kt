package com.gallarex.core.itf.page

/**
 * 插入
 */

interface IInsert<T> {
    /**
     * 插入数据到相应的位置
     *
     * @param runnable 在插入之后通知
     */
    fun insert(insert: T, runnable: Runnable)
}
