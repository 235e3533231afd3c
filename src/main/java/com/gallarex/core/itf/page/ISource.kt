package com.gallarex.core.itf.page

/**
 * 返回现有的数据
 *
 */
interface ISource<I> {
    @JvmDefault
    fun get(position: Int): I {
        // Indexes realData() directly, so an out-of-range position throws
        // IndexOutOfBoundsException.
        return realData()[position]
    }

    /**
     * 数据源
     */
    /** The item at the position, or null when the position is outside the data. */
    @JvmDefault
    fun getItem(position: Int): I? = realData().getOrNull(position)

    fun realData(): List<I>

}
