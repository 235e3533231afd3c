/*
 * A client switches its list's default look to content, empty or error.
 */
package com.gallarex.core.base.page2

/**
 * 切换列表的缺省状态：内容、空数据、出错
 */
interface IChangeDefaulState {
    fun changeDefaulState(state: Int)

    companion object {
        const val STATE_CONTENT = 0
        const val STATE_EMPTY = 1
        const val STATE_ERROR = 2
    }
}
