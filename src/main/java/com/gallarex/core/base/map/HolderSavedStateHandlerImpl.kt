/*
 * Wraps one replaceable ISaveStateHandle for both holder interfaces; the property and
 * getLocalSavedStateHandle return the same object, so assigning the property changes what both
 * return.
 */
package com.gallarex.core.base.map

import com.gallarex.core.itf.IHolderLocaSavedStateHandler
import com.gallarex.core.itf.IHolderSavedStateHandler
import com.gallarex.core.itf.ISaveStateHandle

class HolderSavedStateHandlerImpl(
    var savedHandler:ISaveStateHandle
    ) :
    IHolderSavedStateHandler,
    IHolderLocaSavedStateHandler {

    override var holderSavedStateHandle: ISaveStateHandle
        get() = savedHandler
        set(savedStateHandle) {
            savedHandler =savedStateHandle
        }

    override fun getLocalSavedStateHandle(): ISaveStateHandle {
        return savedHandler
    }


}
