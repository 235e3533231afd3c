package com.gallarex.search.client

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.fenroren.commonlib.base.CoLifeCycle
import com.gallarex.core.itf.client.IContextClient
import com.gallarex.core.itf.holder.IHolderFragmentManager
import com.gallarex.core.itf.holder.IHolderLifecycle

interface ISearchMainFragmentClient : IContextClient, IHolderFragmentManager,
    IHolderLifecycle, CoLifeCycle {
    /**
     * The view getters may return null; callers must check before touching a view (the fragment
     * manager is always there).
     */
    fun ranksViewGroup(): ViewGroup?
    fun historyUiLayout(): RecyclerView?
    fun discoverUiLayout(): RecyclerView?
    fun baseUiTopLayout(): ViewGroup?
    override fun getHolderFragmentManager(): FragmentManager
}
