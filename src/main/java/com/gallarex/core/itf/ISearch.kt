package com.gallarex.core.itf

/**
 * action defaults to 0.
 */
interface ISearch {

    /**
     *
     * 立即搜索内容
     */
    fun searchNow(text: String, action: Int = 0)
}
