package com.priteza.fenroren.library.view.drag.helper;

import com.priteza.fenroren.library.view.drag_recyclerview.helper.ItemTouchHelperAdapter;
import com.priteza.fenroren.library.view.drag_recyclerview.helper.SimpleItemTouchHelperCallback;

/**
 * The drag callback of the voice list: the same moves and swipes as SimpleItemTouchHelperCallback.
 */
public class DragItemTouchCallback extends SimpleItemTouchHelperCallback {

    public DragItemTouchCallback(ItemTouchHelperAdapter adapter) {
        super(adapter);
    }
}
