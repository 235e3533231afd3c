package com.fenroren.commonlib.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps in a grid of spanCount columns: rowSpacing above every row but the first,
 * columnSpacing between the columns (shared out so every cell keeps the same width).
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpanCount;
    private final float mRowSpacing;
    private final float mColumnSpacing;

    public GridSpaceItemDecoration(int spanCount, float rowSpacing, float columnSpacing) {
        mSpanCount = spanCount;
        mRowSpacing = rowSpacing;
        mColumnSpacing = columnSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        int column = position % mSpanCount;
        outRect.left = Math.round(column * mColumnSpacing / mSpanCount);
        outRect.right = Math.round(mColumnSpacing - (column + 1) * mColumnSpacing / mSpanCount);
        if (position >= mSpanCount) {
            outRect.top = Math.round(mRowSpacing);
        }
    }
}
