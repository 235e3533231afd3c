/*
 * Deprecated contract that joins holder lifecycle, client and co-lifecycle roles, and hands out a
 * held client.
 */
package com.gallarex.core.itf;

import com.fenroren.commonlib.base.CoLifeCycle;
import com.gallarex.core.itf.holder.IHolderLifecycle;

/**
 * agentPresent
 */
@Deprecated
public interface IAgent extends IHolderLifecycle, IClient, CoLifeCycle {
    @Deprecated
    IClient getHolderClient();
}
