/*
 * Connects an ItemTouchHelper to an ItemTouchHelperAdapter by stating the allowed drag and swipe
 * directions. It turns a drag over another item into onItemMove and a swipe into onItemDismiss.
 * Each gesture starts with onStartDrag on the adapter and onItemSelected on holders that implement
 * ItemTouchHelperViewHolder, and ends with onItemClear and onRelease. Subclasses change the drag
 * directions by overriding dragFlags, as SimpleItemTouchHelperCallback2 does. The two flags switch
 * long-press drag and swipe independently and reach the helper through the isXxxEnabled overrides.
 */
package com.priteza.fenroren.library.view.drag_recyclerview.helper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ItemTouchHelper callback that hands moves and swipes to an ItemTouchHelperAdapter: lists drag up
 * and down, grids in all four directions; swipes go left or right. Long-press drag and swipe are
 * on until switched off.
 */
public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    protected final ItemTouchHelperAdapter mAdapter;
    private boolean longPressDragEnabled = true;
    private boolean itemViewSwipeEnabled = true;

    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter) {
        mAdapter = adapter;
    }

    public void setLongPressDragEnabled(boolean enabled) {
        longPressDragEnabled = enabled;
    }

    public void setItemViewSwipeEnabled(boolean enabled) {
        itemViewSwipeEnabled = enabled;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return longPressDragEnabled;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return itemViewSwipeEnabled;
    }

    protected int dragFlags(RecyclerView recyclerView) {
        // Grid items can have neighbours on all four sides, so they may also be dragged sideways;
        // any other layout manager drags only vertically.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            return ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        }
        return ItemTouchHelper.UP | ItemTouchHelper.DOWN;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(dragFlags(recyclerView), ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // A drop onto an item of a different view type is refused, so items only trade places with
        // items of their own type.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        // The adapter's answer tells ItemTouchHelper whether the move happened.
        return mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        mAdapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Only the start of a drag or swipe is reported here, not the return to idle; the end is
        // reported from clearView.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof ItemTouchHelperViewHolder) {
                ((ItemTouchHelperViewHolder) viewHolder).onItemSelected();
            }
            mAdapter.onStartDrag();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The default clearView runs first to put the view back, then the holder and the adapter
        // are told.
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof ItemTouchHelperViewHolder) {
            ((ItemTouchHelperViewHolder) viewHolder).onItemClear();
        }
        mAdapter.onRelease();
    }
}
