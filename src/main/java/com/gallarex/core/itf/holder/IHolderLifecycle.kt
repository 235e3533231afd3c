package com.gallarex.core.itf.holder

import com.gallarex.core.itf.ILifeObject

/**
 * 作为Lifecycle的使用，用于自定义来源主Lifecycle，一般是Context
 */
interface IHolderLifecycle : ILifeObject {
    /**
     * Nullable: null means no separate main lifecycle holder is set.
     */
    fun getMainLifecycle(): IHolderLifecycle?
}
