package com.gallarex.community.business.list

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the composite recommend row: unit before the first card and after the last, half a
 * unit between two cards.
 */
open class CompositeSelectItemDecoration(private val unit: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = parent.adapter?.itemCount ?: 0
        outRect.left = if (position == 0) unit else unit / 2
        outRect.right = if (position == count - 1) unit else 0
    }
}
