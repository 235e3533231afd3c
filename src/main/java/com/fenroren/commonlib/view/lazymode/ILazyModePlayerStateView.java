/*
 * Callbacks a view implements to mirror lazy-mode playback, plus the view whose lifecycle drives
 * registration.
 */
package com.fenroren.commonlib.view.lazymode;

import android.view.View;

public interface ILazyModePlayerStateView {
    void onLazyModeMusicChange(boolean isPlay, int musicIndex);
    void onLazyModeProgressChange(long progress, long total);
    void onNotUseLazyMode();
    View getPlayerStateView();
}
