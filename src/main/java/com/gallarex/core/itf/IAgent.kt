package com.gallarex.core.itf

import com.fenroren.commonlib.base.CoLifeCycle
import com.gallarex.core.itf.holder.IHolderLifecycle

/**
 * agentPresent
 */
@Deprecated(message = "已过时")
interface IAgent : IHolderLifecycle, IClient, CoLifeCycle {
    /**
     * Deprecated along with IAgent; it returns the IClient this agent holds.
     */
    @Deprecated("")
    val holderClient: IClient?
}
