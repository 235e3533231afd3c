package com.gallarex.community.viewmodel.itf

import com.gallarex.core.itf.IHolderLocaSavedStateHandler

/**
 * A view model of the community square's message side; what it shows is kept in its local
 * saved-state handle.
 */
interface IMessageUnReadViewModel : IHolderLocaSavedStateHandler
