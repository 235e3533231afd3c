/*
 * A view model that fetches search-popup data for a query text and keeps the latest result in
 * LiveData backed by saved state. loadRemoteData sends the request through CoHttp. It hands the
 * result to the business object, then stores it. Observers added through observerSearchPopup then
 * receive the stored value.
 */
package com.gallarex.search.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import com.fenroren.commonlib.base.CoLifeCycle
import com.fenroren.commonlib.bean.SearchPopupItem
import com.fenroren.commonlib.service.http.CoHttp
import com.gallarex.core.ExtensionCoreMethod.save
import com.gallarex.core.ExtensionCoreMethod.sub
import com.gallarex.core.base.by.liveDataBySavedState
import com.gallarex.core.base.vm.ClientViewModel
import com.gallarex.search.SearchApi
import com.gallarex.search.business.ResultFunctionsBusiness
import com.gallarex.search.client.IResultFunctionsClient
import com.gallarex.search.viewmodel.itf.IResultFunctionsViewModel

class ResultFunctionsViewModel : ClientViewModel<IResultFunctionsClient, ResultFunctionsBusiness>,
    IResultFunctionsViewModel {
    /**
     * Backed by localSavedStateHandle, so the popup item is held in saved state rather than only
     * in memory.
     */
    private val mSearchPopupItem by liveDataBySavedState<SearchPopupItem>(
        localSavedStateHandle
    )

    constructor() : super()

    constructor(saved: SavedStateHandle) : super(saved)

    fun observerSearchPopup(l: LifecycleOwner, function: Observer<SearchPopupItem>) {
        mSearchPopupItem.observe(l, function)
    }

    fun loadRemoteData(c: CoLifeCycle, text: String) {
        // The safe call means a null result from searchPopup sends no subscription and runs no
        // callback.
        CoHttp.api(SearchApi::class.java).searchPopup(text)?.sub(c) {
            // The business object is updated first, then the value is saved, which is what
            // observers of mSearchPopupItem see.
            holderBusiness.showSearchPopupItem(null, it)
            mSearchPopupItem.save(it)
        }
    }
}
