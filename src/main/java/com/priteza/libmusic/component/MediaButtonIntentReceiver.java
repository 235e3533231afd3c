package com.priteza.libmusic.component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.priteza.libmusic.core.AudioController;

/**
 * The media-button receiver that AudioFocusManager registers with AudioManager (before media
 * sessions): a key-up of play/pause or the headset hook toggles the player, next and previous
 * move in the queue, as the session callback in AudioFocusManager does.
 */
public class MediaButtonIntentReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
            return;
        }
        KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        if (event == null || event.getAction() != KeyEvent.ACTION_UP) {
            return;
        }
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_HEADSETHOOK:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_MEDIA_PLAY:
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                AudioController.getInstance().mediaButtonPlay(false);
                break;
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                AudioController.getInstance().previous();
                break;
            case KeyEvent.KEYCODE_MEDIA_NEXT:
                AudioController.getInstance().next();
                break;
            default:
                break;
        }
    }
}
