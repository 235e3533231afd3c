package com.gallarex.core.itf.holder

import androidx.lifecycle.ViewModelProvider

/**
 * 当前对象持有ViewModelFactory
 *
 */
interface IHolderViewModelFactory {
    /**
     * Non-null factory used to create view models for this holder.
     */
    val holderFactory: ViewModelProvider.Factory
}
