/*
 * Callback a player tab provides when its "more" action is clicked.
 */
package com.ixlanex.brainmusic.view.player.fragment;

public interface IPlayerTabMoreFunc {
    void onClickMore();

}
