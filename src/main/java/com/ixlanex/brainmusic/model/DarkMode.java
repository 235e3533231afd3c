package com.ixlanex.brainmusic.model;

/**
 * Bus event of a theme switch: the screens repaint in the dark or light theme.
 */
public class DarkMode {

    private final boolean darkMode;

    public DarkMode(boolean darkMode) {
        this.darkMode = darkMode;
    }

    public boolean isDarkMode() {
        return darkMode;
    }
}
