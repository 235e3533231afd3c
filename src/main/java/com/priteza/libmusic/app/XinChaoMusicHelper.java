/*
 * Static holder of the binder link to MusicService, with thin wrappers around it. init must run
 * first. It configures FileDownloader, starts MusicService in the foreground and binds it.
 * musicController is assigned later, in onServiceConnected, so calls made before that see null.
 * The wrappers catch any Exception, which includes the NullPointerException from an unconnected
 * controller, and return false or do nothing. The class also stores a notification activity name
 * and title behind setters and getters.
 */
package com.priteza.libmusic.app;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.utils.ContextUtils;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.priteza.libmusic.connect.XinChaoDBProvider;
import com.priteza.libmusic.core.MusicService;
import com.priteza.libmusic.model.IMusicController;
import com.priteza.libmusic.model.IMusicProgressCallback;
import com.priteza.libmusic.model.IMusicStateCallback;
import com.ixlanex.brainmusic.utils.Base;

public class XinChaoMusicHelper {
    /**
     * Assigned only in onServiceConnected within this class; PlayAudioHelper also reads it
     * directly.
     */
    public static IMusicController musicController;
    //脑波推荐
    public static final int MUSIC_TYPE_BRAIN_RECOMMEND = 5;
    //脑波
    public static final int MUSIC_TYPE_BRAIN = 2;
    //人声
    public static final int MUSIC_TYPE_HUMAN = 4;
    //人声专辑
    public static final int MUSIC_TYPE_HUMAN_SPECIAL = 19;
    //电台
    public static final int MUSIC_TYPE_RADIO = 25;
    //哄睡
    public static final int MUSIC_TYPE_COAX = 29;

    private static Context mContext;
    private static Base base;
    private static ServiceConnection connectionMusic = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // asInterface wraps the IBinder in the AIDL proxy, or returns the local object when
            // the service runs in this process.
            musicController = IMusicController.Stub.asInterface(service);
        }
    };

    public static void init(Application application) {
        mContext = application.getApplicationContext();
        base = new Base();
        FileDownloader.setupOnApplicationOnCreate(application)
                .connectionCreator(new FileDownloadUrlConnection
                        .Creator(new FileDownloadUrlConnection.Configuration()
                        .connectTimeout(5000) // set connection timeout.
                        .readTimeout(20000) // set read timeout.
                ))
                .commit();

        Intent bindIntent = new Intent(mContext, MusicService.class);
        // Starting the service as well as binding it keeps it running after an unbind; the
        // foreground start lets it start while the app is in the background.
        ContextCompat.startForegroundService(mContext, bindIntent);
        // BIND_AUTO_CREATE creates the service if needed; the connection callback arrives later on
        // the main thread.
        mContext.bindService(bindIntent, connectionMusic, Context.BIND_AUTO_CREATE);
    }

    public static void initMusic() {
        // The lookup and cast sit outside the try block, so only failures of the playMusic call
        // are caught.
        XinChaoDBProvider xinChaoDBProvider = (XinChaoDBProvider) ARouter.getInstance().build("/service/braindb").navigation();
        // Plays the provider's default models only when it has some.
        if (!xinChaoDBProvider.isEmptyDefaultModel()) {
            try {
                musicController.playMusic(xinChaoDBProvider.getDefaultModel2AudioBeans());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 主动向服务请求播放状态回调
     */
    public static boolean forceRequestPlayStateCallback() {
        try {
            // True means only that the request reached the service; the state itself comes back
            // through registered state callbacks.
            musicController.requestIMusicPlayState();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 解除播放状态回调
     */
    public static boolean unbindPlayStateCallback(IMusicStateCallback callback, String tag) {
        try {
            musicController.removeIMusicPlayState(callback, tag);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * As with the other bind and unbind wrappers, true means only that the remote call returned
     * without an exception.
     */
    public static boolean bindPlayStateCallback(IMusicStateCallback callback, String tag) {
        try {
            musicController.addIMusicPlayState(callback, tag);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean unbindPlayProgressCallback(IMusicProgressCallback callback, String tag) {
        try {
            musicController.removeIMusicPlayProgress(callback, tag);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean bindPlayProgressCallback(IMusicProgressCallback callback, String tag) {
        try {
            musicController.addIMusicPlayProgress(callback, tag);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Whether the numbered player (1 to 3) of the mix plays now; false before the service connects.
     */
    public static boolean isPlayerPlaying1() {
        try {
            return musicController.getCurrentPlayState().isPlay1();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Fetches a fresh play state from the service on each call, like the other two player checks.
     */
    public static boolean isPlayerPlaying2() {
        try {
            return musicController.getCurrentPlayState().isPlay2();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isPlayerPlaying3() {
        try {
            return musicController.getCurrentPlayState().isPlay3();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Unlike PlayAudioHelper.pause, this catches every Exception, so it also does nothing when the
     * controller is still null.
     */
    public static void pauseAudio() {
        try {
            musicController.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void resumeAudio() {
        try {
            musicController.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the application from ContextUtils, not mContext, so it does not depend on init having
     * run.
     */
    public static Context getContext() {
        return ContextUtils.getApp().getApplicationContext();
    }

    /**
     * Null until init creates it.
     */
    public static Base getBase() {
        return base;
    }

    /**
     * Both stay null until their setters are called; this class only stores and returns them.
     */
    private static String NOTIFICATION_INTENT_ACTIVITY_NAME;
    private static String NOTIFICATION_TITLE;

    public static void setNotificationIntentActivityName(String name) {
        NOTIFICATION_INTENT_ACTIVITY_NAME = name;
    }

    public static String getNotificationIntentActivityName() {
        return NOTIFICATION_INTENT_ACTIVITY_NAME;
    }

    public static String getNotificationTitle() {
        return NOTIFICATION_TITLE;
    }

    public static void setNotificationTitle(String title) {
        NOTIFICATION_TITLE = title;
    }
}
