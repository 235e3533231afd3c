package com.gallarex.core.itf.holder

import com.gallarex.core.itf.IClient

/**
 * 当前对象持有Client
 */
interface IHolderClient<C : IClient?> {
    /**
     * C is bounded by a nullable IClient, so this may be null.
     */
    var holderClient: C
}
