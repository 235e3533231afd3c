/*
 * Starts and binds the old music service whenever the fragment resumes, and once it is bound
 * registers state and progress callbacks whose reports reach the overridable hooks onMusicChange
 * and onProgressChange. It also listens to the newer player through CoMusicServiceConnection and
 * merges that player's separate metadata and state events into updatePlayerView. onPause undoes
 * all of it through onHide, so registrations last only while the fragment is resumed. The
 * callbacks and the ServiceConnection are fields, so the same instances are both added and
 * removed.
 */
package com.ixlanex.brainmusic.base;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.core.content.ContextCompat;

import com.priteza.fenroren.library.utils.Utils;
import com.priteza.libmusic.core.MusicService;
import com.priteza.libmusic.model.DownloadState;
import com.priteza.libmusic.model.IMusicController;
import com.priteza.libmusic.model.IMusicProgressCallback;
import com.priteza.libmusic.model.IMusicStateCallback;
import com.priteza.libmusic.model.MusicPlayProgress;
import com.priteza.libmusic.model.PlayStateCurrent;
import com.zentador.libcomusic.common.CoMusicServiceConnection;
import com.zentador.libcomusic.media.MediaMetadata;
import com.zentador.libcomusic.media.PlaybackCallback;
import com.zentador.libcomusic.media.PlaybackState;

import java.util.List;

public abstract class MusicFragment extends BaseHandlerFragment {

    /**
     * Null until onServiceConnected runs. Calls on it in onHide sit inside try blocks, so a pause
     * that comes before binding finishes only logs the failure.
     */
    public IMusicController musicController;
    /**
     * Key passed with every add and remove call next to the callback; it is the runtime subclass
     * name.
     */
    public String className = getClass().getName();
    /**
     * Each report goes to Utils.delayLoad with zero delay, and that callback runs the hook, rather
     * than the binder method calling it directly.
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
    public void onResume() {
        super.onResume();
        Context context=getContext();
        Intent intent = new Intent(context, MusicService.class);
        ContextCompat.startForegroundService(context,intent);
        // Binding happens on every resume and unbinding on every pause. startForegroundService
        // runs first, so the service is also started and not only bound.
        getActivity().bindService(intent, connectionMusic, Context.BIND_AUTO_CREATE);
        // The player of the newer pages reports through updatePlayerView while resumed (once
        // the application has set up its connection).
        if (CoMusicServiceConnection.getInstance() != null) {
            CoMusicServiceConnection.getInstance().addListener(playbackCallback);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        onHide();
    }

    /**
     * Each removal step has its own try, so one failure, such as musicController still being null,
     * does not skip the later steps.
     */
    private void onHide() {
        if (CoMusicServiceConnection.getInstance() != null) {
            CoMusicServiceConnection.getInstance().removeListener(playbackCallback);
        }
        try {
            musicController.removeIMusicPlayState(callback,className);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            musicController.removeIMusicPlayProgress(progressCallback,className);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Unbinding a connection that is not bound throws; that exception is swallowed here
            // without logging.
            getActivity().unbindService(connectionMusic);
        } catch (Exception e) {
        }
    }

    private ServiceConnection connectionMusic = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The state callback is registered before requestIMusicPlayState, so whatever that
            // request produces can reach a callback that is already listening.
            musicController = IMusicController.Stub.asInterface(service);
            try {
                musicController.addIMusicPlayState(callback,className);
                musicController.requestIMusicPlayState();
                musicController.addIMusicPlayProgress(progressCallback,className);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };


    /**
     * The hooks of the old music service; a page that follows only the newer player
     * (updatePlayerView) leaves them empty.
     */
    public void onProgressChange(MusicPlayProgress progress) {
    }

    public void onMusicChange(PlayStateCurrent playState) {
    }

    public void onDownloadState(List<DownloadState> state) {
    }

    /**
     * Last metadata and state seen from the newer player; both start null, so the first event
     * passes null for the half it does not carry.
     */
    private MediaMetadata mMediaMetadata;
    private PlaybackState mPlaybackState;

    /**
     * The newer player's latest track and state (each callback brings one of them; the other is
     * the last one seen). Overrides should call super to keep both cached.
     */
    public void updatePlayerView(MediaMetadata mediaMetadata, PlaybackState playbackState) {
        mMediaMetadata = mediaMetadata;
        mPlaybackState = playbackState;
    }

    /**
     * Each event carries one half, and the cached field supplies the other. Example: metadata M1
     * arrives, then state S2 arrives, so the second call is updatePlayerView(M1, S2).
     */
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
}
