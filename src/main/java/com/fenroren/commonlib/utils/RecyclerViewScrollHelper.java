/*
 * Turns a RecyclerView's scroll events into four callbacks: scroll state changes, content moving
 * up or down, and coming to rest at the bottom. attachRecyclerView adds one listener that reads
 * mCallback on every event, so setCallback can be called before or after attaching, and a null
 * callback silences everything. Up and down reports start only after the first scroll state
 * change.
 */
package com.fenroren.commonlib.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical counterpart of RecyclerViewHorizontalScrollHelper: reports scrolling up, down and
 * stopping at the bottom. Use attachRecyclerView.
 */
public class RecyclerViewScrollHelper {

    private Callback mCallback;
    /** Layout also calls onScrolled with 0,0; callbacks wait for the first scroll state change. */
    private boolean isNotFirst = false;

    public RecyclerViewScrollHelper attachRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // The flag is set before the null check, so a callback set later still gets
                // direction reports.
                isNotFirst = true;
                if (mCallback == null) {
                    return;
                }
                mCallback.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false when nothing is left below, so each scroll that
                // settles at the end reports the bottom again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    mCallback.onScrolledToBottom();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (!isNotFirst || mCallback == null) {
                    return;
                }
                // dy > 0: the content moves up (finger up); dy < 0: the content moves down.
                if (dy > 0) {
                    mCallback.onScrolledToUp();
                } else if (dy < 0) {
                    mCallback.onScrolledToDown();
                }
            }
        });
        // Returns this so setCallback can be chained after attaching.
        return this;
    }

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    public interface Callback {

        void onScrollStateChanged(RecyclerView recyclerView, int newState);

        void onScrolledToUp();

        void onScrolledToDown();

        void onScrolledToBottom();
    }

    /**
     * Empty implementations, so a caller overrides only the events it needs.
     */
    public static class SimpleCallback implements Callback {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        @Override
        public void onScrolledToUp() {
        }

        @Override
        public void onScrolledToDown() {
        }

        @Override
        public void onScrolledToBottom() {
        }
    }
}
