package com.priteza.libmusic.events;

/**
 * A brain play-list item has played its set time; duration is how long it played, in ms.
 */
public class BrainPlayListTimeCompleteEvent {
    private final long duration;

    public BrainPlayListTimeCompleteEvent(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }
}
