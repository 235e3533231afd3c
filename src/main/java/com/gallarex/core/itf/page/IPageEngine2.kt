package com.gallarex.core.itf.page

import androidx.lifecycle.LifecycleOwner

/**
 * Page 的引擎的能力的定义
 */
interface IPageEngine2<T, D> : IPageEngine<T>, OnDataChangeListenerOwner2<T, D> {

    /** The observer gets each state of the engine while the owner is active. */
    fun observerStateInfo(lifecycleOwner: LifecycleOwner, observer: (PageStateInfo) -> Unit)
}
