/*
 * Extends IRead with a no-argument pre operation.
 */
package com.gallarex.core.itf.page

/**
 * 可以读取数据结构的
 */
interface IRead2 : IRead {
    fun pre()
}
