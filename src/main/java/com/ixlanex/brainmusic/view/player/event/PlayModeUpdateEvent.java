/*
 * Empty class with no fields or methods, so any meaning lies in its type alone.
 */
package com.ixlanex.brainmusic.view.player.event;

public class PlayModeUpdateEvent {

}
