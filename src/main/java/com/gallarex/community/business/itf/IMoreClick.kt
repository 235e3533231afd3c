/*
 * Extends ICancel with a click callback selected by an index.
 */
package com.gallarex.community.business.itf

import android.view.View

interface IMoreClick:ICancel {

    fun getOnClickByIndex(view: View, index: Int)

}
