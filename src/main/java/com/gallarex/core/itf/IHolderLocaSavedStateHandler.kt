package com.gallarex.core.itf

interface IHolderLocaSavedStateHandler {
    /**
     * Returns a non-null handle, unlike IHolderSavedStateHandler, whose setter is deprecated.
     */
    fun getLocalSavedStateHandle(): ISaveStateHandle
}
