/*
 * Joins IPageEngine and IRead into one interface without adding members.
 */
package com.gallarex.core.base.page

import com.gallarex.core.itf.page.IPageEngine
import com.gallarex.core.itf.page.IRead

interface ICataloguePage<I> : IPageEngine<I>,IRead {
}
