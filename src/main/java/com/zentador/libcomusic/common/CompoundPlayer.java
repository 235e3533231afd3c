package com.zentador.libcomusic.common;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.audio.AudioCapabilities;
import com.google.android.exoplayer2.audio.AudioProcessor;
import com.google.android.exoplayer2.audio.AudioSink;
import com.google.android.exoplayer2.audio.DefaultAudioSink;
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.FlagSet;
import com.zentador.libcomusic.CellMediaItem;
import com.zentador.libcomusic.CoMediaItem;
import com.zentador.libcomusic.bean.ReverbEffect;
import com.zentador.libcomusic.data.AnchorRecordStorage;
import com.zentador.libcomusic.media.PlaybackActionCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public final class CompoundPlayer {
    /**
     * Fixed number of parallel players. realPlay uses at most this many cells of an item, so any
     * further cells are ignored.
     */
    public static final int PLAYER_COUNT = 3;
    private final Player[] mPlayers = new Player[PLAYER_COUNT];
    /**
     * Cell id held by each player slot. playCellItem writes it and findPlayerByCellId searches it.
     * It starts as all zeros, and an id that matches no slot resolves to player 0.
     */
    private final long[] mCellId2Player = new long[PLAYER_COUNT];
    /**
     * Last playback state reported by each player, by slot. The array itself is passed to
     * listeners and returned by getPlayStates, so readers see later updates.
     */
    private final int[] mPlayStates = new int[PLAYER_COUNT];
    /**
     * Last playWhenReady reported by each player. Like mPlayStates, the live array is shared with
     * listeners and callers.
     */
    private final boolean[] mPlayWhenReadys = new boolean[PLAYER_COUNT];
    /**
     * Per-player isPlaying flags. They are folded into mPlay by getIsPlaying.
     */
    private final boolean[] mIsPlaying = new boolean[PLAYER_COUNT];
    /**
     * Filled in only when a player's renderer factory builds its sink. refreshAudioProcess skips
     * slots that are still null.
     */
    private final DefaultAudioSink[] mDefaultAudioSinks = new DefaultAudioSink[PLAYER_COUNT];

    /**
     * Drives hasNext, next and the timer's onFinish. Modes 2, 4 and 5 always report a next item,
     * mode 3 stops at the list end, mode 5 picks at random, and the default 0 reports none.
     */
    private int mPlayMode = 0;
    private int mAudioEffect = 0;
    private ReverbEffect mReverb = ReverbEffect.REVERB_NONE;

    /**
     * Playlist of compound items. mCurrentPosition indexes into it.
     */
    private final List<CoMediaItem> mCurrentMediaItems = new ArrayList<>();
    /**
     * A copy-on-write set lets listeners add or remove themselves during any of the dispatch loops
     * below, and it ignores a listener added twice.
     */
    private final CopyOnWriteArraySet<Listener> mListeners = new CopyOnWriteArraySet<>();
    private final EffectValueExcutor mEffectValueExcutor;
    private boolean mCallBackEnable = true;
    /**
     * One reverb processor per player. Each is the same instance that was placed in that player's
     * audio sink.
     */
    private final ReverbAudioProcessor[] reverbAudioProcessors;
    private final WhiteNoisesTimer mWhiteNoisesTimer;
    private int mCurrentPosition;

    /**
     * Countdown length for white-noise items that carry no positive duration of their own: 1800000
     * ms is 30 minutes.
     */
    private long mDefaultWhiteNoisesDuration = 1800000;

    /**
     * Number of players in use by the current item. The whole-item play() and pause() touch only
     * players 0 up to this count.
     */
    private int mActivePlayerCount;
    /**
     * Length of the fade window: 30000 ms, or 30 seconds.
     */
    static final long FADEOUT_IN_TIME = 30000;
    private static final long DEFAULT_DURATION = 1800000;

    private PlaybackActionCallback mPlaybackActionCallback;
    private final Cache cache;
    private final Qualitystrategy mQualitystrategy;

    public static final int ERROR_CODE_USER_NO_PERMISSION = 1000001;

    /**
     * Countdown that stands in for the timeline of white-noise items. It fades all players out
     * near its end and, once it finishes, repeats, advances or stops the playlist according to the
     * play mode.
     */
    class WhiteNoisesTimer extends CoCountDownTimer {
        /**
         * Player volumes captured on the first fading tick. Every tick scales from these values,
         * and they are restored when the fade is abandoned.
         */
        float[] volumes = new float[PLAYER_COUNT];
        boolean fadeOutInited = false;

        @Override
        public void onTick(long leftTimeInMilliseconds, long nextTickRealTime) {
            // Fade the volume out during the last FADEOUT_IN_TIME of the countdown, or of the item in mode 1.
            long inFaded = 0;
            // A window set through setCountDownInfo takes priority. inFaded is the real time left
            // in that window, kept only while it lies in (0, 30000]. For example, start 1000 and
            // duration 600000 with the next tick at 581000 gives 20000.
            if (mCountDownDuration > 0) {
                inFaded = mCountDownStartTime + mCountDownDuration - nextTickRealTime;
                if (inFaded <= 0 || inFaded > FADEOUT_IN_TIME) {
                    inFaded = 0;
                }
            }
            // Without such a window, in play mode 1 the timer's own remaining time is used once it
            // drops to 30000 ms or less.
            if (inFaded <= 0 && leftTimeInMilliseconds <= FADEOUT_IN_TIME && 1 == mPlayMode) {
                inFaded = leftTimeInMilliseconds;
            }
            if (inFaded <= 0) {
                return;
            }
            // The local copy lets the first fading tick capture all volumes in the loop before the
            // field is set.
            boolean fadeOutInited = this.fadeOutInited;
            for (int i = 0; i < PLAYER_COUNT; ++i) {
                if (!fadeOutInited) {
                    volumes[i] = mPlayers[i].getVolume();
                }
                // Scaling is applied to the captured volume, not the current one, so repeated
                // ticks don't compound. With 20000 ms left, a captured 0.9 becomes 0.9 ×
                // 20000/30000 = 0.6.
                mPlayers[i].setVolume(volumes[i] * (inFaded * 1.0f / FADEOUT_IN_TIME));
            }
            if (!fadeOutInited) {
                this.fadeOutInited = true;
            }
        }

        /**
         * Pausing mid-fade puts the full volumes back and clears the flag. The next fade then
         * captures the volumes again instead of staying quiet.
         */
        @Override
        public synchronized void pause() {
            super.pause();
            if (this.fadeOutInited) {
                for (int i = 0; i < PLAYER_COUNT; ++i) {
                    mPlayers[i].setVolume(volumes[i]);
                }
                this.fadeOutInited = false;
            }
        }

        @Override
        public void onFinish() {
            // The flag is read and cleared before any branch, so the next fade captures fresh
            // volumes whichever way playback continues.
            boolean fadeOutInited = this.fadeOutInited;
            this.fadeOutInited = false;

            // Mode 2, or mode 4 with a single item, repeats the same item. The volume is restored,
            // the countdown restarts and listeners are told the playback state changed.
            if (2 == mPlayMode || (4 == mPlayMode && mCurrentMediaItems.size() == 1)) {
                if (fadeOutInited) {
                    for (int i = 0; i < PLAYER_COUNT; ++i) {
                        mPlayers[i].setVolume(volumes[i]);
                    }
                }
                mWhiteNoisesTimer.reStart();
                for (Listener listener : mListeners) {
                    listener.onEvents(CompoundPlayer.this, new Player.Events(new FlagSet.Builder().add(Player.EVENT_PLAYBACK_STATE_CHANGED).build()));
                }
            } else if (hasNext()) {
                // Advancing goes through realPlay, which resets the countdown for the next item.
                next(false);
            } else {
                // Stop without clearing media items, then undo the fade so the next start isn't
                // silent.
                stop(false);
                if (fadeOutInited) {
                    for (int i = 0; i < PLAYER_COUNT; ++i) {
                        mPlayers[i].setVolume(volumes[i]);
                    }
                }
            }
        }
    }

    private long mCountDownStartTime;

    private long mCountDownDuration;

    private boolean mPlay;

    private long mItemUpdateTimeStamp;

    /**
     * Set by the volume, speed and pitch update helpers to the wall-clock time. Its initial 0 and
     * the -1 written by clearItemChangedTimeStamp both read as unchanged.
     */
    public boolean hasItemChanged() {
        return mItemUpdateTimeStamp > 0;
    }

    public void clearItemChangedTimeStamp() {
        mItemUpdateTimeStamp = -1;
    }

    /**
     * The window is measured from the moment of this call on the elapsed-realtime clock. onTick
     * compares the window's end with each tick's real time.
     */
    public void setCountDownInfo(long startTime, long duration) {
        mCountDownStartTime = SystemClock.elapsedRealtime();
        mCountDownDuration = duration;
    }

    public void setPlaybackActionCallback(PlaybackActionCallback playbackActionCallback) {
        this.mPlaybackActionCallback = playbackActionCallback;
    }

    /**
     * Non-positive durations are ignored. The running countdown is reset only when the current
     * item is white noise with no duration of its own, because items that carry a duration keep
     * it. Listeners get state and timeline events so that they read getDuration again.
     */
    public void setDefaultWhiteNoisesDuration(long duration) {
        if (duration <= 0) {
            return;
        }
        this.mDefaultWhiteNoisesDuration = duration;
        CoMediaItem CoMediaItem = getCurrentMediaItem();
        if (null != CoMediaItem) {
            if (mIsWhiteNoise && CoMediaItem.getDuration() == 0) {
                mWhiteNoisesTimer.reset(duration);
                for (Listener listener : mListeners) {
                    listener.onEvents(this, new Player.Events(new FlagSet.Builder().add(Player.EVENT_PLAYBACK_STATE_CHANGED).add(Player.EVENT_TIMELINE_CHANGED).build()));
                }
            }
        }
    }

    /**
     * Unlike setDefaultWhiteNoisesDuration, this resets the countdown for any white-noise item,
     * whatever its own duration, and leaves the default untouched.
     */
    public void modifyCurrentWhiteNoiseDuration(long duration) {
        if (duration <= 0) {
            return;
        }
        CoMediaItem CoMediaItem = getCurrentMediaItem();
        if (null != CoMediaItem) {
            if (mIsWhiteNoise) {
                mWhiteNoisesTimer.reset(duration);
                for (Listener listener : mListeners) {
                    listener.onEvents(this, new Player.Events(new FlagSet.Builder().add(Player.EVENT_PLAYBACK_PARAMETERS_CHANGED).add(Player.EVENT_TIMELINE_CHANGED).build()));
                }
            }
        }
    }

    /**
     * For white noise the length is the countdown's, because its cells loop forever. Otherwise
     * player 0, the first cell, defines the timeline.
     */
    public long getDuration() {
        if (mIsWhiteNoise) {
            return mWhiteNoisesTimer.getMillisInFuture();
        }
        return mPlayers[0].getDuration();
    }

    public long getCurrentPosition() {
        if (mIsWhiteNoise) {
            return mWhiteNoisesTimer.getPosition();
        }
        return mPlayers[0].getCurrentPosition();
    }

    public void setCallBackEnable(boolean callBackEnable) {
        this.mCallBackEnable = callBackEnable;
    }

    /**
     * Listeners are notified only when the mode actually changes.
     */
    public void setPlayMode(int playMode) {
        if (mPlayMode != playMode) {
            this.mPlayMode = playMode;
            for (Listener listener : mListeners) {
                listener.onPlayModeChanged(mPlayMode);
            }
        }
    }

    public int getPlayMode() {
        return mPlayMode;
    }

    private boolean mIsWhiteNoise;

    /**
     * 音效
     */
    private void realGvrEffect(int type) {
        mAudioEffect = type;
        mEffectValueExcutor.setEffect(mAudioEffect);
        for (Listener listener : mListeners) {
            listener.onAudioEffectChanged(mAudioEffect);
        }
    }

    /**
     * Reverb id 0 means no reverb, so every processor is deactivated. Any other id pushes the same
     * options to all three processors and activates them.
     */
    private void realReverbEffect(ReverbEffect reverbEffect) {
        mReverb = reverbEffect;

        if (reverbEffect.getId() != 0) {
            for (ReverbAudioProcessor processor : reverbAudioProcessors) {
                processor.updateReverbOpts(reverbEffect.getReverberance(), reverbEffect.getHf_damping(), reverbEffect.getRoom_scale(),
                        reverbEffect.getStereo_depth(), reverbEffect.getPre_delay_ms(), reverbEffect.getWet_gain_dB(), reverbEffect.isWet_only());
                processor.setActive(true);
            }
        } else {
            for (ReverbAudioProcessor processor : reverbAudioProcessors) {
                processor.setActive(false);
            }
        }

        for (Listener listener : mListeners) {
            listener.onReverbChanged(mReverb);
        }
    }

    /**
     * Returns true when the reverb id changed. A refresh is needed only when the active state
     * flips, as in 0→5 or 5→0; a switch such as 3→5 only updates options. A non-zero GVR type is
     * switched off here, which always forces a refresh, so reverb and GVR are never active
     * together.
     */
    private boolean handlerReverb(ReverbEffect reverbEffect, int type) {
        if (reverbEffect.getId() != mReverb.getId()) {
            boolean refresh = reverbEffect.getId() != 0 && mReverb.getId() != 0 ? false : true;
            realReverbEffect(reverbEffect);
            if (type != 0) {
                realGvrEffect(0);
                refresh = true;
            }
            if (refresh) {
                refreshAudioProcess();
            }
            return true;
        }
        return false;
    }

    /**
     * Mirror of handlerReverb. It returns true when the GVR type changed, refreshes only when
     * switching to or from type 0, and clears any active reverb, which also forces a refresh.
     */
    private boolean handlerGvr(int type, ReverbEffect reverbEffect) {
        if (type != mAudioEffect) {
            boolean refresh = (type != 0) && mAudioEffect != 0 ? false : true;
            realGvrEffect(type);
            if (reverbEffect.getId() != 0) {
                realReverbEffect(ReverbEffect.REVERB_NONE);
                refresh = true;
            }

            if (refresh) {
                refreshAudioProcess();
            }
            return true;
        }
        return false;
    }

    /**
     * The GVR type is checked first. If it changed, the reverbEffect argument is not applied; only
     * the current reverb is consulted, to clear it. Otherwise the reverb change is applied against
     * the current GVR type.
     */
    private void realAudioEffect(int type, ReverbEffect reverbEffect) {
        if (handlerGvr(type, mReverb)) {
            return;
        }
        handlerReverb(reverbEffect, mAudioEffect);
    }

    /**
     * Passing the current reverb means only a GVR change can take effect.
     */
    public void setAudioEffect(int type) {
        realAudioEffect(type, mReverb);
    }

    /**
     * Passing the current GVR type makes handlerGvr return false, so the reverb request is what
     * gets applied.
     */
    public void setReverbAudio(ReverbEffect reverbEffect) {
        realAudioEffect(mAudioEffect, reverbEffect);
    }

    public int getAudioEffect() {
        return mAudioEffect;
    }

    /**
     * Seeks every player whose sink has been built to its own current position, which flushes the
     * audio pipeline.
     */
    private void refreshAudioProcess() {
        for (int i = 0; i < PLAYER_COUNT; ++i) {
            if (null != mDefaultAudioSinks[i]) {
                // ExoPlayer 2.19's sink takes its processors' active state anew on a flush.
                mPlayers[i].seekTo(mPlayers[i].getCurrentPosition());
            }
        }
    }

    /**
     * An existing internal "comcache" folder is reused. Otherwise the folder goes under external
     * cache when storage is mounted and that directory is available, and falls back to the
     * internal path. The directory is not created here.
     */
    private static File getCache(Context context) {
        File cacheDir = new File(context.getCacheDir(), "comcache");
        if (cacheDir.exists()) {
            return cacheDir;
        }
        if (isExternalStorageWritable()) {
            File externalCacheDir = context.getExternalCacheDir();
            if (externalCacheDir != null) {
                cacheDir = new File(externalCacheDir, "comcache");
            }
        }
        return cacheDir;
    }

    private static boolean isExternalStorageWritable() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /**
     * A single SimpleCache with a no-op evictor, so nothing is evicted, is shared by all three
     * players, as are the auth and quality caches. SimpleCache locks its folder, so release() must
     * run before another instance opens the same directory.
     */
    public CompoundPlayer(Context context, ProcessDataGetter processDataGetter, QualityAndAiMapper qualityAndAiMapper, Qualitystrategy qualitystrategy,
                          AnchorRecordStorage storage, DataSourceUtils.MetaUpdateListener metaUpdateListener) {
        this.mQualitystrategy = qualitystrategy;
        this.mWhiteNoisesTimer = new WhiteNoisesTimer();
        AuthCache authCache = new AuthCache(context.getApplicationContext(), processDataGetter);
        cache = new SimpleCache(getCache(context), new NoOpCacheEvictor(), new StandaloneDatabaseProvider(context));

        ReverbAudioProcessor[] reverbAudioProcessors = new ReverbAudioProcessor[PLAYER_COUNT];
        GvrAudioProcessor[] gvrAudioProcessors = new GvrAudioProcessor[PLAYER_COUNT];
        QualityCache qualityCache = new QualityCache(context);

        for (int i = 0; i < PLAYER_COUNT; ++i) {
            // Each player gets its own processor pair, placed in the sink in the order GVR then
            // reverb.
            final GvrAudioProcessor gvrAudioProcessor = new GvrAudioProcessor();
            final ReverbAudioProcessor reverbAudioProcessor = new ReverbAudioProcessor(i);
            reverbAudioProcessors[i] = reverbAudioProcessor;
            gvrAudioProcessors[i] = gvrAudioProcessor;
            final int arrayIndex = i;
            Player exoPlayer = new ExoPlayer.Builder(context).
                    setMediaSourceFactory(DataSourceUtils.createNormalMediaSourceFactory(context, cache, authCache, qualityCache, storage, qualityAndAiMapper, metaUpdateListener))
                    .setHandleAudioBecomingNoisy(true)
                    .setRenderersFactory(createRendererFactory(context, new AudioProcessor[]{gvrAudioProcessor, reverbAudioProcessor}, arrayIndex))
                    .build();
            // The slot index ties this player's callbacks to its entries in the shared state
            // arrays.
            exoPlayer.addListener(new PlayerListener(i));
            mPlayers[i] = exoPlayer;
        }

        // The executor controls every GVR processor. It is registered as an ordinary Listener, so
        // it receives the same callbacks as outside listeners.
        mEffectValueExcutor = new EffectValueExcutor(gvrAudioProcessors);
        addListener(mEffectValueExcutor);

        this.reverbAudioProcessors = reverbAudioProcessors;
    }

    /**
     * Overrides sink creation to insert the given processors and to record the sink by slot index
     * for refreshAudioProcess.
     */
    private RenderersFactory createRendererFactory(Context context, AudioProcessor[] audioProcessors, int index) {
        return new DefaultRenderersFactory(context) {
            @Override
            protected AudioSink buildAudioSink(
                    Context context,
                    boolean enableFloatOutput,
                    boolean enableAudioTrackPlaybackParams,
                    boolean enableOffload) {
                final DefaultAudioSink defaultAudioSink = new DefaultAudioSink.Builder()
                        .setAudioCapabilities(AudioCapabilities.getCapabilities(context))
                        .setEnableFloatOutput(enableFloatOutput)
                        .setEnableAudioTrackPlaybackParams(enableAudioTrackPlaybackParams)
                        .setOffloadMode(enableOffload ? 3 : 0)
                        .setAudioProcessors(audioProcessors)
                        .build();
                mDefaultAudioSinks[index] = defaultAudioSink;
                return defaultAudioSink;
            }
        };
    }

    public interface Listener {
        /**
         * Called when events occur. Multiple events may be reported in the same
         * {@link Player.Events}.
         *
         * <p>Use {@link Player.Events#contains(int)} or {@link Player.Events#containsAny(int...)} to
         * check which events were reported.
         *
         * @param player the player whose state changed. Use the getters to obtain the latest states.
         * @param events The {@link Player.Events} occurred in this iteration.
         */
        void onEvents(CompoundPlayer player, Player.Events events);

        /**
         * Aggregate state: true while any player is playing.
         */
        default void onIsPlayingChanged(boolean isPlaying) {

        }

        default void onPlayModeChanged(int playMode) {

        }

        default void onAudioEffectChanged(int effect) {

        }

        default void onReverbChanged(ReverbEffect reverbEffect) {

        }

        /**
         * Per-player state, reported before the aggregate is recomputed.
         */
        default void onRealPlayingChanged(int index, boolean playing) {

        }
        /**
         * Called when states of parallel playback are changed, include the play-state and player-state.
         * @param playerStates the states of players.
         * @param playWhenReadys the playWhenReady states of players.
         * @param hasNext whether there are a next media item.
         * */
        default void onCustomPlayStateChanged(int[] playerStates, boolean[] playWhenReadys, boolean hasNext) {

        }

        /**
         * Reported at most once per realPlay call, as guarded by the item's auth flag.
         */
        default void onPlayerError(int errorCode) {
        }

        /**
         * Called when the current media item changes.
         */
        default void onSongChanged() {

        }
    }

    /**
     * Volumes outside [0, 1] become 1. An unknown cell id resolves to player 0. The value is also
     * stored on the cell item and stamps the change time.
     */
    public void setVolume(long cellId, float volume) {
        if (volume < 0 || volume > 1) {
            volume = 1f;
        }
        findPlayerByCellId(cellId).setVolume(volume);
        updateMediaItemVolume(cellId, volume);
    }

    /**
     * The change timestamp is set even when no cell with that id exists.
     */
    private void updateMediaItemVolume(long cellId, float volume) {
        CellMediaItem cellMediaItem = getCurrentCellById(cellId);
        if (null != cellMediaItem) {
            cellMediaItem.setVolume(volume);
        }
        this.mItemUpdateTimeStamp = System.currentTimeMillis();
    }

    private void updateMediaItemSpeed(long cellId, float speed) {
        CellMediaItem cellMediaItem = getCurrentCellById(cellId);
        if (null != cellMediaItem) {
            cellMediaItem.setSpeed(speed);
        }
        this.mItemUpdateTimeStamp = System.currentTimeMillis();
    }

    private void updateMediaItemPitch(long cellId, float pitch) {
        CellMediaItem cellMediaItem = getCurrentCellById(cellId);
        if (null != cellMediaItem) {
            cellMediaItem.setPitch(pitch);
        }
        this.mItemUpdateTimeStamp = System.currentTimeMillis();
    }

    /**
     * Linear search over the current item's cells. Returns null if there is no current item or no
     * cell matches.
     */
    private CellMediaItem getCurrentCellById(long cellId) {
        CoMediaItem currentMediaItem = getCurrentMediaItem();
        if (null != currentMediaItem) {
            for (CellMediaItem item : currentMediaItem.getCellMediaItems()) {
                if (item.getId() == cellId) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Rebuilds the URI rather than editing it: the listed parameters are copied, the quality is
     * replaced and the AI id is kept only if present. Any other parameter is dropped.
     */
    private static Uri buildUponUriSpecialQuality(Uri uri, int quality) {
        Uri.Builder builder = new Uri.Builder()
                .scheme("CoApp")
                .authority("play")
                .appendQueryParameter("PARAM_TASK_ID", uri.getQueryParameter("PARAM_TASK_ID"))
                .appendQueryParameter("PARAM_ID", uri.getQueryParameter("PARAM_ID"))
                .appendQueryParameter("PARAM_TYPE", uri.getQueryParameter("PARAM_TYPE"))
                .appendQueryParameter("PARAM_IDS", uri.getQueryParameter("PARAM_IDS"))
                .appendQueryParameter("PARAM_BIND", uri.getQueryParameter("PARAM_BIND"))
                .appendQueryParameter("PARAM_PLAYER_INDEX", uri.getQueryParameter("PARAM_PLAYER_INDEX"))
                .appendQueryParameter("PARAM_QUALITY", Integer.toString(quality));
        String aiId = uri.getQueryParameter("PARAM_AIID");
        if (null != aiId) {
            builder.appendQueryParameter("PARAM_AIID", aiId);
        }
        return builder.build();
    }

    /**
     * Same rebuild as the quality variant, with the AI id replaced and the quality kept only if
     * present.
     */
    private static Uri buildUponUriSpecialAi(Uri uri, int aiId) {
        Uri.Builder builder = new Uri.Builder()
                .scheme("CoApp")
                .authority("play")
                .appendQueryParameter("PARAM_TASK_ID", uri.getQueryParameter("PARAM_TASK_ID"))
                .appendQueryParameter("PARAM_ID", uri.getQueryParameter("PARAM_ID"))
                .appendQueryParameter("PARAM_TYPE", uri.getQueryParameter("PARAM_TYPE"))
                .appendQueryParameter("PARAM_IDS", uri.getQueryParameter("PARAM_IDS"))
                .appendQueryParameter("PARAM_BIND", uri.getQueryParameter("PARAM_BIND"))
                .appendQueryParameter("PARAM_PLAYER_INDEX", uri.getQueryParameter("PARAM_PLAYER_INDEX"))
                .appendQueryParameter("PARAM_AIID", Integer.toString(aiId));
        String quality = uri.getQueryParameter("PARAM_QUALITY");
        if (null != quality) {
            builder.appendQueryParameter("PARAM_QUALITY", quality);
        }
        return builder.build();
    }

    /**
     * Reloads only the first cell's player with the new AI id and starts from that player's
     * current position, so playback continues where it was.
     */
    public void changeAi(int aiId) {
        CoMediaItem currentMediaItem = getCurrentMediaItem();
        if (null != currentMediaItem) {
            // only main-cell can set ai.
            CellMediaItem cellMediaItem = currentMediaItem.getCellMediaItems().get(0);
            Player player = findPlayerByCellId(cellMediaItem.getId());
            long mPosition = player.getCurrentPosition();
            boolean playWhenReady = player.getPlayWhenReady();
            player.setPlayWhenReady(playWhenReady);
            player.setMediaItem(MediaItem.fromUri(buildUponUriSpecialAi(player.getCurrentMediaItem().localConfiguration.uri, aiId)), mPosition);
        }
    }

    /**
     * Applies only to white-noise items. Each cell whose stored quality differs is reloaded at its
     * player's current position with the new quality in its URI.
     */
    public void changeQuality(int quality) {
        CoMediaItem currentMediaItem = getCurrentMediaItem();
        if (mIsWhiteNoise && (currentMediaItem != null)) {
            List<CellMediaItem> cellMediaItems = currentMediaItem.getCellMediaItems();
            for (CellMediaItem item : cellMediaItems) {
                if (quality != item.getQuality()) {
                    Player player = findPlayerByCellId(item.getId());
                    long mPosition = player.getCurrentPosition();
                    boolean playWhenReady = player.getPlayWhenReady();
                    player.setPlayWhenReady(playWhenReady);
                    player.setMediaItem(MediaItem.fromUri(buildUponUriSpecialQuality(player.getCurrentMediaItem().localConfiguration.uri, quality)), mPosition);
                }
            }
        }
    }

    /**
     * Reads player 0 only, which matches getDuration for non-white-noise items.
     */
    public float getPlaybackSpeed() {
        return mPlayers[0].getPlaybackParameters().speed;
    }

    /**
     * Written as !(speed > 0) so that NaN as well as zero or negative values fall back to 1.
     */
    public void setSpeed(long cellId, float speed) {
        if (!(speed > 0)) {
            speed = 1f;
        }
        findPlayerByCellId(cellId).setPlaybackSpeed(speed);
        updateMediaItemSpeed(cellId, speed);
    }

    public float getSpeed(long cellId) {
        return findPlayerByCellId(cellId).getPlaybackParameters().speed;
    }

    /**
     * The cell keeps the raw UI value, while the player gets value / 10 + 1. For example, 5 gives
     * 1.5, and -10 gives 0, which is replaced by 1. The current speed is preserved.
     */
    public void setPitch(long cellId, float value) {
        Player player = findPlayerByCellId(cellId);
        float speed = player.getPlaybackParameters().speed;
        updateMediaItemPitch(cellId, value);
        value = value / 10.0f + 1.0f;
        if (!(value > 0)) {
            value = 1f;
        }
        PlaybackParameters parameters = new PlaybackParameters(speed, value);
        player.setPlaybackParameters(parameters);
    }

    /**
     * Inverse of setPitch, truncated toward zero to one decimal. For example, pitch 1.5 gives 15 -
     * 10 = 5, then 50, then 5.0, and pitch 0.25 gives -7.5.
     */
    public float getPitch(long cellId) {
        Player player = findPlayerByCellId(cellId);
        float pitch = player.getPlaybackParameters().pitch;
        float pitchValue = pitch * 10 - 10;
        pitchValue *= 10f;
        pitchValue = (int) pitchValue;
        pitchValue /= 10f;
        return pitchValue;
    }

    public float getVolume(long cellId) {
        return findPlayerByCellId(cellId).getVolume();
    }

    /**
     * The action callback is told before the player acts, unless callbacks are disabled.
     */
    public void play(long cellId) {
        if (mCallBackEnable && null != mPlaybackActionCallback) {
            mPlaybackActionCallback.onPlayCell(cellId);
        }
        findPlayerByCellId(cellId).play();
    }

    public void pause(long cellId) {
        if (mCallBackEnable && null != mPlaybackActionCallback) {
            mPlaybackActionCallback.onPauseCell(cellId);
        }
        findPlayerByCellId(cellId).pause();
    }

    /**
     * Pauses only the players used by the current item. Slots beyond mActivePlayerCount were
     * already stopped by realPlay.
     */
    public void pause() {
        if (mCallBackEnable && null != mPlaybackActionCallback) {
            mPlaybackActionCallback.onPause();
        }
        for (int i = 0; i < mActivePlayerCount; ++i) {
            mPlayers[i].pause();
        }
    }

    public void play() {
        if (mCallBackEnable && null != mPlaybackActionCallback) {
            mPlaybackActionCallback.onPlay();
        }
        for (int i = 0; i < mActivePlayerCount; ++i) {
            mPlayers[i].play();
        }
    }

    /**
     * Ignored for white noise, whose position comes from the countdown. Otherwise only player 0 is
     * seeked.
     */
    public void seekTo(long position) {
        if (!mIsWhiteNoise) {
            mPlayers[0].seekTo(position);
            if (mCallBackEnable && null != mPlaybackActionCallback) {
                mPlaybackActionCallback.seekTo(position);
            }
        }
    }

    /**
     * The timer is cancelled first so that no tick or finish touches released players. The cache
     * is released last, after the players stop using it.
     */
    public void release() {
        mWhiteNoisesTimer.cancel();
        for (int i = 0; i < PLAYER_COUNT; ++i) {
            if (null != mPlayers[i]) {
                mPlayers[i].release();
            }
        }
        if (null != cache) {
            cache.release();
        }
    }

    /**
     * Per-slot callback bridge. It updates the shared state arrays and re-dispatches events to
     * this class's listeners.
     */
    private class PlayerListener implements Player.Listener {
        private final int mIndex;

        PlayerListener(int index) {
            this.mIndex = index;
        }

        /**
         * Raw events from any of the players are forwarded unchanged, with this compound player as
         * the source.
         */
        @Override
        public void onEvents(Player player, Player.Events events) {
            for (Listener listener : mListeners) {
                listener.onEvents(CompoundPlayer.this, events);
            }
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            mPlayWhenReadys[mIndex] = playWhenReady;
            for (Listener listener : mListeners) {
                listener.onCustomPlayStateChanged(mPlayStates, mPlayWhenReadys, hasNext());
            }
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            mIsPlaying[mIndex] = isPlaying;
            for (Listener listener : mListeners) {
                listener.onRealPlayingChanged(mIndex, isPlaying);
            }

            // Timer and aggregate callbacks fire only on transitions. If player 0 stops while
            // player 1 still plays, realPlaying stays true and the countdown keeps running.
            boolean realPlaying = getIsPlaying(mIsPlaying, PLAYER_COUNT);
            if (mPlay != realPlaying) {
                mPlay = realPlaying;
                if (mIsWhiteNoise) {
                    if (mPlay) {
                        mWhiteNoisesTimer.start();
                    } else {
                        mWhiteNoisesTimer.pause();
                    }
                }
                for (Listener listener : mListeners) {
                    listener.onIsPlayingChanged(mPlay);
                }
            }
        }

        @Override
        public void onPlaybackStateChanged(@Player.State int playbackState) {
            mPlayStates[mIndex] = playbackState;
            boolean hasNext = hasNext();
            // Only player 0 ending advances, and only for non-white-noise items. White-noise cells
            // repeat, so the countdown decides when to move on.
            if (!mIsWhiteNoise && Player.STATE_ENDED == playbackState && mIndex == 0 && hasNext) {
                next(false);
            }
            for (Listener listener : mListeners) {
                listener.onCustomPlayStateChanged(mPlayStates, mPlayWhenReadys, hasNext);
            }
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            // realPlay sets auth to 0. The first error sets it to -1, so errors from the item's
            // other players are not reported again.
            if (null == mCurrentMediaItem) return;
            if (mCurrentMediaItem.auth == 0) {
                mCurrentMediaItem.auth = -1;
                for (Listener listener : mListeners) {
                    listener.onPlayerError(error.errorCode);
                }
            }
        }
    }

    /**
     * True when any of the first count flags is set.
     */
    private boolean getIsPlaying(boolean[] isPlayings, int count) {
        for (int i = 0; i < count; ++i) {
            if (isPlayings[i]) {
                return true;
            }
        }
        return false;
    }

    /**
     * Empty playlist: false. Modes 2, 4 and 5: always true. Mode 3: true only before the last
     * item, for example position 1 of 3 → true and position 2 of 3 → false. Other modes: false.
     */
    private boolean hasNext() {
        int size = mCurrentMediaItems.size();
        if (size == 0) {
            return false;
        }

        if (mPlayMode == 2) {
            return true;
        } else if (mPlayMode == 3) {
            return mCurrentPosition + 1 < size;
        } else if (mPlayMode == 4 || mPlayMode == 5) {
            return true;
        }
        return false;
    }

    /**
     * Wraps from the first item to the last, regardless of play mode, and always starts playback.
     */
    public void previous() {
        int size = mCurrentMediaItems.size();
        if (mCurrentPosition == 0) {
            mCurrentPosition = size - 1;
        } else {
            --mCurrentPosition;
        }
        realPlay(mCurrentMediaItems.get(mCurrentPosition), true);
    }

    /**
     * A random position is used only when random is requested and the call is not forced; it may
     * repeat the current one. Otherwise the position wraps: size 3 at position 2 gives 0, and at
     * position 0 it increments to 1.
     */
    private int getNextMediaPosition(boolean forceRandom, boolean forceNext) {
        int size = mCurrentMediaItems.size();
        if (forceRandom && !forceNext) {
            return (int) (Math.random() * size);
        }
        if (mCurrentPosition + 1 > --size) {
            return 0;
        }
        return ++mCurrentPosition;
    }

    /**
     * In mode 2 an unforced next keeps the position, so the same item plays again. A forced next
     * moves on sequentially even in random mode 5.
     */
    public void next(boolean forceNext, boolean playWhenReady) {
        if (forceNext || mPlayMode != 2) {
            mCurrentPosition = getNextMediaPosition(mPlayMode == 5, forceNext);
        }
        realPlay(mCurrentMediaItems.get(mCurrentPosition), playWhenReady);
    }

    public void next(boolean forceNext) {
        next(forceNext, true);
    }

    /**
     * Returns null when the position is outside the list, including for an empty list.
     */
    public CoMediaItem getCurrentMediaItem() {
        int size = mCurrentMediaItems.size();
        if (mCurrentPosition >= 0 && mCurrentPosition < size) {
            return mCurrentMediaItems.get(mCurrentPosition);
        }
        return null;
    }

    /**
     * Stops all three players. With reset, their media items are also cleared.
     */
    public void stop(boolean reset) {
        for (int i = 0; i < PLAYER_COUNT; ++i) {
            mPlayers[i].stop();
            if (reset) mPlayers[i].clearMediaItems();
        }
    }

    public int getCurrentMediaItemIndex() {
        return mCurrentPosition;
    }

    public int[] getPlayStates() {
        return mPlayStates;
    }

    public boolean[] getPlayWhenReadys() {
        return mPlayWhenReadys;
    }

    private CoMediaItem mCurrentMediaItem;

    /**
     * Joins with '#' the ids of the first activeCount cells, skipping cells flagged noChanged. For
     * example, ids 11 and 12 give "11#12".
     */
    private String getIds(List<CellMediaItem> cellMediaItems, int activeCount) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < activeCount; ++i) {
            CellMediaItem cellMediaItem = cellMediaItems.get(i);
            if (cellMediaItem.noChanged) {
                continue;
            }
            sb.append(cellMediaItem.getId());
            if (i < activeCount - 1) {
                sb.append('#');
            }
        }
        return sb.toString();
    }

    /**
     * Replaces the playlist. defaultIndex must lie inside the new list, otherwise get throws.
     */
    public void play(List<CoMediaItem> CoMediaItems, int defaultIndex, boolean playWhenReady) {
        mCurrentMediaItems.clear();
        mCurrentMediaItems.addAll(CoMediaItems);
        mCurrentPosition = defaultIndex;
        CoMediaItem CoMediaItem = mCurrentMediaItems.get(defaultIndex);
        realPlay(CoMediaItem, playWhenReady);
    }

    /**
     * Appends without changing the position or what the players hold.
     */
    public void addMediaItems(List<CoMediaItem> CoMediaItems) {
        mCurrentMediaItems.addAll(CoMediaItems);
    }

    public void playByIndex(int index, boolean playWhenReady) {
        mCurrentPosition = index;
        CoMediaItem CoMediaItem = mCurrentMediaItems.get(index);
        realPlay(CoMediaItem, playWhenReady);
    }

    /**
     * Binding applies only to white-noise items whose function type is 5 or 13.
     */
    private boolean isBind(int funcType, boolean isWhiteNoises) {
        return isWhiteNoises && (funcType == 5 || funcType == 13);
    }

    /**
     * Loads every cell of the item onto its own player. It also resets the countdown for white
     * noise or cancels it otherwise, then notifies the action callback and the listeners.
     */
    private void realPlay(CoMediaItem CoMediaItem, boolean playWhenReady) {
        mCurrentMediaItem = CoMediaItem;
        CoMediaItem.playWhenReady = playWhenReady;
        List<CellMediaItem> cellMediaItems = CoMediaItem.getCellMediaItems();
        int activeCount = Math.min(cellMediaItems.size(), PLAYER_COUNT);
        // resetCount also covers slots used by the previous item. For example, a 3-cell item
        // followed by a 1-cell item gives activeCount 1 and resetCount 3, so players 1 and 2 are
        // stopped.
        int resetCount = Math.max(activeCount, mActivePlayerCount);
        mActivePlayerCount = activeCount;
        mIsWhiteNoise = CoMediaItem.isWhiteNoises();
        int maxQuality = 0;
        if (mIsWhiteNoise) {
            // The item's own positive duration wins; otherwise the configured default is used.
            long duration = CoMediaItem.getDuration() > 0 ? CoMediaItem.getDuration() : mDefaultWhiteNoisesDuration;
            mWhiteNoisesTimer.reset(duration);
            // The quality strategy is consulted only for white noise. Other items pass quality 0.
            maxQuality = mQualitystrategy.queryQuality();
        } else {
            mWhiteNoisesTimer.cancel();
        }
        // Re-arms one-time error reporting for this item.
        CoMediaItem.auth = 0;
        // One task id is shared by all cells started in this call.
        final String taskId = "" + System.currentTimeMillis();
        final String ids = getIds(cellMediaItems, activeCount);
        for (int i = 0; i < resetCount; ++i) {
            final Player player = mPlayers[i];
            if (i >= activeCount) {
                player.stop();
            } else {
                CellMediaItem cellMediaItem = cellMediaItems.get(i);
                // A noChanged cell is skipped once, so its player keeps its current media and slot
                // mapping. The flag is cleared so the next realPlay reloads it.
                if (cellMediaItem.noChanged) {
                    cellMediaItem.noChanged = false;
                } else {
                    // A cell starts only if it is active and the caller asked to play.
                    playCellItem(i, player, cellMediaItem, taskId, ids, cellMediaItem.isActive() && playWhenReady, isBind(CoMediaItem.getFuncType(), mIsWhiteNoise), maxQuality);
                }
            }
        }
        if (mCallBackEnable && null != mPlaybackActionCallback) {
            mPlaybackActionCallback.onMusicChanged(mCurrentMediaItem, mCurrentPosition);
        }
        for (Listener listener : mListeners) {
            listener.onSongChanged();
        }
    }

    /**
     * The first slot whose recorded id matches wins. Unknown ids fall back to player 0.
     */
    private Player findPlayerByCellId(long cellId) {
        for (int i = 0; i < PLAYER_COUNT; ++i) {
            if (mCellId2Player[i] == cellId) {
                return mPlayers[i];
            }
        }
        return mPlayers[0];
    }

    /**
     * Records the slot mapping, loads the cell's URI and applies volume, speed and pitch before
     * prepare(). With playWhenReady already set, playback begins as soon as the player is ready.
     */
    private void playCellItem(int index, Player player, CellMediaItem cellMediaItem, String taskId, String ids, boolean playWhenReady, boolean isBinding, int mQuality) {
        mCellId2Player[index] = cellMediaItem.getId();
        player.setPlayWhenReady(playWhenReady);
        Uri uri = new Uri.Builder()
                .scheme("CoApp")
                .authority("play")
                .appendQueryParameter("PARAM_TASK_ID", taskId)
                .appendQueryParameter("PARAM_ID", "" + cellMediaItem.getId())
                .appendQueryParameter("PARAM_TYPE", Integer.toString(cellMediaItem.getType()))
                .appendQueryParameter("PARAM_IDS", ids)
                .appendQueryParameter("PARAM_BIND", "" + isBinding)
                .appendQueryParameter("PARAM_QUALITY", Integer.toString(mQuality))
                .appendQueryParameter("PARAM_PLAYER_INDEX", Integer.toString(index)).build();
        player.setMediaItem(MediaItem.fromUri(uri));
        // White-noise cells loop the single item, which is why the countdown controls their
        // length.
        player.setRepeatMode(cellMediaItem.isWhiteNoise() ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
        float volume = 1f;
        float speed = 1f;
        float pitch = 1f;
        // Only white-noise cells take their stored volume, speed and pitch. Other cells start at
        // 1.
        if (cellMediaItem.isWhiteNoise()) {
            volume = cellMediaItem.getVolume();
        }
        if (cellMediaItem.isWhiteNoise()) {
            speed = cellMediaItem.getSpeed();
        }
        if (cellMediaItem.isWhiteNoise()) {
            pitch = cellMediaItem.getPitch();
            // Same UI-to-factor mapping as setPitch: a stored 2 becomes 1.2.
            pitch = pitch / 10.0f + 1.0f;
        }
        if (!(speed > 0)) {
            speed = 1f;
        }
        if (!(pitch > 0)) {
            pitch = 1f;
        }
        if (volume < 0 || volume > 1) {
            volume = 1f;
        }
        player.setVolume(volume);
        player.setPlaybackParameters(new PlaybackParameters(speed, pitch));
        player.prepare();
    }

    public boolean isPrepared() {
        int mediaSessionPlaybackState = CoMediaSessionConnector.getMediaSessionPlaybackState(mPlayStates, mPlayWhenReadys);
        // Buffering (6), playing (3) or paused (2) media session states.
        return 6 == mediaSessionPlaybackState || 3 == mediaSessionPlaybackState || 2 == mediaSessionPlaybackState;
    }

    /**
     * Type 2 marks a white-noise cell type.
     */
    public static boolean isWhiteNoise(int type) {
        return type == 2;
    }

    public boolean isWhiteNoise() {
        return mIsWhiteNoise;
    }

    /**
     * Replays the item at the current position with playback on. The position must be valid.
     */
    public void playCurrentItem() {
        realPlay(mCurrentMediaItems.get(mCurrentPosition), true);
    }

    /**
     * True only if all three players are idle, unused slots included.
     */
    public boolean isStateIdle() {
        boolean stateIdle = true;
        for (Player player : mPlayers) {
            if (player.getPlaybackState() != Player.STATE_IDLE) {
                stateIdle = false;
                break;
            }
        }
        return stateIdle;
    }

    public boolean isPlaying() {
        return mPlay;
    }

    public void addListener(Listener listener) {
        mListeners.add(listener);
    }

    public void removeListener(Listener listener) {
        mListeners.remove(listener);
    }

    /**
     * True only when the cell's player is ready with playWhenReady set. Buffering counts as false.
     */
    public boolean isPlayByID(long id) {
        Player player = findPlayerByCellId(id);
        return player.getPlaybackState() == Player.STATE_READY && player.getPlayWhenReady();
    }

    public boolean isEmptyCurrentTimeline() {
        boolean empty = true;
        for (Player player : mPlayers) {
            if (!player.getCurrentTimeline().isEmpty()) {
                empty = false;
                break;
            }
        }
        return empty;
    }

    /**
     * A ready player is toggled between play and pause. In any other state the player is prepared
     * instead, and the play-cell callback is reported.
     */
    public void toggleByCellId(long cellId) {
        Player player = findPlayerByCellId(cellId);
        boolean playWhenReady = player.getPlayWhenReady();
        if (player.getPlaybackState() == Player.STATE_READY) {
            if (playWhenReady) {
                if (mCallBackEnable && null != mPlaybackActionCallback) {
                    mPlaybackActionCallback.onPauseCell(cellId);
                }
                player.pause();
            } else {
                if (mCallBackEnable && null != mPlaybackActionCallback) {
                    mPlaybackActionCallback.onPlayCell(cellId);
                }
                player.play();
            }
        } else {
            if (mCallBackEnable && null != mPlaybackActionCallback) {
                mPlaybackActionCallback.onPlayCell(cellId);
            }
            player.prepare();
        }
    }

    /**
     * Supplies the quality used when realPlay loads a white-noise item.
     */
    public interface Qualitystrategy {
        int queryQuality();
    }
}
