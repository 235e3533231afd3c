package com.gallarex.community.viewmodel.itf

import com.gallarex.core.itf.IHolderLocaSavedStateHandler
import com.gallarex.core.itf.IHolderSavedStateHandler

/**
 * A view model of the community square's message side; what it shows is kept in its saved-state
 * handles (the holder's and its local one).
 */
interface IMessageUnReadViewModel : IHolderSavedStateHandler, IHolderLocaSavedStateHandler
