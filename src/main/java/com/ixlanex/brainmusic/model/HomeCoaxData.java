package com.ixlanex.brainmusic.model;

import java.util.List;

/**
 * Bus message carrying the home page's sleep-star list to the coax card.
 */
public class HomeCoaxData {
    private List<CoaxStarInfo.StarInfoBean> data;

    public HomeCoaxData(List<CoaxStarInfo.StarInfoBean> data) {
        this.data = data;
    }

    public List<CoaxStarInfo.StarInfoBean> getData() {
        return data;
    }
}
