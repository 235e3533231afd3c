package com.ixlanex.brainmusic.ui.activity;

/**
 * Declares no fields or methods.
 */
public class SleepRadioInfoFragment {
}
