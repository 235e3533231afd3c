package com.priteza.fenroren.library.view.refresh;

/**
 * Told while a refresh header is pulled: isDragging, the pull as a fraction of the header height,
 * the offset in px, the header height and the largest drag height.
 */
public interface OnMovingListener {
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);
}
