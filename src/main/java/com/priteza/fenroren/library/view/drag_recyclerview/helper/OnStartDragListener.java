package com.priteza.fenroren.library.view.drag_recyclerview.helper;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Asked to start dragging a view holder (for example from its drag handle); recyclerViewId tells
 * which of the screen's lists it belongs to.
 */
public interface OnStartDragListener {

    void onStartDrag(RecyclerView.ViewHolder viewHolder, int recyclerViewId);
}
