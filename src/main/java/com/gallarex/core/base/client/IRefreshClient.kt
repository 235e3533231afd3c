/*
 * A refresh-status client, also an IWant, that is handed lists of E.
 */
package com.gallarex.core.base.client

import com.gallarex.core.itf.IWant

interface IRefreshClient<E> : IRefreshStatusChangeClient, IWant {

    //可能出现在任何时候
    fun onVisibilityDataJoin(datas: List<E>)
}
