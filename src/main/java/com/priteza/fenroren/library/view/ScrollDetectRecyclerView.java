/*
 * Forwards each scroll offset to an optional OnScrolledListener and tells a
 * MyScrollingRecyclerAdapter, when one is set, whether the list is flinging. Both constructors
 * attach the inner listener, which reads the outer fields filled by setOnScrollLinstener and
 * setAdapter.
 */
package com.priteza.fenroren.library.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollDetectRecyclerView extends RecyclerView{

    private OnScrolledListener onScrolledLinstener;

    /**
     * Null unless the adapter passed to setAdapter is a MyScrollingRecyclerAdapter.
     */
    private MyScrollingRecyclerAdapter adapter;

    private LayoutManager layout;

    public ScrollDetectRecyclerView(Context context) {
        super(context);
        addOnScrollListener(new ImageAutoLoadScrollListener());
    }

    public ScrollDetectRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new ImageAutoLoadScrollListener());
    }

    public void setOnScrollLinstener(OnScrolledListener onScrolledLinstener){
        this.onScrolledLinstener = onScrolledLinstener;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (adapter instanceof MyScrollingRecyclerAdapter){
            this.adapter = (MyScrollingRecyclerAdapter) adapter;
        } else {
            // Clearing it stops a replaced adapter from still getting scrolling flags; a null
            // adapter also lands here.
            this.adapter = null;
        }
        super.setAdapter(adapter);
    }

    /**
     * Non-static, so at each callback it reads the current listener and adapter of the outer view.
     */
    public class ImageAutoLoadScrollListener extends OnScrollListener {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Optional; with no listener set, the deltas are dropped.
            if(onScrolledLinstener != null){
                onScrolledLinstener.onScrolled(recyclerView,dx,dy);
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Only adapters of type MyScrollingRecyclerAdapter are tracked
            if (adapter == null) {
                return;
            }
            // Only SETTLING, the motion after a release, counts as scrolling, while idle and
            // dragging both report false. Any other state value leaves the flag unchanged.
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:  // The RecyclerView is not currently scrolling.
                    adapter.setScrolling(false);
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING: // The RecyclerView is currently being dragged by outside input such as user touch input.
                    adapter.setScrolling(false);
                    break;
                case RecyclerView.SCROLL_STATE_SETTLING: // The RecyclerView is currently animating to a final position while not under outside control.
                    adapter.setScrolling(true);
                    break;
            }
        }
    }

    public interface OnScrolledListener {
        void onScrolled(RecyclerView recyclerView,int dx,int dy);
    }

}
