package com.gallarex.core.itf.holder;

import androidx.lifecycle.ViewModelProvider;

/**
 * 当前对象持有ViewModelProvider 和 判断当前上下文是否是根对象的 ViewModelProvider
 */
public interface IHolderViewModelProvider {
    ViewModelProvider topViewModelProvider();

    ViewModelProvider thisViewModelProvider();

    /**
     * 默认的方法不对引入额外变量，如有额外的自由需求，请重写该方法
     * A null topViewModelProvider() never equals thisViewModelProvider(), so this is then false.
     * @return 当前的是否是根对象，默认判断当前自己的和根对象的是否一致。
     */
    default boolean isRootProvider() {
        return topViewModelProvider() == thisViewModelProvider();
    }
}
