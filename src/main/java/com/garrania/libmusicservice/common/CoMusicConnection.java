/*
 * Process-wide client of the music service: it binds to the service through a MediaBrowserCompat
 * and builds a MediaControllerCompat once connected. It mirrors the session's playback state and
 * metadata into plain bean objects that listeners receive and getters return. Commands go out
 * through CoMediaControls, which drop them silently while no transport controls exist. A countdown
 * posts a delayed message to a main-thread Handler that pauses playback when it fires. Controls
 * have no effect until connect has succeeded, and disConnect clears the cached state and detaches
 * the controller callback.
 */
package com.garrania.libmusicservice.common;

import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.lifecycle.MutableLiveData;

import com.garrania.libmusicservice.bean.CoMediaItem;
import com.garrania.libmusicservice.bean.CoMediaMetadata;
import com.garrania.libmusicservice.bean.CoPlaybackState;
import com.garrania.libmusicservice.bean.CountDownData;
import com.garrania.libmusicservice.service.CoMusiceService;

import java.util.ArrayList;
import java.util.List;

public class CoMusicConnection {
    private static CoMusicConnection sInstance;
    /**
     * Sentinels returned by the getters before any session update arrives, and restored by
     * disConnect.
     */
    private final CoPlaybackState EMPTY_PLAYBACK_STATE = new CoPlaybackState(PlaybackStateCompat.STATE_NONE, 0, 0, 0);
    private final CoMediaMetadata NOTHING_PLAYING = new CoMediaMetadata(0, 0, null, 0, null);

    private final MediaBrowserCompat mediaBrowser;
    private final MediaBrowserConnectionCallback mediaBrowserConnectionCallback;

    private MediaControllerCompat mediaController;
    private MediaControllerCompat.TransportControls transportControls;
    private MediaControllerCallback mediaControllerCallback;

    private CoPlaybackState coPlaybackState = EMPTY_PLAYBACK_STATE;
    private CoMediaMetadata coMediaMetadata = NOTHING_PLAYING;
    /**
     * Zero duration means no countdown is running.
     */
    private CountDownData countDownData = new CountDownData(0,0);

    /**
     * Listeners are notified in registration order; duplicates are kept and each copy is called.
     */
    private List<Callback> callbackList = new ArrayList<>();

    /**
     * Written with postValue, so each value lands on the main thread later rather than
     * immediately.
     */
    private MutableLiveData<Boolean> isConnected = new MutableLiveData<>();

    private static final int MSG_COUNTDOWN_FINISH = 67;

    /**
     * Bound to the main looper, so the countdown message is handled on the main thread whichever
     * thread scheduled it.
     */
    private Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_COUNTDOWN_FINISH) {
                if (transportControls != null) {
                    transportControls.pause();
                }
                // Resets the countdown to zero duration and tells listeners the timer has ended.
                countdownchange(new CountDownData(System.currentTimeMillis(),0));
            }
        }
    };

    private CoMusicConnection(Context context){
        isConnected.postValue(false);
        mediaBrowserConnectionCallback = new MediaBrowserConnectionCallback(context);
        ComponentName componentName = new ComponentName(context, CoMusiceService.class);
        mediaBrowser = new MediaBrowserCompat(context,componentName, mediaBrowserConnectionCallback,null);
    }

    /**
     * Keeps the application context so the singleton does not hold an activity; later calls ignore
     * the context passed in.
     */
    public static CoMusicConnection getInstance(Context context){
        if(sInstance == null){
            sInstance = new CoMusicConnection(context.getApplicationContext());
        }
        return sInstance;
    }

    public void connect(){
        mediaBrowser.connect();
    }

    /**
     * Cached state is reset first so the getters report nothing playing at once; the controller
     * callback is detached before the browser disconnects.
     */
    public void disConnect(){
        coPlaybackState = EMPTY_PLAYBACK_STATE;
        coMediaMetadata = NOTHING_PLAYING;
        unregisterControllerCallback();
        mediaBrowser.disconnect();
    }

    /**
     * Detaches the listener from the current controller when both exist, and always clears the
     * field so a repeated call does nothing.
     */
    private void unregisterControllerCallback() {
        if (mediaController != null && mediaControllerCallback != null) {
            mediaController.unregisterCallback(mediaControllerCallback);
        }
        mediaControllerCallback = null;
    }

    public CoPlaybackState getPlaybackState(){
        return coPlaybackState;
    }

    public CoMediaMetadata getMetadata(){
        return coMediaMetadata;
    }

    public CountDownData getCounDownData(){
        return countDownData;
    }

    class MediaBrowserConnectionCallback extends MediaBrowserCompat.ConnectionCallback {
        Context context;

        MediaBrowserConnectionCallback(Context context) {
            this.context = context;
        }

        @Override
        public void onConnected() {
            super.onConnected();
            // A reconnect would otherwise leave the previous controller's callback registered and
            // deliver duplicate updates.
            unregisterControllerCallback();
            // The session token is only available after connecting, so the controller and
            // transport controls are built here.
            mediaController = new MediaControllerCompat(context,mediaBrowser.getSessionToken());
            transportControls = mediaController.getTransportControls();
            mediaControllerCallback = new MediaControllerCallback();
            mediaController.registerCallback(mediaControllerCallback);
            isConnected.postValue(true);
        }

        @Override
        public void onConnectionSuspended() {
            super.onConnectionSuspended();
            isConnected.postValue(false);
        }

        @Override
        public void onConnectionFailed() {
            super.onConnectionFailed();
            isConnected.postValue(false);
        }
    }

    class MediaControllerCallback extends MediaControllerCompat.Callback {
        public MediaControllerCallback() {
            super();
        }

        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            // Copies the compat state into the bean, then pushes that same instance to every
            // listener.
            coPlaybackState = new CoPlaybackState(state.getState(),state.getPosition(),state.getLastPositionUpdateTime(),state.getActions());
            for (Callback callback: callbackList) {
                callback.onPlaybackStateChanged(coPlaybackState);
            }
        }

        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            // A null update leaves the previous metadata in place.
            if (metadata == null) {
               return;
            }
            CharSequence  title = metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE);
            long duration = metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION);
            // Type, id and extra id come from custom keys in the metadata bundle; missing long
            // keys read as 0, and the type is narrowed to int.
            long mediaTypeVal = metadata.getBundle().getLong("mediaType");

            long mediaId = metadata.getBundle().getLong("mediaId");
            String extraId = metadata.getBundle().getString("extraId");
            coMediaMetadata = new CoMediaMetadata(mediaId,(int) mediaTypeVal,title,duration,extraId);

            for (Callback callback: callbackList) {
                callback.onMetadataChanged(coMediaMetadata);
            }
        }

    }

    /**
     * Returns a fresh wrapper on each call; all wrappers share this connection's transport
     * controls and countdown state.
     */
    public CoMediaControls getControls(){
        return new CoMediaControls();
    }

    public class CoMediaControls {
        /**
         * Sends the id as a decimal string, with the whole item serialized in the bundle under
         * comediaitem; does nothing before connection.
         */
        public void prepare(CoMediaItem coMediaItem) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("comediaitem", coMediaItem);
            if (transportControls != null) {
                transportControls.prepareFromMediaId(Long.toString(coMediaItem.mediaId), bundle);
            }
        }

        public void play(CoMediaItem coMediaItem) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("comediaitem", coMediaItem);
            if (transportControls != null) {
                transportControls.playFromMediaId(Long.toString(coMediaItem.mediaId), bundle);
            }
        }

        public void prepare() {
            if (transportControls != null) {
                transportControls.prepare();
            }
        }

        public void play() {
            if (transportControls != null) {
                transportControls.play();
            }
        }

        public void pause() {
            if (transportControls != null) {
                transportControls.pause();
            }
        }

        /**
         * A positive time starts or replaces the countdown: countDown(60000) records now with
         * 60000 ms and schedules the pause one minute later. Zero or a negative value cancels any
         * pending pause and records zero duration.
         */
        public void countDown(long countdownTime) {
            if (countdownTime > 0) {
                countDownData = new CountDownData(System.currentTimeMillis(),countdownTime);
                // drop any earlier timer so only the latest one pauses playback
                handler.removeMessages(MSG_COUNTDOWN_FINISH);
                handler.sendEmptyMessageDelayed(MSG_COUNTDOWN_FINISH,countdownTime);
            }else {
                countDownData = new CountDownData(System.currentTimeMillis(),0);
                handler.removeMessages(MSG_COUNTDOWN_FINISH);
            }
            // Listeners hear about both starts and cancellations.
            countdownchange(countDownData);
        }

    }

    /**
     * Stores the new countdown data and notifies each listener; used both by countDown and when
     * the timer fires.
     */
    private void countdownchange(CountDownData countDownData1) {
        countDownData = countDownData1;
        for (Callback callback: callbackList) {
            callback.onCountDownChanged(countDownData);
        }
    }

    /**
     * No duplicate check; removeCallback drops one occurrence per call.
     */
    public void registerCallback(Callback callback){
        callbackList.add(callback);
    }

    public void removeCallback(Callback callback){
        callbackList.remove(callback);
    }

    public interface Callback {
        /**
         * Called when the session's playback state changes.
         *
         * @param state The new playback state of the session
         */
        void onPlaybackStateChanged(CoPlaybackState state);

        /**
         * Called when the session's metadata changes.
         *
         * @param coMediaMetadata The current metadata for the session.
         * @see MediaMetadataCompat
         */
        void onMetadataChanged(CoMediaMetadata coMediaMetadata);

        /**
         * Fires when a countdown starts, is cancelled or ends, with duration 0 for the last two.
         */
        void onCountDownChanged(CountDownData data);
    }


}
