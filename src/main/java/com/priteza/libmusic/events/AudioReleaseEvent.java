package com.priteza.libmusic.events;

/**
 * Posted on OttoChildProcess by the music service process; carries no data.
 */
public class AudioReleaseEvent {
}
