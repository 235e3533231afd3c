/*
 * Exposes the held ViewDataBinding, typed D, whose bound permits null.
 */
package com.gallarex.core.itf.holder

import androidx.databinding.ViewDataBinding

/**
 * 当前对象持有ViewDataBinding
 */
interface IHolderDataBinding<D : ViewDataBinding?> {
    val holderDataBinding: D
}
