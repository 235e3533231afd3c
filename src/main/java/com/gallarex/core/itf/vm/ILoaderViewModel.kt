/*
 * View-instance contract whose implementers load remote data scoped to a LifecycleOwner.
 */
package com.gallarex.core.itf.vm

import androidx.lifecycle.LifecycleOwner
import com.gallarex.core.itf.IViewInstance

interface ILoaderViewModel: IViewInstance {
    fun loadRemoteData(lifecycleOwner: LifecycleOwner)
}
