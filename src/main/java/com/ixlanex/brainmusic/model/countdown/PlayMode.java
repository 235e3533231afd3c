package com.ixlanex.brainmusic.model.countdown;

/**
 * One play-mode choice of the count-down dialog: the mode number the music service uses, its icon
 * font glyph and its name.
 */
public class PlayMode {
    private int mode;
    private String icon;
    private String name;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
