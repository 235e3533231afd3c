/*
 * Defines what a search-result fragment host supplies: a tab layout, pager, parent, empty-state
 * view and result list, all nullable, plus the current search text.
 */
package com.gallarex.search.client

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenroren.commonlib.base.CoLifeCycle
import com.google.android.material.tabs.TabLayout
import com.gallarex.core.itf.holder.IHolderFragment

interface IResultFunctionsClient : IHolderFragment,
    CoLifeCycle {

    fun getTabLayout(): TabLayout?

    fun getViewpage(): ViewGroup?

    fun pageParentView():ViewGroup?

    fun getEmptyShowView(): View?

    fun getResualtRecycle(): RecyclerView?

    fun getSearchText(): String?
}
