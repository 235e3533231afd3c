/*
 * Returns the held IRead of type I, or null.
 */
package com.gallarex.core.itf

import com.gallarex.core.itf.page.IRead

interface IHolderRead<I : IRead> {
    fun getHolderRead(): I?
}
