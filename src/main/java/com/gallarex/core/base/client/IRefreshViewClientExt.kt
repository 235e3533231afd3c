/*
 * Wraps a RecyclerView as an IRefreshViewClient through RefreshRecycleViewClient.
 */
@file:JvmName("IRefreshViewClientKt")

package com.gallarex.core.base.client

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.asRefreshViewClient(): IRefreshViewClient {
    return RefreshRecycleViewClient(this)
}
