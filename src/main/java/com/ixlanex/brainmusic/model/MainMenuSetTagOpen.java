package com.ixlanex.brainmusic.model;

/**
 * Bus message switching the bottom menu's tags open or closed.
 */
public class MainMenuSetTagOpen {
    private final boolean open;

    public MainMenuSetTagOpen(boolean open) {
        this.open = open;
    }

    public boolean isOpen() {
        return open;
    }
}
