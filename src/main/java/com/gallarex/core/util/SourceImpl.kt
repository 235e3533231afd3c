/*
 * ISource that returns the current datas list as its real data, so reassigning datas changes later
 * results.
 */
package com.gallarex.core.util

import com.gallarex.core.itf.page.ISource

class SourceImpl<Item>(d: List<Item> = ArrayList()): ISource<Item> {
    /**
     * d may be any List.
     */
    var datas: List<Item> = d
    override fun realData(): List<Item> {
        return datas
    }
}
