/*
 * Fieldless marker type; creating one needs just the default constructor.
 */
package com.ixlanex.brainmusic.model;

public class HMSCountDownResumeEvent {
}
