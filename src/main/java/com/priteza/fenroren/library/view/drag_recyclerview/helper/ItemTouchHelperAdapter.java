package com.priteza.fenroren.library.view.drag_recyclerview.helper;

/**
 * An adapter whose items can be dragged to a new place or swiped away.
 */
public interface ItemTouchHelperAdapter {

    /**
     * An item was dragged from fromPosition over toPosition; true when the adapter moved it.
     */
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);

    /** A drag or swipe began. */
    void onStartDrag();

    /** The dragged item was let go. */
    void onRelease();
}
