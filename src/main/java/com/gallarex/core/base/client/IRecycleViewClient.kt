/*
 * Adds to the refresh views a nullable page engine and source for items I.
 */
package com.gallarex.core.base.client

import com.gallarex.core.itf.page.IPageEngine
import com.gallarex.core.itf.page.ISource

interface IRecycleViewClient<I> : IRefreshViewClient {
    fun getPageEngine(): IPageEngine<I>?


    fun getSource(): ISource<I>?
}
