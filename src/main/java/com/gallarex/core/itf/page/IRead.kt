/*
 * Three abstract calls with no defaults, so every reader supplies refresh, next and isEnd.
 */
package com.gallarex.core.itf.page

/**
 * 分页读取：刷新（回到第一页）、读下一页、是否已读完
 */
interface IRead {
    fun refresh()

    fun next()

    fun isEnd(): Boolean
}
