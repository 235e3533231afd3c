/*
 * A shared no-op for create callbacks that receive only a binding and a position.
 */
package com.gallarex.core

import androidx.databinding.ViewDataBinding

/**
 * 默认的空实现：ViewDataBinding + position，不做任何处理
 */
object ExtensionCoreMethodAdapterEmptyCreate : (ViewDataBinding, Int) ->Unit{
    override fun invoke(binding: ViewDataBinding, position: Int) {
    }
}
