package com.ixlanex.brainmusic.model;

import com.priteza.libmusic.model.PlayStateCurrent;

/**
 * Bus message with the player's current state; null when nothing plays.
 */
public class HomePlayStateEvent {
    private final PlayStateCurrent playStateCurrent;

    public HomePlayStateEvent(PlayStateCurrent playStateCurrent) {
        this.playStateCurrent = playStateCurrent;
    }

    public PlayStateCurrent getPlayStateCurrent() {
        return playStateCurrent;
    }
}
