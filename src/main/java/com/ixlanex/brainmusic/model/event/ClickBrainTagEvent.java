/*
 * Carries a BrainTagModel together with the boolean isBrainMainList. Both are set in the
 * constructor and can be replaced through setters.
 */
package com.ixlanex.brainmusic.model.event;

import com.ixlanex.brainmusic.model.BrainTagModel;

public class ClickBrainTagEvent {

    private BrainTagModel tagModel;
    private boolean isBrainMainList;//是否是首页
    /**
     * This is the only constructor, so the tag and the flag must both be given when the event is
     * created. The tag is stored as passed.
     */
    public ClickBrainTagEvent(BrainTagModel tagModel, boolean isBrainMainList) {
        this.tagModel = tagModel;
        this.isBrainMainList = isBrainMainList;
    }

    public BrainTagModel getTagModel() {
        return tagModel;
    }

    public void setTagModel(BrainTagModel tagModel) {
        this.tagModel = tagModel;
    }

    public boolean isBrainMainList() {
        return isBrainMainList;
    }

    public void setBrainMainList(boolean brainMainList) {
        isBrainMainList = brainMainList;
    }
}
