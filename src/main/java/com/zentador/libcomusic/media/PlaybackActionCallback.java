/*
 * Receives playback commands: play and pause of the whole player or of one cell by function type,
 * track changes, and optional queue, seek and play-mode hooks that do nothing by default. CODE_
 * constants number seven of these events; onPlayMode has no code.
 */
package com.zentador.libcomusic.media;

import com.zentador.libcomusic.CoMediaItem;

import java.util.ArrayList;

public interface PlaybackActionCallback {

    int CODE_PLAY = 1;
    int CODE_PAUSE = 2;
    int CODE_PLAY_CELL = 3;
    int CODE_PAUSE_CELL = 4;
    int CODE_MUSIC_CHANGED = 5;
    int CODE_QUEUE_CHANGED = 6;
    int CODE_SEEKTO = 7;

    /**
     * 播放
     */
    void onPlay();

    /**
     * 暂停
     */
    void onPause();

    /**
     * 播放cell
     * @param functionType
     */
    void onPlayCell(long functionType);

    void onPauseCell(long functionType);

    void onMusicChanged(CoMediaItem currentMusic, int type);

    default void onQueueChanged(boolean isAddition, ArrayList<CoMediaItem> musicInfoArrayList, int defaultIndex) {
    }

    default void seekTo(long position) {
    }

    default void onPlayMode(int playMode) {
    }
}
