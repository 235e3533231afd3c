/*
 * Defines the search screen host: keyboard handling, a non-null fragment manager, the main layout
 * id, search config refresh and edit cursor placement.
 */
package com.gallarex.search.client

import androidx.fragment.app.FragmentManager
import com.fenroren.commonlib.base.CoLifeCycle
import com.gallarex.core.itf.IKeyboardClient
import com.gallarex.core.itf.holder.IHolderFragmentManager

interface ISearchClient : IKeyboardClient, CoLifeCycle, IHolderFragmentManager {
    fun updateSearchConfig()
    override fun getHolderFragmentManager(): FragmentManager
    fun searchMainLayoutId(): Int
    fun changeEditSelection(start: Int)
}
