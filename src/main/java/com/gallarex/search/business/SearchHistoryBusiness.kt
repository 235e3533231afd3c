/*
 * Keeps the search history view model in step with the history that SearchMainViewModel stores.
 * The class acts as its own history reader and inserter. refresh copies the stored list into the
 * agent, insert wraps a query string and stores it, and clearHistory empties the store.
 */
package com.gallarex.search.business

import com.gallarex.core.base.business.BaseWrapBusiness
import com.gallarex.core.itf.IBusiness
import com.gallarex.core.itf.page.IInsert
import com.gallarex.core.itf.page.IRead
import com.gallarex.search.bean.responed.AssociationalInfo
import com.gallarex.search.business.itf.ISearchHistoryBusiness
import com.gallarex.search.viewmodel.SearchMainViewModel
import com.gallarex.search.viewmodel.itf.ISearchHistoryViewModel

class SearchHistoryBusiness(depBusi: IBusiness? = null) : BaseWrapBusiness<ISearchHistoryViewModel>(depBusi),
    ISearchHistoryBusiness, IRead, IInsert<String> {

    override val holderHistoryInsert: IInsert<String>
        get() = this

    override val holderHistoryDataRead: IRead
        get() = this

    override fun refresh() {
        // Falls back to an empty list when no history info or list is stored, so the agent never
        // gets null.
        iAgent.histotySearchs = SearchMainViewModel.getSearchHistoryInfo()?.list ?: ArrayList()
    }

    override fun isEnd(): Boolean
        = false

    override fun next() {

    }

    override fun clearHistory() {
        SearchMainViewModel.clearHistoryInfo()
    }

    override fun insert(t: String, onFinish: Runnable) {
        val historyItem = AssociationalInfo()
        historyItem.title = t
        SearchMainViewModel.setSearchHistoryInfo(historyItem)
        // onFinish runs after the store call returns. The agent's list changes only on a later
        // refresh.
        onFinish.run()
    }


}
