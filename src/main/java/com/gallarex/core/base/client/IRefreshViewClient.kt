/*
 * Supplies the required RecyclerView and, both null by default, a SmartRefreshLayout and a
 * deprecated extra view.
 */
package com.gallarex.core.base.client

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

interface IRefreshViewClient{
    fun recycleView(): RecyclerView
    fun refreshView(): SmartRefreshLayout?=null

    @Deprecated(message = "", replaceWith = ReplaceWith("null"))
    fun normalView(): View?=null

}
