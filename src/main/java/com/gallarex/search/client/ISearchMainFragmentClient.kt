package com.gallarex.search.client

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.fenroren.commonlib.base.CoLifeCycle
import com.gallarex.core.itf.client.IContextClient
import com.gallarex.core.itf.holder.IHolderLifecycle

interface ISearchMainFragmentClient : IContextClient,
    IHolderLifecycle, CoLifeCycle {
    /**
     * Every getter may return null; callers must check before touching a view or the fragment
     * manager.
     */
    fun ranksViewGroup(): ViewGroup?
    fun historyUiLayout(): RecyclerView?
    fun discoverUiLayout(): RecyclerView?
    fun baseUiTopLayout(): ViewGroup?
    fun getHolderFragmentManager(): FragmentManager?
}
