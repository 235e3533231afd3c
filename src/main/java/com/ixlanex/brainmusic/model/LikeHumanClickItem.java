/*
 * Wraps one HumanListModel in its own object type; the model is set at construction and can be
 * swapped through setHumanListModel.
 */
package com.ixlanex.brainmusic.model;

public class LikeHumanClickItem {
    private HumanListModel humanListModel;

    public LikeHumanClickItem(HumanListModel humanListModel) {
        this.humanListModel = humanListModel;
    }

    public HumanListModel getHumanListModel() {
        return humanListModel;
    }

    public void setHumanListModel(HumanListModel humanListModel) {
        this.humanListModel = humanListModel;
    }
}
