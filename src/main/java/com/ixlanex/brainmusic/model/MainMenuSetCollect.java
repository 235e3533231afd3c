/*
 * Carries one boolean collect flag, set at construction and changeable later through setCollect.
 */
package com.ixlanex.brainmusic.model;

public class MainMenuSetCollect {
    private boolean collect;

    public MainMenuSetCollect(boolean collect) {
        this.collect = collect;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }
}
