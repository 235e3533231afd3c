package com.ixlanex.brainmusic.model;

/**
 * Bus event: the dark mode was switched on or off.
 */
public class DarkModeEvent {

    private boolean darkMode;

    public DarkModeEvent(boolean darkMode) {
        this.darkMode = darkMode;
    }

    public boolean isDarkMode() {
        return darkMode;
    }
}
