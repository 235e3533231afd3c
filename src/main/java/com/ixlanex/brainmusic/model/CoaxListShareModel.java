package com.ixlanex.brainmusic.model;

/**
 * Bus event: share the card of this idol.
 */
public class CoaxListShareModel {

    private CoaxStarInfo.StarInfoBean starInfo;

    public CoaxListShareModel(CoaxStarInfo.StarInfoBean starInfo) {
        this.starInfo = starInfo;
    }

    public CoaxStarInfo.StarInfoBean getStarInfo() {
        return starInfo;
    }
}
