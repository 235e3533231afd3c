/*
 * Marks a holder of a post page engine, adding nothing to IHolderPageEngine.
 */
package com.gallarex.community.business.itf

import com.gallarex.core.itf.page.IHolderPageEngine

interface IHolderPostEngine<T> : IHolderPageEngine<T> {

}
