/*
 * Backs the real-time hot posts screen state with the saved-state handle reached by casting this
 * to IHolderSavedStateHandler, read and written through ExtensionCoreMethod by key. Each of the
 * four values has an observer method on the same key, so setting a property notifies
 * lifecycle-bound observers. Defaults differ: page falls back to -1 and refreshPage to 0, while
 * updateTime and tabs return null when unset. IHolderSavedStateHandler is not among the declared
 * supertypes, so implementers must add it or every accessor throws ClassCastException.
 */
package com.gallarex.community.viewmodel.itf

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.gallarex.community.bean.RealTabINfo
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.itf.IAgent
import com.gallarex.core.itf.IColifecyleViewModel
import com.gallarex.core.itf.IHolderSavedStateHandler
import com.gallarex.core.itf.holder.IHolderAnySaveStateHandler

interface IRealTimeHotPostsViewModel :
    IColifecyleViewModel, IHolderAnySaveStateHandler,IAgent {


    /**
     * No default: returns null until a time has been stored.
     */
    var updateTime: Long?
        get() = ExtensionCoreMethod.getSaveStateValue(UPDATE_TIME_KEY, this as IHolderSavedStateHandler)
        set(Time) {
            ExtensionCoreMethod.saveStateChange(UPDATE_TIME_KEY, this as IHolderSavedStateHandler, Time)
        }
    fun observerUpdateTime(lifecycleOwner: LifecycleOwner,observer: Observer<Long>){
        ExtensionCoreMethod.liveSaveStateObserver(UPDATE_TIME_KEY, lifecycleOwner, this as IHolderSavedStateHandler, observer)
    }


    /**
     * The -1 fallback lets callers tell "no page chosen yet" apart from page 0.
     */
    var page: Int
        get() = ExtensionCoreMethod.getSaveStateValue(PAGE_KEY, this as IHolderSavedStateHandler)?:-1
        set(page) {
            ExtensionCoreMethod.saveStateChange(PAGE_KEY, this as IHolderSavedStateHandler, page)
        }

    fun observerPage(lifecycleOwner: LifecycleOwner,observer: Observer<Int>){
        ExtensionCoreMethod.liveSaveStateObserver(PAGE_KEY, lifecycleOwner, this as IHolderSavedStateHandler, observer)
    }

    /**
     * Falls back to 0, unlike page, so an unset value looks the same as an explicit 0.
     */
    var refreshPage: Int
        get() = ExtensionCoreMethod.getSaveStateValue(REFERSH_PAGE_KEY, this as IHolderSavedStateHandler)?:0
        set(page) {
            ExtensionCoreMethod.saveStateChange(REFERSH_PAGE_KEY, this as IHolderSavedStateHandler, page)
        }

    fun observerRefreshPage(lifecycleOwner: LifecycleOwner,observer: Observer<Int>){
        ExtensionCoreMethod.liveSaveStateObserver(REFERSH_PAGE_KEY, lifecycleOwner, this as IHolderSavedStateHandler, observer)
    }

    /**
     * Read-only here: this interface offers no setter, so the entry under TABS_KEY is written
     * through some other path.
     */
    val tabs: Array<RealTabINfo>?
        get() = ExtensionCoreMethod.getSaveStateValue(TABS_KEY, this as IHolderSavedStateHandler)

    /**
     * The observer is typed for a non-null array even though the property getter may return null.
     */
    fun observerTabs(lifecycleOwner: LifecycleOwner,observer: Observer< Array<RealTabINfo> >){
        ExtensionCoreMethod.liveSaveStateObserver(TABS_KEY, lifecycleOwner, this as IHolderSavedStateHandler, observer)
    }

    companion object {
        /**
         *  最后一次刷新时间
         */
         const val UPDATE_TIME_KEY = "UPDATE_TIME_KEY"
        /**
         * 当前展示的页码，未设置时为 -1
         */
        const val PAGE_KEY = "PAGE_KEY"

        const val REFERSH_PAGE_KEY = "REFERSH_PAGE_KEY"

        const val TABS_KEY = "TABS_KEY"
    }
}
