package com.priteza.fenroren.library.view.drag_recyclerview.helper;

/**
 * A view holder told when its item is picked up and put down, to show the drag state.
 */
public interface ItemTouchHelperViewHolder {

    void onItemSelected();

    void onItemClear();
}
