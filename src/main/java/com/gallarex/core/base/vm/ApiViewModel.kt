package com.gallarex.core.base.vm

import androidx.lifecycle.SavedStateHandle
import com.gallarex.core.itf.IBusiness

/**
 * A view model that loads its data itself (requests bound to it) and hands the rest to business B.
 */
open class ApiViewModel<B : IBusiness?> : DataDriveViewModel<B> {

    constructor() : super()

    constructor(saved: SavedStateHandle) : super(saved)
}
