/*
 * Carries no data, so receivers can tell it apart only by its type.
 */
package com.ixlanex.brainmusic.model;

public class HMSCountDownRemoveEvent {
}
