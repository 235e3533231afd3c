package com.priteza.libmusic.events;

import com.priteza.libmusic.core.AudioController;

/**
 * Posted when the play mode of the queue changes.
 */
public class AudioPlayModeEvent {
    private final AudioController.PlayMode playMode;

    public AudioPlayModeEvent(AudioController.PlayMode playMode) {
        this.playMode = playMode;
    }

    public AudioController.PlayMode getPlayMode() {
        return playMode;
    }
}
