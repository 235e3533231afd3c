/*
 * Exposes a RecyclerView passed at construction through the IRefreshViewClient recycleView()
 * accessor.
 */
package com.gallarex.core.base.client

import androidx.recyclerview.widget.RecyclerView

class RefreshRecycleViewClient(private val recyclerView: RecyclerView) : IRefreshViewClient {
    override fun recycleView(): RecyclerView {
        return recyclerView
    }
}
