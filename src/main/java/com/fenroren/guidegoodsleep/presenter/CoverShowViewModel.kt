/*
 * Holds state for a cover download view: a cover info value read by key from the view model's own
 * state, and an integer progress kept in the local saved-state handle. A dialog observes the
 * progress through a lifecycle-bound observer, and code holding this view model updates it through
 * the process setter.
 */
package com.fenroren.guidegoodsleep.presenter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.fenroren.guidegoodsleep.bean.CoverInfo
import com.gallarex.core.ExtensionCoreMethod.getSaveStateValue
import com.gallarex.core.ExtensionCoreMethod.liveSaveStateObserver
import com.gallarex.core.ExtensionCoreMethod.saveStateChange
import com.gallarex.core.base.business.EmptyBusiness
import com.gallarex.core.base.vm.DataDriveViewModel

class CoverShowViewModel : DataDriveViewModel<EmptyBusiness>() {

    val coverInfo: CoverInfo?
        get() = coverInfo_KEY.getSaveStateValue(this)

    var process: Int
        get() {
            // A missing value reads as 0, so callers cannot tell an unset progress from zero.
            return process_KEY_L.getSaveStateValue(localSavedStateHandle) ?: 0
        }
        set(values) {
            process_KEY_L.saveStateChange(localSavedStateHandle, values)
        }

    fun observerProcess(lifecycleOwner: LifecycleOwner, observer: Observer<Int>) {
        process_KEY_L.liveSaveStateObserver(lifecycleOwner, localSavedStateHandle, observer)
    }


    companion object {
        const val process_KEY_L = "process_KEY_L" //当前进度
        const val coverInfo_KEY = "coverInfo_KEY"
    }
}
