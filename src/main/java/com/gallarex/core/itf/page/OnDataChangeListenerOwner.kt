/*
 * A deprecated contract that exposes a holder of data-change listeners for items I.
 */
package com.gallarex.core.itf.page

@Deprecated("")
interface OnDataChangeListenerOwner<I> {

    @Deprecated("pageloader过期")
    val holderDataChangeListeners: IHolderOnDataChangeListener<I>
}
