/*
 * Lets callers hand in a non-null ICheckDataEnd instance.
 */
package com.gallarex.core.itf.holder

import com.gallarex.core.itf.page.ICheckDataEnd

/**
 * 持有ICheckDataEnd
 */

interface IHolderCheckDataEnd {
    fun setCheckDataEnd(check: ICheckDataEnd)
}
