/*
 * Callback receiving a drag's down state, its progress and the thumb's coordinates.
 */
package com.fenroren.commonlib.view;

public interface OnMovingListener {
    void onMoving(boolean isDown, float progress, int thumbStartX, int thumbStartY, int thumbEndY);
}
