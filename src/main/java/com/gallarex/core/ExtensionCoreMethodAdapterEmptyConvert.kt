package com.gallarex.core

import androidx.databinding.ViewDataBinding

/**
 * 默认的空实现：ViewDataBinding + 数据对象 + position，不做任何处理
 */
object ExtensionCoreMethodAdapterEmptyConvert : (ViewDataBinding, Any?, Int) ->Unit{
    /**
     * Same no-op as ExtensionCoreMethodAdapterEmptyBind; binding, data and position are all ignored.
     */
    override fun invoke(binding: ViewDataBinding, data: Any?, position: Int) {
    }
}
