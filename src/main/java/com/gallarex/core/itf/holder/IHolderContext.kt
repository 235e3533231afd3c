package com.gallarex.core.itf.holder

import android.content.Context

/**
 * 最基础的自定义持有：上下文
 */
interface IHolderContext {
    /**
     * Non-null Context that the other holder interfaces build on.
     */
    val holderContext: Context
}
