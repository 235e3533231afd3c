/*
 * An event that carries a list of star-info beans; the constructor and setter store the caller's
 * list reference rather than a copy, so later edits to that list show through getList.
 */
package com.ixlanex.brainmusic.model.event;

import com.ixlanex.brainmusic.model.CoaxStarInfo;

import java.util.List;

public class CoaxListUpdateEvent {
    private List<CoaxStarInfo.StarInfoBean> list;

    public CoaxListUpdateEvent(List<CoaxStarInfo.StarInfoBean> list) {
        this.list = list;
    }

    public List<CoaxStarInfo.StarInfoBean> getList() {
        return list;
    }

    public void setList(List<CoaxStarInfo.StarInfoBean> list) {
        this.list = list;
    }
}
