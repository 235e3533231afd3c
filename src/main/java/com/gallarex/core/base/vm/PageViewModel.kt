package com.gallarex.core.base.vm

import androidx.lifecycle.SavedStateHandle
import com.gallarex.core.base.page.PageSupport
import com.gallarex.core.itf.IBusiness
import com.gallarex.core.itf.IClient
import com.gallarex.core.itf.page.IPageEngine

/**
 * A ClientViewModel that keeps its paged lists by key for its whole life (a screen that is made
 * again finds its list with the pages already loaded).
 */
open class PageViewModel<C : IClient?, B : IBusiness?> : ClientViewModel<C, B> {

    constructor() : super()

    constructor(saved: SavedStateHandle) : super(saved)

    private val pages = HashMap<String, IPageEngine<*>>()

    /** The engine kept under key; made from callBack the first time. */
    @Suppress("UNCHECKED_CAST")
    fun <I, A, O, D> getPage(key: String, callBack: PageSupport.CallBack<I, A, O, D>): IPageEngine<I> =
        pages.getOrPut(key) { PageSupport(callBack) } as IPageEngine<I>
}
