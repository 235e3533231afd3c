package com.gallarex.core.itf.holder;

import com.gallarex.core.itf.IClient;

/**
 * 当前对象持有Client
 */
public interface IHolderClient<C extends IClient> {
    /**
     * C may be null when no client is attached.
     */
    C getHolderClient();

    void setHolderClient(C client);
}
