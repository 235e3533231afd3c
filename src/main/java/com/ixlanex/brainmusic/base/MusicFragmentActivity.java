/*
 * Receives the old music service's state and progress through XinChaoMusicHelper.musicController,
 * and the newer player's metadata and state through CoMusicServiceConnection. onShow registers the
 * old-service callbacks and onHide removes them. By default this follows onResume and onPause; a
 * subclass that returns true from isAlwaysCallback keeps them from onCreate until finish. The
 * newer-player listener follows onStart and onStop, and it merges single-half events into
 * updatePlayerView.
 */
package com.ixlanex.brainmusic.base;

import android.os.Bundle;
import android.os.RemoteException;

import com.priteza.fenroren.library.utils.Utils;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.priteza.libmusic.model.DownloadState;
import com.priteza.libmusic.model.IMusicProgressCallback;
import com.priteza.libmusic.model.IMusicStateCallback;
import com.priteza.libmusic.model.MusicPlayProgress;
import com.priteza.libmusic.model.PlayStateCurrent;
import com.zentador.libcomusic.common.CoMusicServiceConnection;
import com.zentador.libcomusic.media.MediaMetadata;
import com.zentador.libcomusic.media.PlaybackCallback;
import com.zentador.libcomusic.media.PlaybackState;

import java.util.List;

public abstract class MusicFragmentActivity extends BaseHandlerFragmentActivity {

    /**
     * Registration key for add and remove calls. With needResetClassName the current time in
     * milliseconds is appended in onCreate, so two live instances of one class use different keys.
     */
    public String className = getClass().getName();
    /**
     * Reports are handed to Utils.delayLoad with zero delay instead of running the hook inside the
     * binder method.
     */
    private IMusicStateCallback callback = new IMusicStateCallback.Stub() {
        @Override
        public void callback(final PlayStateCurrent state) throws RemoteException {
            Utils.delayLoad(0, new Utils.OnDelayListener() {
                @Override
                public void onDelay() {
                    onMusicChange(state);
                }
            });
        }
    };

    private IMusicProgressCallback progressCallback = new IMusicProgressCallback.Stub() {
        @Override
        public void callback(final MusicPlayProgress state) throws RemoteException {
            Utils.delayLoad(0, new Utils.OnDelayListener() {
                @Override
                public void onDelay() {
                    onProgressChange(state);
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onShow, so the key is final before the first registration, and later
        // removals send the same key.
        if (needResetClassName()) {
            className += System.currentTimeMillis();
        }
        // With isAlwaysCallback, callbacks stay registered from creation until finish, including
        // while paused.
        if (isAlwaysCallback()) {
            onShow();
        }
    }

    @Override
    public void onBackPressed() {
        if (isAlwaysCallback()) {
            // super.onBackPressed may then reach finish(), which calls onHide again. Each repeated
            // removal is guarded by its own try. A back that leaves the activity open (a fragment
            // popped) registers the callbacks again.
            onHide();
        }
        super.onBackPressed();
        if (isAlwaysCallback() && !isFinishing()) {
            onShow();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Only in the default mode do resume and pause drive registration; otherwise onCreate,
        // onBackPressed and finish drive it.
        if (!isAlwaysCallback()) {
            onShow();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!isAlwaysCallback()) {
            onHide();
        }
    }


    @Override
    public void finish() {
        // Runs in both modes. In the default mode it repeats a removal that onPause performs, and
        // each removal catches its own exception.
        onHide();
        super.finish();
    }

    /**
     * All three calls share one try, so if one throws the later ones are skipped. Order: state
     * callback, then the current-state request, then the progress callback.
     */
    private void onShow() {
        try {
            XinChaoMusicHelper.musicController.addIMusicPlayState(callback, className);
            XinChaoMusicHelper.musicController.requestIMusicPlayState();
            XinChaoMusicHelper.musicController.addIMusicPlayProgress(progressCallback, className);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Two separate tries, so the progress removal still runs when the state removal fails.
     */
    public void onHide() {
        try {
            XinChaoMusicHelper.musicController.removeIMusicPlayState(callback, className);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            XinChaoMusicHelper.musicController.removeIMusicPlayProgress(progressCallback, className);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Read in onCreate, onBackPressed, onResume and onPause, so an override must return the same
     * value every time or adds and removals stop pairing up.
     */
    public boolean isAlwaysCallback() {
        return false;
    }

    /**
     * Read only in onCreate.
     */
    public boolean needResetClassName() {
        return false;
    }

    public void onProgressChange(MusicPlayProgress progress) {
    }

    public void onMusicChange(PlayStateCurrent playState) {
    }

    public void onDownloadState(List<DownloadState> state) {
    }

    // The newer engine (CoMusicServiceConnection), as commonlib's BaseMusicActivity follows it: its
    // now-playing and state reach updatePlayerView between onStart and onStop.
    private MediaMetadata mMediaMetadata;
    private PlaybackState mPlaybackState;
    private final PlaybackCallback playbackCallback = new PlaybackCallback() {
        @Override
        public void onPlaybackStateChanged(PlaybackState state) {
            updatePlayerView(mMediaMetadata, state);
        }

        @Override
        public void onMetadataChanged(MediaMetadata metadata) {
            updatePlayerView(metadata, mPlaybackState);
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        // Unlike MusicFragment, getInstance() has no null check here, so the connection must exist
        // before any such activity starts.
        CoMusicServiceConnection.getInstance().addListener(playbackCallback);
    }

    @Override
    protected void onStop() {
        super.onStop();
        CoMusicServiceConnection.getInstance().removeListener(playbackCallback);
    }

    /** Overrides call super: the callbacks pass on the half they do not carry from here. */
    public void updatePlayerView(MediaMetadata mediaMetadata, PlaybackState playbackState) {
        mMediaMetadata = mediaMetadata;
        mPlaybackState = playbackState;
    }

    /**
     * Reads the current now-playing item and state straight from the connection instead of waiting
     * for an event, and replaces both cached halves.
     */
    public void refreshPlayerView() {
        updatePlayerView(CoMusicServiceConnection.getInstance().getNowPlaying(), CoMusicServiceConnection.getInstance().getPlaybackState());
    }
}
