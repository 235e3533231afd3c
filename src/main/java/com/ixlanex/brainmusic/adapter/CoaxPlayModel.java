/*
 * Holds one CoaxStarInfo.StarInfoBean. The constructor and setter store the reference as given,
 * with no copy and no null check.
 */
package com.ixlanex.brainmusic.adapter;

import com.ixlanex.brainmusic.model.CoaxStarInfo;

public class CoaxPlayModel {
    private CoaxStarInfo.StarInfoBean infoBean;

    public CoaxPlayModel(CoaxStarInfo.StarInfoBean infoBean) {
        this.infoBean = infoBean;
    }

    public CoaxStarInfo.StarInfoBean getInfoBean() {
        return infoBean;
    }

    public void setInfoBean(CoaxStarInfo.StarInfoBean infoBean) {
        this.infoBean = infoBean;
    }

}
