/*
 * Carries a playlist id and a position inside it, set together by its one constructor and
 * changeable later through setters; there is no no-argument constructor, so both values must be
 * given up front.
 */
package com.ixlanex.brainmusic.model;

/**
 * 描述:点击播放列表时使用来更改当前焦点位置的
 */

public class ClickPlayListItem {
    private int playListId;
    private int playListPosition;

    public ClickPlayListItem(int playListId, int playListPosition) {
        this.playListId = playListId;
        this.playListPosition = playListPosition;
    }

    public int getPlayListId() {
        return playListId;
    }

    public void setPlayListId(int playListId) {
        this.playListId = playListId;
    }

    public int getPlayListPosition() {
        return playListPosition;
    }

    public void setPlayListPosition(int playListPosition) {
        this.playListPosition = playListPosition;
    }
}
