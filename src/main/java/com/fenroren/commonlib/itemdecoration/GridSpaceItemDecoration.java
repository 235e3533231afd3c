package com.fenroren.commonlib.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a grid of spanCount columns: rowSpacing between rows, columnSpacing between
 * columns, none on the outer edges. Each column gives up the same width, so the cells stay equal.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int rowSpacing;
    private final float columnSpacing;

    public GridSpaceItemDecoration(int spanCount, int rowSpacing, float columnSpacing) {
        this.spanCount = spanCount;
        this.rowSpacing = rowSpacing;
        this.columnSpacing = columnSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0 || spanCount <= 0) {
            return;
        }
        int column = position % spanCount;
        // column i keeps i/spanCount of a gap on its left and the rest of its share on its right
        outRect.left = Math.round(column * columnSpacing / spanCount);
        outRect.right = Math.round(columnSpacing - (column + 1) * columnSpacing / spanCount);
        outRect.top = position >= spanCount ? rowSpacing : 0;
    }
}
