package com.gallarex.core.util

import com.gallarex.core.itf.page.ISource

class SourceImpl<Item>(d: List<Item> = ArrayList()): ISource<Item> {
    /**
     * d must be an ArrayList, or this cast throws ClassCastException.
     */
    var datas: List<Item> = d as ArrayList<Item>
    override fun realData(): List<Item> {
        return datas
    }
}
