/*
 * Returns an IPageBridge for items of type I, or null.
 */
package com.gallarex.core.itf

import com.gallarex.core.itf.page.IPageBridge

interface IHolerPageBridge<I> {
    fun getHolderPageBridge(): IPageBridge<I>?
}
