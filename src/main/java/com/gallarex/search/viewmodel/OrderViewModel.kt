/*
 * A view model whose search order info is kept in a wrapped SavedStateHandle under the key INFO.
 */
package com.gallarex.search.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.gallarex.core.base.map.SaveStateHandleWrap
import com.gallarex.core.base.vm.DataDriveViewModel
import com.gallarex.search.bean.SearchOrderInfo
import com.gallarex.search.business.OrderBusiness

class OrderViewModel : DataDriveViewModel<OrderBusiness> {

    constructor() : super()

    companion object {
        const val INFO = "or_info"
    }

    /**
     * True while no SearchOrderInfo is stored under INFO, for example before anything has been
     * saved.
     */
    val isRunInit
        get() = holderSavedStateHandle.get<SearchOrderInfo>(INFO) == null

    /**
     * Sets holderSavedStateHandle from the given handle, so later reads such as isRunInit use this
     * saved state.
     */
    constructor(savedStateHandle: SavedStateHandle) {
        holderSavedStateHandle = SaveStateHandleWrap(savedStateHandle)
    }
}
