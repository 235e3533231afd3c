/*
 * Keeps bound lazy-mode player views up to date by polling the music connection on the main thread
 * once a second while at least one view is bound. Binding the first view starts the loop and
 * unbinding the last stops it by clearing the handler. Each tick, when the recent media mode is
 * lazy mode, sends the playing state, themed icon and track duration to every view. When the mode
 * switches away from lazy mode, the views get onNotUseLazyMode once. Pause, resume and isPlaying
 * act directly on the same connection.
 */
package com.ixlanex.brainmusic.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fenroren.commonlib.utils.RecentMediaTypeHleper;
import com.fenroren.commonlib.view.lazymode.ILazyModePlayerStateView;
import com.garrania.libmusicservice.bean.CoMediaMetadata;
import com.garrania.libmusicservice.bean.CoPlaybackState;
import com.garrania.libmusicservice.common.CoMusicConnection;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LazyModePlayerStateBinder {

    private final Context mContext;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * A copy-on-write list lets views bind or unbind while a tick is iterating over them.
     */
    private final List<ILazyModePlayerStateView> mLazyModePlayerStateViews = new CopyOnWriteArrayList<>();
    /**
     * Last mode seen by the polling tick; it starts false, so a first tick in non-lazy mode
     * notifies no one.
     */
    private boolean currentIsUseLazyMode;
    /**
     * Stops a second polling loop from starting when more views bind.
     */
    private boolean hasRegisterPlayerState;

    public LazyModePlayerStateBinder(Context context) {
        // Only the application context is kept, so the binder does not hold on to an Activity.
        mContext = context.getApplicationContext();
    }

    public void bindPlayerStateView(ILazyModePlayerStateView iLazyModePlayerStateView) {
        // Duplicates are ignored, so the bind count changes only on a real add.
        if (mLazyModePlayerStateViews.contains(iLazyModePlayerStateView)) return;
        mLazyModePlayerStateViews.add(iLazyModePlayerStateView);
        onBindCountChange();
    }

    public void unBindPlayerStateView(ILazyModePlayerStateView iLazyModePlayerStateView) {
        // Removing an unknown view returns false and leaves polling untouched.
        if (mLazyModePlayerStateViews.remove(iLazyModePlayerStateView)) {
            onBindCountChange();
        }
    }

    public boolean isUseLazyMode() {
        int recentMediaType = RecentMediaTypeHleper.getMode();
        // mode 1 is lazy mode
        return recentMediaType == 1;
    }

    public boolean isPlaying() {
        CoMusicConnection coMusicConnection = getCoMusicConnection();
        CoMediaMetadata coMediaMetadata = coMusicConnection.getMetadata();
        CoPlaybackState coPlaybackState = coMusicConnection.getPlaybackState();
        // states 0 (none) and 1 (stopped) don't count as playing
        return coMediaMetadata != null && coPlaybackState != null && coPlaybackState.isPlaying() &&
                coPlaybackState.getState() != CoPlaybackState.STATE_NONE &&
                coPlaybackState.getState() != CoPlaybackState.STATE_STOPPED;
    }

    public void pauseMusic() {
        getCoMusicConnection().getControls().pause();
    }

    public void resumeMusic() {
        getCoMusicConnection().getControls().play();
    }

    private void onBindCountChange() {
        if (mLazyModePlayerStateViews.size() == 0) {
            // Dropping the pending tick ends the loop; resetting the flag lets the next bind start
            // it again.
            mMainHandler.removeCallbacksAndMessages(null);
            hasRegisterPlayerState = false;
        } else if (!hasRegisterPlayerState) {
            hasRegisterPlayerState = true;
            // polls the player state once a second while views are bound
            delayCall(new Runnable() {
                @Override
                public void run() {
                    // The tick reschedules itself first so the early returns below still keep
                    // polling.
                    delayCall(this, 1000);
                    if (mLazyModePlayerStateViews.size() == 0) return;
                    boolean useLazyMode = isUseLazyMode();
                    if (useLazyMode) {
                        CoMusicConnection coMusicConnection = getCoMusicConnection();
                        if (coMusicConnection != null) {
                            callPlaybackStateChanged(coMusicConnection.getPlaybackState());
                            callMetadataChanged(coMusicConnection.getMetadata());
                        }
                    }
                    // Views are told only when the mode changes: lazy to non-lazy calls
                    // onNotUseLazyMode once, while non-lazy to lazy just records the new mode,
                    // since the updates above already went out.
                    if (useLazyMode == currentIsUseLazyMode) return;
                    currentIsUseLazyMode = useLazyMode;
                    if (!currentIsUseLazyMode) {
                        for (ILazyModePlayerStateView iLazyModePlayerStateView : mLazyModePlayerStateViews) {
                            iLazyModePlayerStateView.onNotUseLazyMode();
                        }
                    }
                }
            }, 0);
        }
    }

    private void delayCall(Runnable runnable, long delay) {
        // Clearing the queue before posting keeps at most one tick pending on this handler.
        mMainHandler.removeCallbacksAndMessages(null);
        mMainHandler.postDelayed(runnable, delay);
    }

    private void callPlaybackStateChanged(CoPlaybackState coPlaybackState) {
        // A missing playback state is reported as not playing.
        boolean isPlaying = coPlaybackState != null && coPlaybackState.isPlaying();
        for (ILazyModePlayerStateView iLazyModePlayerStateView : mLazyModePlayerStateViews) {
            iLazyModePlayerStateView.onLazyModeMusicChange(isPlaying, LazyModePlayerResource.getPlayerIcon());
        }
    }

    private void callMetadataChanged(CoMediaMetadata coMediaMetadata) {
        if (coMediaMetadata == null) return;
        for (ILazyModePlayerStateView iLazyModePlayerStateView : mLazyModePlayerStateViews) {
            // Progress is always sent as 0 together with the track duration.
            iLazyModePlayerStateView.onLazyModeProgressChange(coMediaMetadata.getDuration(), 0);
        }
    }

    private CoMusicConnection getCoMusicConnection() {
        return CoMusicConnection.getInstance(mContext);
    }
}
