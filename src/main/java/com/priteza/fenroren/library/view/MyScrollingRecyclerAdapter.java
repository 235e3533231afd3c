package com.priteza.fenroren.library.view;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter that knows whether its ScrollDetectRecyclerView is flinging, so it can hold back image
 * loads until the list settles.
 */
public abstract class MyScrollingRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected boolean isScrolling;

    public boolean isScrolling() {
        return isScrolling;
    }

    public void setScrolling(boolean scrolling) {
        isScrolling = scrolling;
    }
}
