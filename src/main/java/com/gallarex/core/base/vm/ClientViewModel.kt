package com.gallarex.core.base.vm

import androidx.lifecycle.SavedStateHandle
import com.gallarex.core.itf.IBusiness
import com.gallarex.core.itf.IClient
import com.gallarex.core.itf.holder.IHolderClientViewModel

/**
 * A view model that holds its screen as a client of type C and a business of type B.
 */
open class ClientViewModel<C : IClient?, B : IBusiness?> : DataDriveViewModel<B>, IHolderClientViewModel<C, B> {

    constructor() : super()

    constructor(saved: SavedStateHandle) : super(saved)

    @Suppress("UNCHECKED_CAST")
    override fun getHolderClient(): C = agentClient as C

    override fun setHolderClient(client: C) {
        agentClient = client
    }
}
