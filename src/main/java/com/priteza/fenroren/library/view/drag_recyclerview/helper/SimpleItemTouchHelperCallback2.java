package com.priteza.fenroren.library.view.drag_recyclerview.helper;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * SimpleItemTouchHelperCallback for lists laid out in a row or a free grid: items drag in all four
 * directions.
 */
public class SimpleItemTouchHelperCallback2 extends SimpleItemTouchHelperCallback {

    public SimpleItemTouchHelperCallback2(ItemTouchHelperAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int dragFlags(RecyclerView recyclerView) {
        return ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
    }
}
