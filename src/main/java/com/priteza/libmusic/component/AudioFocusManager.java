/*
 * Requests music-stream audio focus when constructed, hands focus changes to an
 * AudioFocusListener, and turns headset and Bluetooth media keys into AudioController calls. The
 * constructor also registers a headset-plug receiver and a Bluetooth receiver, and these stay
 * registered until unbindReceiver is called. When focus is granted, API 21 and later get a new
 * MediaSessionCompat, while older versions register the MediaButtonIntentReceiver component.
 * abandonAudioFocus releases focus and that media-button hookup but leaves both receivers in
 * place. The Bluetooth receiver and the outer class share isAclConnected to decide when every kind
 * of playback must be stopped.
 */
package com.priteza.libmusic.component;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.KeyEvent;

import com.priteza.audition.AuditionManager;
import com.priteza.libmusic.core.AudioController;

public class AudioFocusManager implements AudioManager.OnAudioFocusChangeListener {

    private static final String TAG = AudioFocusManager.class.getSimpleName();

    private AudioFocusListener mAudioFocusListener;
    private Context context;
    /**
     * Static, so a single receiver object is shared by every instance. On any headset-plug
     * broadcast it calls the AudioController singleton directly, not this instance's
     * onHeadPhoneChange, and does not read the plug state from the intent.
     */
    public static BroadcastReceiver mNoisyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            AudioController.getInstance().onHeadPhoneChange();
        }
    };

    private MediaSessionCompat session;
    /**
     * Null until initBlueBoothReceiver runs in the constructor, and unbindReceiver passes it to
     * the context.
     */
    private BluetoothMonitorReceiver bleListenerReceiver = null;
    private AudioManager audioManager;
    private ComponentName mComponentName;
    /**
     * Set to true by a headset-hook key-up and to false by a play/pause key-up.
     */
    private boolean isClickHeadestHook = false;
    /**
     * True between an ACL connect and the next ACL disconnect or adapter-off. Turning the adapter
     * off stops music only while this is set, but an ACL disconnect stops music every time.
     */
    private boolean isAclConnected = false;

    /**
     * audioManager and mComponentName must be assigned before requestAudioFocus, because it uses
     * both of them. Each construction registers two receivers, so each instance needs its own
     * unbindReceiver call.
     */
    public AudioFocusManager(Context context, AudioFocusListener mAudioFocusListener) {
        this.context = context;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        mComponentName = new ComponentName(context.getPackageName(), MediaButtonIntentReceiver.class.getName());
        this.mAudioFocusListener = mAudioFocusListener;
        requestAudioFocus();
        initNoisyReceiver();
        initBlueBoothReceiver();
    }

    /**
     * Returns true only for AUDIOFOCUS_REQUEST_GRANTED, and media buttons are hooked up only in
     * that case. A failed request returns false and registers nothing.
     */
    public boolean requestAudioFocus() {
        int result = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                setMediaButtonEvent();
            } else {
                audioManager.registerMediaButtonEventReceiver(mComponentName);
            }
            return true;
        }
        return false;
    }

    public class BluetoothMonitorReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // Defaults to 0 when the extra is missing. Only STATE_OFF continues, so for
                    // example STATE_TURNING_OFF or STATE_ON returns at once.
                    int stateChange = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    if (stateChange != BluetoothAdapter.STATE_OFF) {
                        return;
                    }
                    if (isAclConnected) {
                        isAclConnected = false;
                        stopAllTypeMusic(context);
                    }
                    break;
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                    isAclConnected = false;
                    stopAllTypeMusic(context);
                    break;
                case BluetoothDevice.ACTION_ACL_CONNECTED:
                    isAclConnected = true;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Undoes only what requestAudioFocus set up. The headset and Bluetooth receivers still need
     * unbindReceiver.
     */
    public void abandonAudioFocus() {
        audioManager.abandonAudioFocus(this);
        unRegisterMediaButton();
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Other values, such as AUDIOFOCUS_GAIN_TRANSIENT, match no case and are ignored. With a
        // null listener every change is dropped.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN://获得焦点  1
                if (mAudioFocusListener != null) {
                    mAudioFocusListener.audioFocusGrant();
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS://失去焦点  -1
                if (mAudioFocusListener != null) {
                    mAudioFocusListener.audioFocusLoss();
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT://短暂失去焦点    -2
                if (mAudioFocusListener != null) {
                    mAudioFocusListener.audioFocusLossTransient();
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK://瞬间失去焦点     -3
                if (mAudioFocusListener != null) {
                    mAudioFocusListener.audioFocusLossDuck();
                }
                break;
        }
    }

    private void initNoisyReceiver() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        // Passing a permission means only broadcasters that hold it can reach the receiver. The
        // null handler runs onReceive on the main thread.
        context.registerReceiver(mNoisyReceiver, filter, "com.ixlanex.brainmusic.permission.receiver", null);
    }

    private void initBlueBoothReceiver() {
        bleListenerReceiver = new BluetoothMonitorReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        context.registerReceiver(bleListenerReceiver, filter);
    }

    /**
     * Unregisters both the headset and the Bluetooth receiver.
     */
    public void unbindReceiver() {
        // The platform throws IllegalArgumentException if either receiver is not registered, so a
        // second call fails.
        context.unregisterReceiver(mNoisyReceiver);
        context.unregisterReceiver(bleListenerReceiver);
    }

    public void onHeadPhoneChange() {
        // Pauses only when no wired headset is reported, so plugging a headset in leaves playback
        // running.
        if (!audioManager.isWiredHeadsetOn()) {
            AudioController.getInstance().pause();
        }
    }

    /**
     * Builds a new session each time focus is granted, after releasing the one before.
     */
    private void setMediaButtonEvent() {
        // Releases any earlier session before making a new one, so repeated focus grants never
        // leave two active sessions.
        unRegisterMediaButton();
        session = new MediaSessionCompat(context, "tag");
        session.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS);
        session.setCallback(new MediaSessionCompat.Callback() {

            @Override
            public void onCommand(String command, Bundle extras, ResultReceiver cb) {
                super.onCommand(command, extras, cb);
            }

            @Override
            public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
                // Only key-up events are acted on, so one press, which sends both a down and an up
                // event, triggers one action.
                if (Intent.ACTION_MEDIA_BUTTON.equals(mediaButtonEvent.getAction())) {
                    KeyEvent event = mediaButtonEvent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                    if (event != null && event.getAction() == KeyEvent.ACTION_UP) {
                        int keyCode = event.getKeyCode();
                        switch (keyCode) {
                            case KeyEvent.KEYCODE_HEADSETHOOK:
                                isClickHeadestHook = true;   // 耳机 单击
                                break;
                            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                                isClickHeadestHook = false;
                                break;
                            case KeyEvent.KEYCODE_MEDIA_PLAY:
                            // Play and pause make the same mediaButtonPlay(false) call, so the
                            // controller decides the result from its own state.
                            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                                AudioController.getInstance().mediaButtonPlay(false);
                                break;
                            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                                AudioController.getInstance().previous();
                                break;
                            case KeyEvent.KEYCODE_MEDIA_NEXT:
                                AudioController.getInstance().next();
                                break;
                        }
                    }
                }
                // Calling super keeps the base class's own handling of the key after the switch
                // above has run.
                return super.onMediaButtonEvent(mediaButtonEvent);
            }

            @Override
            public void onPlay() {
                super.onPlay();
                AudioController.getInstance().mediaButtonPlay(false);
            }

            @Override
            public void onPause() {
                super.onPause();
                AudioController.getInstance().mediaButtonPlay(false);
            }

            @Override
            public void onSkipToNext() {
                super.onSkipToNext();
                AudioController.getInstance().next();
            }

            @Override
            public void onSkipToPrevious() {
                super.onSkipToPrevious();
                AudioController.getInstance().previous();
            }
        });


        // Starts out paused at position 0 with speed 0 and with play/pause as the only advertised
        // action.
        PlaybackStateCompat state = new PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY_PAUSE)
                .setState(PlaybackStateCompat.STATE_PAUSED, 0, 0, 0)
                .build();
        session.setPlaybackState(state);

        // Replaces the flags set earlier, adding transport controls to media-button handling.
        session.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        // Activated last, after the callback and playback state are in place, so the first event
        // already finds them.
        session.setActive(true);
    }

    private void unRegisterMediaButton() {
        // The non-short-circuit | evaluates both null checks, and the method returns if either one
        // is null.
        if ((audioManager == null) | (mComponentName == null)) {
            return;
        }
        audioManager.unregisterMediaButtonEventReceiver(mComponentName);
        // The session is non-null only after a grant on API 21 or later. It is cleared afterwards,
        // so repeated calls do nothing.
        if (session != null) {
            session.setCallback(null);
            session.setActive(false);
            session.release();
            session = null;
        }
    }

    /**
     * Pauses both in-process players, then starts two services by explicit class name, each with
     * its own stop action, so that playback in those services also stops.
     */
    private void stopAllTypeMusic(Context context) {
        AudioController.getInstance().pause();
        AuditionManager.getInstance().pause();
        Intent alarmRingService = new Intent();
        alarmRingService.setClassName(context, "com.ixlanex.brainmusic.service.AlarmService");
        alarmRingService.setAction("action.stop.all.play.music");
        context.startService(alarmRingService);
        Intent intent = new Intent();
        intent.setClassName(context, "com.ixlanex.brainmusic.service.AlarmMusicService");
        intent.setAction("com.fenroren.action.alarmservice.stop");
        context.startService(intent);
    }

    /**
     *音频焦点监听
     */
    public interface AudioFocusListener {
        /**
         * Called for AUDIOFOCUS_GAIN. The next three methods map in order to LOSS, LOSS_TRANSIENT
         * and LOSS_TRANSIENT_CAN_DUCK.
         */
        void audioFocusGrant();

        void audioFocusLoss();

        void audioFocusLossTransient();

        void audioFocusLossDuck();
    }
}
