/*
 * Combines a context client with a lifecycle holder; getMainLifecycle is given a default that
 * returns null.
 */
package com.gallarex.core.itf

import com.gallarex.core.itf.client.IContextClient
import com.gallarex.core.itf.holder.IHolderLifecycle

interface IActivityClient  : IContextClient, IHolderLifecycle {
    override   fun getMainLifecycle(): IHolderLifecycle? {
        return null
    }
}
