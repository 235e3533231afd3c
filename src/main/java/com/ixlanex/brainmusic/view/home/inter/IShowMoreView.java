/*
 * Declares a view contract: show more, update music play state, pause or resume animation.
 */
package com.ixlanex.brainmusic.view.home.inter;

/**
 * 展示更多界面
 */
public interface IShowMoreView {


    void showMore();

    void updateMusicState(int funcType, int funcId, boolean isPlaying, boolean animate);

    void resumeAnim();

    void pauseAnim();
}
