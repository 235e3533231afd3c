/*
 * Callbacks from RangeSeekBar for value changes, with a from-user flag, and for touch start and
 * stop on the left or right thumb.
 */
package com.ixlanex.brainmusic.view.audio;

public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);
    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);
    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
