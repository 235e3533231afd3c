/*
 * Joins IClient and INotifyDataSetChanged, and adds a setter for the refresh state.
 */
package com.gallarex.core.base.client

import com.gallarex.core.itf.IClient
import com.gallarex.core.itf.INotifyDataSetChanged

interface IRefreshStatusChangeClient :IClient,INotifyDataSetChanged {

    /**
     * 尽量不要自己setRefresh
     */
    fun setRefresh(isRefresh: Boolean)
}
