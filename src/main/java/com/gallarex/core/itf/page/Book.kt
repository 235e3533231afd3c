/*
 * Two abstract queries with no defaults, so implementers must supply both paging values.
 */
package com.gallarex.core.itf.page

/**
 * 分页的页码规则：每页条数与起始页码
 */
interface Book {
    fun pageSize(): Int

    fun thisStartPage(): Int
}
