package com.priteza.fenroren.library.view.drag.helper;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Asked to start dragging the view holder at position.
 */
public interface OnStartDragListener {

    void onStartDrag(RecyclerView.ViewHolder viewHolder, int position);
}
