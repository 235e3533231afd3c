package com.ixlanex.brainmusic.model;

/**
 * One entry of the home page's fixed top row; type picks the icon and the action.
 */
public class HomeTopMenuItem {
    private String text;
    private int type;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
