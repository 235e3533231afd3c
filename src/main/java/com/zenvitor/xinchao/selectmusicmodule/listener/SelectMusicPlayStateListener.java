/*
 * Commands a music list accepts for pausing, resetting, reloading and selecting its default.
 */
package com.zenvitor.xinchao.selectmusicmodule.listener;

public interface SelectMusicPlayStateListener {
    void pauseMusic();

    void onlyPauseMusic();

    void reset();

    void reloadData();

    void selectDefault();
}
