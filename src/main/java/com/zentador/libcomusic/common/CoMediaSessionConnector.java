/*
 * Connects a MediaSessionCompat to a CompoundPlayer in both directions through one inner object
 * that serves as the session callback and as the player listener. The constructor installs it on
 * the session, and setPlayer registers it on the player. Transport requests go straight to the
 * player, custom actions are dispatched by action string to player setters or to the
 * PlaybackPreparer, and commands go to the CommandReceiver. Player events flow the other way: they
 * rebuild the session's playback state and metadata, and play-mode, audio-effect and reverb
 * changes are re-sent as session events. The listener calls the player, preparer, receiver and
 * metadata provider directly, so each must be set before the session or the player can reach it.
 */
package com.zentador.libcomusic.common;

import android.os.Bundle;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.google.android.exoplayer2.Player;
import com.zentador.libcomusic.CellMediaItem;
import com.zentador.libcomusic.CoMediaItem;
import com.zentador.libcomusic.bean.ReverbEffect;

import java.util.Collections;
import java.util.List;

public class CoMediaSessionConnector {

    /**
     * Receives every onCommand from the session unchanged, including the ResultReceiver, so any
     * reply to the controller is up to the implementation.
     */
    public interface CommandReceiver {
        void onCommand(String command, Bundle extra, ResultReceiver cb);
    }

    /**
     * Receives the session requests that the connector does not carry out itself, mostly custom
     * actions passed on with their extras Bundle.
     */
    public interface PlaybackPreparer {

        /**
         * Called when the current item should be playing but the player reported an auth error.
         */
        void onPlaySearchAuthPass();


        void onPrepare();

        void onPrepareList(boolean playWhenReady, Bundle extras);

        void onPlayFromId(Bundle extras);

        void onPauseFromId(Bundle extras);

        void onPlayFromMediaId(String mediaId, Bundle extras);

        void onCountDownTimer(Bundle extras);

        void onPlaySingleWhiteNoise(Bundle bundle);

        void onPlaySingleWhiteNoise2(Bundle bundle);

        void onQualitySettingChange(int netType, int quality);

        void onQualityOnetime(int quality);

        void onAiChange(int newItemId, int type, int aiId);

        void onPlayFromIndex(int index);
    }

    /**
     * Registered both as the session's callback in the constructor and as the player's listener in
     * setPlayer, so the controller-to-player and player-to-session paths share this one object.
     */
    private class ComponentPlayerListener extends MediaSessionCompat.Callback implements CompoundPlayer.Listener {

        /**
         * Refreshed from the player on each onEvents call.
         */
        private int currentMediaItemIndex;

        @Override
        public void onPrepare() {
            playbackPreparer.onPrepare();
        }

        @Override
        public void onPlayFromMediaId(String mediaId, Bundle extras) {
            playbackPreparer.onPlayFromMediaId(mediaId, extras);
        }

        @Override
        public void onPlayModeChanged(int newPlayMode) {
            // Play mode, effect and reverb changes are pushed to controllers as session events,
            // because the PlaybackStateCompat built below carries no field for them.
            Bundle bundle = new Bundle();
            bundle.putInt("EXTRA_PLAY_MODE", newPlayMode);
            mMediaSession.sendSessionEvent("EVENT_PLAYMODE_CHANGED", bundle);
        }

        @Override
        public void onAudioEffectChanged(int effectId) {
            Bundle bundle = new Bundle();
            bundle.putInt("EXTRA_EFFECT_ID", effectId);
            mMediaSession.sendSessionEvent("EVENT_AUDIOEFFECT_CHANGED", bundle);
        }

        @Override
        public void onReverbChanged(ReverbEffect audio) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("EXTRA_REVERB_ID", audio);
            mMediaSession.sendSessionEvent("EVENT_REVERBEFFECT_CHANGED", bundle);
        }

        @Override
        public void onPlayerError(int what) {
            // With no current item the error is ignored. The preparer is called only when that
            // item should be playing and the error code is exactly 1000001.
            CoMediaItem currentMediaItem = mPlayer.getCurrentMediaItem();
            if (currentMediaItem == null) return;

            if (currentMediaItem.playWhenReady && what == 1000001) {
                playbackPreparer.onPlaySearchAuthPass();
            }
        }

        @Override
        public void onEvents(CompoundPlayer player, Player.Events events) {
            // Both refreshes can run on the same call: the timeline check decides metadata, and
            // the event list below decides playback state.
            boolean timelineChanged = events.contains(Player.EVENT_TIMELINE_CHANGED);
            currentMediaItemIndex = mPlayer.getCurrentMediaItemIndex();

            // Invalidate the playback state if anything contained in it changed.
            if (events.containsAny(
                    Player.EVENT_PLAYBACK_STATE_CHANGED,
                    Player.EVENT_PLAY_WHEN_READY_CHANGED,
                    Player.EVENT_IS_PLAYING_CHANGED,
                    22,
                    Player.EVENT_PLAYBACK_PARAMETERS_CHANGED)) {
                invalidateMediaSessionPlaybackState();
            }
            if (timelineChanged) {
                invalidateMediaSessionMetadata();
            }
        }

        @Override
        public void onCustomAction(String action, Bundle extras) {
            // Actions are matched by exact string; an unmatched action is ignored. A missing key
            // reads as the Bundle default (0, 0f or false), so a per-cell change without an id
            // targets id 0.
            if ("ACTION_CO_PLAY_ITEMS".equals(action)) {
                playbackPreparer.onPrepareList(extras.getBoolean("EXTRA_PLAY_WHEN_READY"), extras);
            } else if ("ACTION_CO_PAUSE_FROM_ID".equals(action)) {
                playbackPreparer.onPauseFromId(extras);
            } else if ("ACTION_CO_PLAY_FROM_ID".equals(action)) {
                playbackPreparer.onPlayFromId(extras);
            } else if ("ACTION_PLAY_SINGLE_WHITE_NOISE".equals(action)) {
                playbackPreparer.onPlaySingleWhiteNoise(extras);
            } else if ("ACTION_PLAY_SINGLE_WHITE_NOISE2".equals(action)) {
                playbackPreparer.onPlaySingleWhiteNoise2(extras);
            } else if ("ACTION_CHANGE_VOLUME".equals(action)) {
                // Volume, speed and pitch apply to one cell item selected by the long under
                // EXTRA_CELL_ITEM_ID, not to the whole player.
                long id = extras.getLong("EXTRA_CELL_ITEM_ID");
                float volume = extras.getFloat("co_item_volume");
                mPlayer.setVolume(id, volume);
            } else if ("ACTION_CHANGE_SPEED".equals(action)) {
                long id = extras.getLong("EXTRA_CELL_ITEM_ID");
                float speed = extras.getFloat("co_item_speed");
                mPlayer.setSpeed(id, speed);
            } else if ("ACTION_CHANGE_PITCH".equals(action)) {
                long id = extras.getLong("EXTRA_CELL_ITEM_ID");
                float pitch = extras.getFloat("co_item_pitch");
                mPlayer.setPitch(id, pitch);
            } else if ("ACTION_PLAY_MODE".equals(action)) {
                int mode = extras.getInt("EXTRA_PLAY_MODE");
                mPlayer.setPlayMode(mode);
            } else if ("ACTION_TIMER_DURATION".equals(action)) {
                playbackPreparer.onCountDownTimer(extras);
            } else if ("ACTION_PLAY_FROM_INDEX".equals(action)) {
                int index = extras.getInt("EXTRA_INDEX");
                playbackPreparer.onPlayFromIndex(index);
            } else if ("ACTION_CALLBACK_ONOFF".equals(action)) {
                boolean enable = extras.getBoolean("EXTRA_CALLBACK_ENABLE");
                mPlayer.setCallBackEnable(enable);
            } else if ("ACTION_TOGGLE_WHITENOISE".equals(action)) {
                // This toggle takes its cell id from EXTRA_ITEM_ID, not EXTRA_CELL_ITEM_ID as the
                // per-cell changes above do.
                long cellId = extras.getLong("EXTRA_ITEM_ID");
                mPlayer.toggleByCellId(cellId);
            } else if ("ACTION_AUDIO_EFFECT".equals(action)) {
                int effectId = extras.getInt("EXTRA_EFFECT_ID");
                mPlayer.setAudioEffect(effectId);
            } else if ("ACTION_MODIFY_DURATION".equals(action)) {
                long newDuration = extras.getLong("EXTRA_PLAY_DURATION");
                mPlayer.modifyCurrentWhiteNoiseDuration(newDuration);
            } else if ("ACTION_QUALITY_SETTING".equals(action)) {
                playbackPreparer.onQualitySettingChange(extras.getInt("EXTRA_NETWORK_TYPE"), extras.getInt("EXTRA_QUALITY"));
            } else if ("ACTION_QUALITY_ONETIME".equals(action)) {
                playbackPreparer.onQualityOnetime(extras.getInt("EXTRA_QUALITY"));
            } else if ("ACTION_AI_CHANGE".equals(action)) {
                playbackPreparer.onAiChange(extras.getInt("EXTRA_ITEM_ID"), extras.getInt("EXTRA_TYPE"), extras.getInt("EXTRA_AI_ID"));
            } else if ("ACTION_REVERB_EFFECT".equals(action)) {
                // getParcelable returns null when the key is absent, and that value is handed to
                // the player as it is.
                ReverbEffect audioEffect = extras.getParcelable("EXTRA_REVERB_ID");
                mPlayer.setReverbAudio(audioEffect);
            }
        }

        @Override
        public void onSeekTo(long position) {
            mPlayer.seekTo(position);
        }

        @Override
        public void onSkipToNext() {
            // Skipping forward passes true to next(), while skipping back calls previous() with no
            // argument.
            mPlayer.next(true);
        }

        @Override
        public void onSkipToPrevious() {
            mPlayer.previous();
        }

        @Override
        public void onPause() {
            mPlayer.pause();
        }

        @Override
        public void onPlay() {
            mPlayer.play();
        }

        @Override
        public void onCommand(String command, Bundle extras, ResultReceiver cb) {
            mCommandReceiver.onCommand(command, extras, cb);
        }
    }

    /**
     * Collapses several players' states into one session state. The arrays are parallel, so
     * playWhenReady needs at least as many entries as playbackState. Empty arrays give STATE_NONE.
     */
    public static int getMediaSessionPlaybackState(int[] playbackState, boolean[] playWhenReady) {

        boolean pReady = false;
        boolean hasBufferingBuffering = false;
        boolean hasPaused = false;
        boolean hasEnd = false;
        boolean hasInit = false;

        for (int i = 0, size = playbackState.length; i < size; i++) {

            int state = playbackState[i];
            boolean isReady = playWhenReady[i];

            // Buffering or ready while playWhenReady is false counts as paused, not as buffering
            // or playing.
            if (state == Player.STATE_BUFFERING) {
                if (isReady) {
                    hasBufferingBuffering = true;
                } else {
                    hasPaused = true;
                }
            } else if (state == Player.STATE_READY) {
                if (isReady) {
                    pReady = true;
                } else {
                    hasPaused = true;
                }
            } else if (state == Player.STATE_ENDED) {
                hasEnd = true;
            } else if (state == Player.STATE_IDLE || state == 0) {
                hasInit = true;
            }
        }

        // Priority is playing, then buffering, then paused, then stopped. Example: states {READY,
        // BUFFERING} with playWhenReady {false, true} leaves pReady false and
        // hasBufferingBuffering true, so the result is STATE_BUFFERING, even though one player is
        // paused.
        if (pReady) {
            return PlaybackStateCompat.STATE_PLAYING;
        } else if (hasBufferingBuffering) {
            return PlaybackStateCompat.STATE_BUFFERING;
        } else if (hasPaused) {
            return PlaybackStateCompat.STATE_PAUSED;
        } else if (hasEnd) {
            return PlaybackStateCompat.STATE_STOPPED;
        } else {
            return PlaybackStateCompat.STATE_NONE;
        }
    }

    /**
     * With no current media item the cell arrays are sent empty. The advertised actions are the
     * same whatever the state.
     */
    public void invalidateMediaSessionPlaybackState() {

        PlaybackStateCompat.Builder builder = new PlaybackStateCompat.Builder();
        builder.setActions(PlaybackStateCompat.ACTION_STOP
                | PlaybackStateCompat.ACTION_PAUSE
                | PlaybackStateCompat.ACTION_PLAY
                | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                | PlaybackStateCompat.ACTION_SEEK_TO);

        // The state combines every player's arrays, while position and speed come from the player
        // as a whole. The elapsedRealtime timestamp is the update time that PlaybackStateCompat
        // uses to extrapolate position.
        builder.setState(getMediaSessionPlaybackState(mPlayer.getPlayStates(), mPlayer.getPlayWhenReadys()),
                mPlayer.getCurrentPosition(),
                mPlayer.getPlaybackSpeed(),
                SystemClock.elapsedRealtime());

        Bundle bundle = new Bundle();
        CoMediaItem currentMediaItem = mPlayer.getCurrentMediaItem();
        List<CellMediaItem> cellMediaItems = currentMediaItem == null ? Collections.<CellMediaItem>emptyList() : currentMediaItem.getCellMediaItems();
        // Five parallel arrays share index j, so ids[j] identifies the cell whose play state,
        // volume, speed and pitch sit at index j of the other arrays.
        long[] ids = new long[cellMediaItems.size()];
        boolean[] playStates = new boolean[ids.length];
        float[] volumes = new float[ids.length];
        float[] speeds = new float[ids.length];
        float[] pitches = new float[ids.length];
        int j = 0;
        for (CellMediaItem mediaItem : cellMediaItems) {
            ids[j] = mediaItem.getId();
            playStates[j] = mPlayer.isPlayByID(mediaItem.getId());
            volumes[j] = mPlayer.getVolume(mediaItem.getId());
            speeds[j] = mPlayer.getSpeed(mediaItem.getId());
            pitches[j] = mPlayer.getPitch(mediaItem.getId());
            j++;
        }

        // A controller must read these arrays together and pair them by index. All five have the
        // same length, which is zero when there is no current item.
        bundle.putLongArray("extra_playstate_key_id", ids);
        bundle.putBooleanArray("extra_playstate_key_value", playStates);
        bundle.putFloatArray("extra_volume_key_value", volumes);
        bundle.putFloatArray("extra_speed_key_value", speeds);
        bundle.putFloatArray("extra_pitch_key_value", pitches);
        builder.setExtras(bundle);

        // Each call replaces the whole state that was published before, extras included.
        mMediaSession.setPlaybackState(builder.build());
    }

    public void invalidateMediaSessionMetadata() {
        // The provider builds the metadata from the player, and this runs on every timeline change
        // once setPlayer has registered the listener.
        mMediaSession.setMetadata(mediaMetadataProvider.getMetadata(mPlayer));
    }

    public interface MediaMetadataProvider {
        MediaMetadataCompat getMetadata(CompoundPlayer player);
    }

    /**
     * Public so callers can reach the session (for example its token) through the connector.
     */
    public final MediaSessionCompat mMediaSession;
    private PlaybackPreparer playbackPreparer;
    private final ComponentPlayerListener mComponentListener;
    private CommandReceiver mCommandReceiver;
    private MediaMetadataProvider mediaMetadataProvider;
    /**
     * Null until setPlayer runs; every callback that touches the player needs it set.
     */
    private CompoundPlayer mPlayer;

    /**
     * The callback is installed at once, so the session can deliver requests before the player and
     * preparer are set.
     */
    public CoMediaSessionConnector(MediaSessionCompat mediaSession) {
        this.mMediaSession = mediaSession;
        mComponentListener = new ComponentPlayerListener();
        mediaSession.setCallback(mComponentListener);
    }

    public void setCommonReceiver(CommandReceiver receiver) {
        this.mCommandReceiver = receiver;
    }

    public void setPlaybackPreparer(PlaybackPreparer playbackPreparer) {
        this.playbackPreparer = playbackPreparer;
    }

    public void setMediaMetadataProvider(MediaMetadataProvider mediaMetadataProvider) {
        this.mediaMetadataProvider = mediaMetadataProvider;
    }

    public void setPlayer(CompoundPlayer player) {
        this.mPlayer = player;
        // Once registered, player events drive invalidateMediaSessionPlaybackState and
        // invalidateMediaSessionMetadata.
        player.addListener(mComponentListener);
    }
}
