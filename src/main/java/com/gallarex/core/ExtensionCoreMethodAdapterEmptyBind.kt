/*
 * A shared no-op for adapter bind callbacks that take a binding, data and position.
 */
package com.gallarex.core

import androidx.databinding.ViewDataBinding

/**
 * 默认的空实现：ViewDataBinding + 数据对象 + position，不做任何处理
 */
object ExtensionCoreMethodAdapterEmptyBind : (ViewDataBinding, Any?, Int) ->Unit{
    override fun invoke(binding: ViewDataBinding, data: Any?, position: Int) {
    }
}
