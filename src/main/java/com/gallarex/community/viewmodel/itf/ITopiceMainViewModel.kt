/*
 * Keeps topic page state (id, detail response, page index) in the handle reached by casting this
 * to IHolderSavedStateHandler, which is not a declared supertype, so implementers must provide it.
 * The detail uses IPostsOperateViewModel.TOPICE_INFO_KEY, sharing that entry with anything else
 * using the key on the same handle.
 */
package com.gallarex.community.viewmodel.itf

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.gallarex.community.bean.responed.TopiceDetailResponed
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.itf.IHolderSavedStateHandler
import com.gallarex.core.itf.holder.IHolderAnySaveStateHandler

interface ITopiceMainViewModel :  IHolderAnySaveStateHandler {

    /**
     * Stored under the bare key "id", which any other "id" entry on the same handle would
     * overwrite.
     */
    var topiceId: Long?
        get() = ExtensionCoreMethod.getSaveStateValue("id", this as IHolderSavedStateHandler)
        set(id) {
            ExtensionCoreMethod.saveStateChange("id", this as IHolderSavedStateHandler, id)
        }

    var topiceDetailInfo: TopiceDetailResponed?
        get() = ExtensionCoreMethod.getSaveStateValue(IPostsOperateViewModel.TOPICE_INFO_KEY, this as IHolderSavedStateHandler)
        set(info) {
            ExtensionCoreMethod.saveStateChange(IPostsOperateViewModel.TOPICE_INFO_KEY, this as IHolderSavedStateHandler, info)
        }
   fun observerTopiceDetailInfo(lifecycle: LifecycleOwner,observer: Observer<TopiceDetailResponed>){
       ExtensionCoreMethod.liveSaveStateObserver(IPostsOperateViewModel.TOPICE_INFO_KEY, lifecycle, this as IHolderSavedStateHandler, observer)
   }

    /**
     * Nullable without a default, so null means no page index has been stored yet.
     */
    var pageIndex: Int?
        get() = ExtensionCoreMethod.getSaveStateValue(PAGE_INDEX_KEY, this as IHolderSavedStateHandler)
        set(pageIndex) {
            ExtensionCoreMethod.saveStateChange(PAGE_INDEX_KEY, this as IHolderSavedStateHandler, pageIndex)
        }

    /**
     * PAGE_INDEX_KEY is private, so this method and pageIndex are the only ways to reach that
     * entry from outside the interface.
     */
    fun observerPageIndex(lifecycle: LifecycleOwner,observer: Observer<Int>){
        ExtensionCoreMethod.liveSaveStateObserver(PAGE_INDEX_KEY, lifecycle, this as IHolderSavedStateHandler, observer)
    }
    companion object {
        private const val PAGE_INDEX_KEY  = "PAGE_INDEX_KEY"

    }
}
