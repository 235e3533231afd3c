/*
 * Wraps a PlaybackStateCompat snapshot together with per-item arrays for a playing flag, volume,
 * speed and pitch, all indexed in parallel with an id array. Instances are assembled with the
 * nested Builder and are only read after that. getState translates the compat state into this
 * class's own STATE_ constants. The id-based getters find an index by a linear search over the ids
 * and read the matching slot, and getCurrentPlayBackPosition extrapolates the position while
 * playing.
 */
package com.zentador.libcomusic.media;

import android.os.SystemClock;
import android.support.v4.media.session.PlaybackStateCompat;

public class PlaybackState {
    public static final int STATE_PLAYING = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_LOADING = 3;
    public static final int STATE_STOPPED = 4;
    public static final int STATE_NONE = 5;
    public static final int STATE_ERROR = 6;

    public static final int PLAY_MODE_NONE = 1;
    public static final int PLAY_MODE_ONE = 2;
    public static final int PLAY_MODE_ALL = 3;
    public static final int PLAY_MODE_ALL_ONE = 4;
    public static final int PLAY_MODE_SHUFFLE = 5;

    public static final int PLAY_MODE_INVALID = 0;

    /**
     * Must be non-null: every state and position method dereferences it, and build() does not
     * check it.
     */
    private final PlaybackStateCompat mState;
    /**
     * mIds[i] is the id whose values sit at index i of each array below. Once an id is found, the
     * speed, pitch and volume getters read their arrays unchecked, so those arrays must be
     * non-null and at least as long as mIds.
     */
    private final long[] mIds;
    private final boolean[] mCellPlaybackStateArray;
    private final float[] mVolumeArray;
    private final float[] mSpeedArray;
    private final float[] mPitchArray;

    private PlaybackState(PlaybackStateCompat stateFwk,
                          long[] ids,
                          boolean[] cstates,
                          float[] volumes,
                          float[] speeds,
                          float[] pitchs) {
        mState = stateFwk;
        mIds = ids;
        mCellPlaybackStateArray = cstates;
        mVolumeArray = volumes;
        mSpeedArray = speeds;
        mPitchArray = pitchs;
    }

    public int getState() {
        // The local constants use their own numbering, so a compat value must never be compared
        // with them directly. Buffering maps to STATE_LOADING, and states with no case here, such
        // as compat's STATE_NONE or STATE_CONNECTING, come back as STATE_NONE.
        switch (mState.getState()) {
            case PlaybackStateCompat.STATE_STOPPED:
                return STATE_STOPPED;
            case PlaybackStateCompat.STATE_PAUSED:
                return STATE_PAUSED;
            case PlaybackStateCompat.STATE_PLAYING:
                return STATE_PLAYING;
            case PlaybackStateCompat.STATE_BUFFERING:
                return STATE_LOADING;
            case PlaybackStateCompat.STATE_ERROR:
                return STATE_ERROR;
            default:
                return STATE_NONE;
        }
    }

    /**
     * Buffering counts as playing here, even though getState reports it as STATE_LOADING.
     */
    public boolean isPlaying() {
        int state = mState.getState();
        return state == PlaybackStateCompat.STATE_BUFFERING ||
                state == PlaybackStateCompat.STATE_PLAYING;
    }

    /**
     * Prepared adds paused to the playing states; stopped, error and none are not prepared.
     */
    public boolean isPrepared() {
        int state = mState.getState();
        return state == PlaybackStateCompat.STATE_BUFFERING ||
                state == PlaybackStateCompat.STATE_PLAYING ||
                state == PlaybackStateCompat.STATE_PAUSED;
    }


    /**
     * Unlike the float getters, this one tolerates a null flag array, returning false for it and
     * for unknown ids.
     */
    public boolean isPlayingById(long id) {
        int index = findIndexById(id);
        return mCellPlaybackStateArray != null && index >= 0 ? mCellPlaybackStateArray[index] : false;
    }

    /**
     * This is the overall speed from the compat state, separate from the per-id speeds below.
     */
    public float getPlaybackSpeed() {
        return mState.getPlaybackSpeed();
    }

    /**
     * An unknown id, or a null id array, yields the neutral 1f; pitch and volume use the same
     * fallback.
     */
    public float getSpeed(long id) {
        int index = findIndexById(id);
        return index < 0 ? 1f : mSpeedArray[index];
    }

    public float getPitch(long id) {
        int index = findIndexById(id);
        return index < 0 ? 1f : mPitchArray[index];
    }

    public float getVolume(long id) {
        int index = findIndexById(id);
        return index < 0 ? 1f : mVolumeArray[index];
    }

    /**
     * Returns the first matching index, so with duplicate ids the later entries are never read; -1
     * means the id is absent.
     */
    private int findIndexById(long id) {
        if (null == mIds) {
            return -1;
        }
        int len = mIds.length;
        for (int i = 0; i < len; i++) {
            if (mIds[i] == id) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 获取实时的播放位置
     */
    public long getCurrentPlayBackPosition() {
        // 正在播放时按播放速率推算
        if (mState.getState() == PlaybackStateCompat.STATE_PLAYING) {
            // 获取当前时间
            long currentTime = SystemClock.elapsedRealtime();
            // 获取到的时间与初始时间之差
            long timeDiffer = currentTime - mState.getLastPositionUpdateTime();
            // 获取当前系统播放的真实时间位置
            long realTime = (long) (mState.getPosition() + timeDiffer * mState.getPlaybackSpeed());
            // Example: position 10000 ms, last updated at elapsed time 50000, now 52000 at speed
            // 1.5, gives 10000 + 2000 × 1.5 = 13000. The cast drops any fractional millisecond,
            // and buffering is not extrapolated.
            return realTime;
        } else {
            // 未在播放时直接返回记录的位置
            return mState.getPosition();
        }
    }


    /**
     * Every setter is optional and returns the builder for chaining; unset fields stay null.
     * build() hands the arrays over without copying them, so later changes to those arrays show
     * through the built state. It also reorders them into the constructor's ids-first parameter
     * order.
     */
    public static final class Builder {
        private PlaybackStateCompat stateFwk;
        private boolean[] c_states;
        private float[] volumes;
        private float[] speeds;
        private float[] pitchs;
        private long[] ids;

        public Builder setStateFwk(PlaybackStateCompat stateFwk) {
            this.stateFwk = stateFwk;
            return this;
        }

        public Builder setC_states(boolean[] c_states) {
            this.c_states = c_states;
            return this;
        }

        public Builder setVolumes(float[] volumes) {
            this.volumes = volumes;
            return this;
        }

        public Builder setSpeeds(float[] speeds) {
            this.speeds = speeds;
            return this;
        }

        public Builder setPitchs(float[] pitchs) {
            this.pitchs = pitchs;
            return this;
        }

        public Builder setIds(long[] ids) {
            this.ids = ids;
            return this;
        }


        public PlaybackState build() {
            return new PlaybackState(stateFwk, ids, c_states, volumes, speeds, pitchs);
        }
    }
}
