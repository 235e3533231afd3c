/*
 * Immutable copy of a session playback state, with state codes numbered as in the platform
 * PlaybackState, plus helpers that classify the state and estimate the live position. The position
 * is stored with the moment it was last updated, so the current position can be extrapolated
 * between updates without new ones arriving.
 */
package com.garrania.libmusicservice.bean;

import android.media.session.PlaybackState;
import android.os.SystemClock;

public class CoPlaybackState {

    public static final int STATE_NONE = 0;
    public static final int STATE_STOPPED = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_PLAYING = 3;

    final int state;
    final long position;
    /**
     * Moment of the last position update on the SystemClock.elapsedRealtime clock;
     * getCurrentPlayBackPosition measures elapsed time from it.
     */
    final long udateTime;
    final long action;

    public CoPlaybackState(int state, long position, long udateTime, long action){
        this.state = state;
        this.position = position;
        this.udateTime = udateTime;
        this.action = action;
    }

    public int getState() {
        return state;
    }


    public long getPosition() {
        return position;
    }


    public long getUdateTime() {
        return udateTime;
    }


    public long getAction() {
        return action;
    }

    public static final int STATE_FAST_FORWARDING = 4;
    public static final int STATE_REWINDING = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_ERROR = 7;
    public static final int STATE_CONNECTING = 8;
    public static final int STATE_SKIPPING_TO_PREVIOUS = 9;
    public static final int STATE_SKIPPING_TO_NEXT = 10;
    public static final int STATE_SKIPPING_TO_QUEUE_ITEM = 11;

    /**
     * Indicates this player has no song  to play.
     */
    public static final int ERROR_NO_SONG  = 0x42;
    
    /**
     * Buffering counts as playing, so a stalled stream still reports true.
     */
    public boolean isPlaying(){
        return  state == STATE_BUFFERING || state == STATE_PLAYING;
    }

    public boolean isPrepared(){
        return state == STATE_BUFFERING || state == STATE_PLAYING ||state == STATE_PAUSED;
    }

    /**
     * Because && binds tighter than ||, ACTION_PLAY alone is enough, while ACTION_PLAY_PAUSE
     * counts only when the state is paused.
     */
    public boolean isPlayEnabled() {
        return (action & PlaybackState.ACTION_PLAY) != 0
                || (action & PlaybackState.ACTION_PLAY_PAUSE) != 0
                && state == STATE_PAUSED;
    }

    /**
     * The position advances only while playing, one millisecond per elapsed millisecond: a stored
     * 10000 updated 2500 ms ago gives 12500. Any other state returns the stored value.
     */
    public long getCurrentPlayBackPosition() {
        if (state == STATE_PLAYING) {
            long timeDiff = SystemClock.elapsedRealtime() - udateTime;
            return position + (1 * timeDiff);
        }
        return position;
    }

    @Override
    public String toString() {
        return "CoPlaybackState{" +
                "state=" + state +
                ", position=" + position +
                ", udateTime=" + udateTime +
                ", action=" + action +
                '}';
    }
}
