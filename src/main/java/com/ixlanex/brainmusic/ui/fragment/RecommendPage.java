package com.ixlanex.brainmusic.ui.fragment;

/**
 * Bus event for the recommend list: the position of the tag to open.
 */
public class RecommendPage {
    private int page;

    public RecommendPage(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }
}
