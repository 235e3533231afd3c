package com.fenroren.commonlib.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag-to-reorder for a list: a long press picks a row up, and each step over another row asks the
 * callback whether the two may trade places before it moves them. No swipe.
 */
public class CustomItemTouchCallback extends ItemTouchHelper.Callback {

    private final OnItemMoveCallback mOnItemMoveCallback;

    public CustomItemTouchCallback(OnItemMoveCallback onItemMoveCallback) {
        mOnItemMoveCallback = onItemMoveCallback;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder current,
                          @NonNull RecyclerView.ViewHolder target) {
        if (!mOnItemMoveCallback.isCanMove(current, target)) {
            return false;
        }
        mOnItemMoveCallback.onItemMove(current.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    public interface OnItemMoveCallback {
        boolean isCanMove(RecyclerView.ViewHolder current, RecyclerView.ViewHolder target);

        void onItemMove(int fromPosition, int toPosition);
    }
}
