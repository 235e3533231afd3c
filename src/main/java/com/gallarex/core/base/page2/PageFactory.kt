package com.gallarex.core.base.page2

import com.gallarex.core.base.page.PageSupport

/**
 * Makes the engine of a PageLoader from its callback; the default is the plain PageSupport.
 */
interface PageFactory {
    fun <I, D> createEngine(callBack: PageSupport.CallBack<I, *, *, D>): PageSupport<I, D> = PageSupport(callBack)
}
