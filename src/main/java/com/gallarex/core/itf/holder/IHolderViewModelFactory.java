package com.gallarex.core.itf.holder;

import androidx.lifecycle.ViewModelProvider;

/**
 * 当前对象持有ViewModelFactory
 */
public interface IHolderViewModelFactory {
    /**
     * The factory used to create view models for this holder.
     */
    ViewModelProvider.Factory getHolderFactory();
}
