/*
 * Base for screens that follow the music player. Each resume starts MusicService in the foreground
 * and binds to it. Once connected, it registers the state and progress callbacks under this
 * activity's class name and requests the current state. Callback events pass through
 * Utils.delayLoad with 0 delay before reaching onMusicChange and onProgressChange. Each pause
 * removes both callbacks and unbinds, so updates flow only between resume and pause.
 */
package com.ixlanex.brainmusic.base;

import android.content.ComponentName;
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
import com.ixlanex.brainmusic.R;

import java.util.List;

public abstract class MusicActivity extends BaseHandlerActivity {
    /**
     * Null until the first onServiceConnected; if a pause comes before that, the calls in onPause
     * throw inside their try blocks and the stack trace is printed.
     */
    public IMusicController musicController;
    /**
     * The runtime subclass name, passed with each add and remove call to the controller.
     */
    public String className = this.getClass().getName();
    /**
     * Incoming AIDL calls arrive on a binder thread; each state is handed on through
     * Utils.delayLoad with 0 ms before onMusicChange sees it.
     */
    private IMusicStateCallback callback = new IMusicStateCallback.Stub() {
        @Override
        public void callback(final PlayStateCurrent stateCurrent) throws RemoteException {
            Utils.delayLoad(0L, new Utils.OnDelayListener() {
                @Override
                public void onDelay() {
                    onMusicChange(stateCurrent);
                }
            });
        }
    };
    /**
     * Same path as callback, for progress updates to onProgressChange.
     */
    private IMusicProgressCallback progressCallback = new IMusicProgressCallback.Stub() {
        @Override
        public void callback(final MusicPlayProgress progress) throws RemoteException {
            Utils.delayLoad(0L, new Utils.OnDelayListener() {
                @Override
                public void onDelay() {
                    onProgressChange(progress);
                }
            });
        }
    };
    private ServiceConnection connectionMusic = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // asInterface wraps the binder, whether the service runs in this process or another.
            musicController = IMusicController.Stub.asInterface(service);
            try {
                musicController.addIMusicPlayState(callback, className);
                // The request follows addIMusicPlayState, so a state delivered through the
                // callback finds it already registered.
                musicController.requestIMusicPlayState();
                musicController.addIMusicPlayProgress(progressCallback, className);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    public abstract void onMusicChange(PlayStateCurrent stateCurrent);

    public abstract void onProgressChange(MusicPlayProgress progress);

    public abstract void onDownloadState(List<DownloadState> list);

    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = new Intent(this, MusicService.class);
        // The service is started, not only bound, so it keeps running after onPause unbinds;
        // startForegroundService is needed to start it this way on newer Android versions.
        ContextCompat.startForegroundService(this, intent);
        bindService(intent, connectionMusic, BIND_AUTO_CREATE);

    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            musicController.removeIMusicPlayState(callback, className);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each removal has its own try, so a failure in one does not skip the other or the unbind.
        try {
            musicController.removeIMusicPlayProgress(progressCallback, className);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // unbindService throws IllegalArgumentException when nothing is bound; the empty catch
        // absorbs it.
        try {
            unbindService(connectionMusic);
        } catch (Exception e) {
        }
    }

    /**
     * Theme hooks: customTheme returns true, and the normal and transparent light and dark style
     * ids come from the FenroRen styles.
     */
    protected boolean customTheme() {
        return true;
    }

    protected int darkTheme() {
        return R.style.FenroRenThemeDark;
    }

    protected int initTheme() {
        return R.style.FenroRenThemeLight;
    }

    protected int darkThemeTransparent() {
        return R.style.FenroRenThemeDark_Transparent;
    }

    protected int initThemeTransparent() {
        return R.style.FenroRenThemeLight_Transparent;
    }


}
