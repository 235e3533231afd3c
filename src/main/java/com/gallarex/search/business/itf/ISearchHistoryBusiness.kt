/*
 * Defines what a search history business exposes: a string inserter, a reader and clearing.
 */
package com.gallarex.search.business.itf

import com.gallarex.core.itf.page.IInsert
import com.gallarex.core.itf.page.IRead

interface ISearchHistoryBusiness {
    val holderHistoryInsert: IInsert<String>?
    val holderHistoryDataRead: IRead?
    fun clearHistory()
}
