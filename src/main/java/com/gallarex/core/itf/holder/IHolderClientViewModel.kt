package com.gallarex.core.itf.holder

import com.gallarex.core.itf.IBusiness
import com.gallarex.core.itf.IClient

/**
 * 持有 Client & Business
 */
interface IHolderClientViewModel<C : IClient?, B : IBusiness?> : IHolderViewModel<B>,
    IHolderClient<C>
