package com.gallarex.core.itf.page

import com.gallarex.core.base.page2.RequestObservableBean

interface OnDataChangeListenerOwner2<I, D> {
    /**
     * Listeners receive results wrapped in RequestObservableBean<D>, not raw D.
     */
    val holderDataChangeListeners2: IHolderOnDataChangeListener2<I, RequestObservableBean<D>>
}
