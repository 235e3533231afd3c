/*
 * Combines the refresh-view, view-model-provider, lifecycle, layout-inflater, IRefresh and
 * IHolderCoLifeCycle contracts in one client. By default, refreshing is on and loading more is
 * off.
 */
package com.gallarex.core.base.client

import com.fenroren.commonlib.base.IHolderCoLifeCycle
import com.gallarex.core.base.page2.IRefresh
import com.gallarex.core.databinding.LayoutEmptyDataNormalBinding
import com.gallarex.core.itf.IHolderLayoutInflater
import com.gallarex.core.itf.holder.IHolderLifecycle
import com.gallarex.core.itf.holder.IHolderViewModelProvider

interface IQuickPageLoaderClient: IRefreshView2Client,IHolderViewModelProvider, IHolderLifecycle,IRefresh,
    IHolderCoLifeCycle,IHolderLayoutInflater{

    override fun isLoadMore(): Boolean {
        return false
    }

    override fun isRefresh(): Boolean {
        return true
    }
    /**
     * Marked as a temporary approach, and it may return null.
     */
    @Deprecated("暂时这种方式")
    fun getDefualtDataBinding(): LayoutEmptyDataNormalBinding?
}
