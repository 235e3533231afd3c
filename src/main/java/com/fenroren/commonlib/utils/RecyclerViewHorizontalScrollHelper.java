/*
 * Adds a scroll listener to a RecyclerView and turns its raw events into left-edge, right-edge and
 * direction callbacks. It also tracks whether the list last came to rest at its right edge.
 * attachRecyclerView wires the view and the optional callback, and SimpleCallback lets callers
 * override only the events they need.
 */
package com.fenroren.commonlib.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 使用attachRecyclerView
 */
public class RecyclerViewHorizontalScrollHelper {

    private RecyclerView mRecyclerView;
    private Callback mCallback;

    private boolean isScrollToRightLimit;
    /**
     * Until the first scroll state change, onScrolled calls are not forwarded, so the call
     * RecyclerView makes after layout with zero offsets causes no edge or direction callbacks.
     */
    private boolean isNotFirst = false;

    public RecyclerViewHorizontalScrollHelper attachRecyclerView(RecyclerView recyclerView) {
        return attachRecyclerView(recyclerView, null);
    }

    /**
     * 关联指定RecyclerView并添加滑动监听
     */
    public RecyclerViewHorizontalScrollHelper attachRecyclerView(RecyclerView recyclerView, Callback callback) {
        this.mRecyclerView = recyclerView;
        // The callback can be null and can be replaced later with setCallback, because each use
        // reads the current field.
        setCallback(callback);
        setup();
        return this;
    }

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    private void setup() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                isNotFirst = true;
                if (mCallback != null) {
                    mCallback.onScrollStateChanged(recyclerView, newState);
                }
                // The right limit is reported only once scrolling comes to rest, so a fling
                // passing near the edge does not count.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollHorizontally(1)) { //RecyclerView停止滑动时
                    isScrollToRightLimit = true;
                    if (mCallback != null) {
                        mCallback.onScrolledToRightLimit();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isNotFirst) {
                    if (mCallback != null) {
                        mCallback.onScrolled(recyclerView, dx, dy);
                    }

                    // This can fire on every scroll event while at the left edge, including ones
                    // with dx of 0, so the callback may repeat.
                    if (!recyclerView.canScrollHorizontally(-1)) { //滑动到了左侧
                        isScrollToRightLimit = false;
                        if (mCallback != null) {
                            mCallback.onScrolledToLeftLimit();
                        }
                    }
                    // Any horizontal movement clears the flag, so isScrollToRightLimit stays true
                    // only from coming to rest at the right edge until the next non-zero scroll.
                    if (dx < 0) { //表示向左滑动
                        isScrollToRightLimit = false;
                        if (mCallback != null) {
                            mCallback.onScrolledToLeft();
                        }
                    }
                    if (dx > 0) { //表示向右滑动
                        isScrollToRightLimit = false;
                        if (mCallback != null) {
                            mCallback.onScrolledToRight();
                        }
                    }
                }
            }
        });
    }

    public boolean isScrollToRightLimit() {
        return isScrollToRightLimit;
    }

    public interface Callback {

        void onScrollStateChanged(RecyclerView recyclerView, int newState);

        void onScrolled(RecyclerView recyclerView, int dx, int dy);

        void onScrolledToLeftLimit();

        void onScrolledToRightLimit();

        void onScrolledToLeft();

        void onScrolledToRight();
    }

    /**
     * Every method is empty, so a subclass overrides just the events it cares about.
     */
    public static class SimpleCallback implements Callback {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        }

        @Override
        public void onScrolledToLeftLimit() {

        }

        @Override
        public void onScrolledToRightLimit() {

        }

        @Override
        public void onScrolledToLeft() {

        }

        @Override
        public void onScrolledToRight() {

        }
    }
}
