/*
 * Joins paging from IPageEngine with business chaining: arguments come in through a Bundle, and
 * views through a RecyclerView and a SmartRefreshLayout.
 */
package com.gallarex.core.itf

import android.os.Bundle

import androidx.recyclerview.widget.RecyclerView

import com.gallarex.core.itf.page.IPageEngine
import com.scwang.smart.refresh.layout.SmartRefreshLayout

interface IDictionary<Item> : IPageEngine<Item>, IBusiness {
    fun handlerArguments(bundle: Bundle)
    fun handlerView(recyclerView: RecyclerView, refreshLayout: SmartRefreshLayout)
}
