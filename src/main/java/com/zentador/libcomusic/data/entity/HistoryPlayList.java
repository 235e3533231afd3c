/*
 * Adds a user id, white-noise fields and a millisecond timestamp to a play-list entry.
 */
package com.zentador.libcomusic.data.entity;

public class HistoryPlayList extends CurrentPlayList {
    public int isWhiteNoises;
    public long userId;
    public String whiteNoisesUnique;
    public long whenTimeMillis;
}
