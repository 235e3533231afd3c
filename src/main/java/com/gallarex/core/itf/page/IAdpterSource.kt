package com.gallarex.core.itf.page

/**
 *  获取视图适配器
 *  I为数据类型、A为适配器类型
 */
interface IAdpterSource<A, I> : ISource<I> {
    /**
     * Nullable: callers must handle a source that has no adapter.
     */
    val sourceAdapter: A?
}
