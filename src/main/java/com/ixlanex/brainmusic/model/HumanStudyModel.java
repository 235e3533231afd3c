/*
 * Holds a single HumanListModel reference, set by the only constructor and replaceable through the
 * setter; nothing here checks it for null.
 */
package com.ixlanex.brainmusic.model;

public class HumanStudyModel {

    private HumanListModel humanListModel;

    public HumanStudyModel(HumanListModel humanListModel) {
        this.humanListModel = humanListModel;
    }

    public HumanListModel getHumanListModel() {
        return humanListModel;
    }

    public void setHumanListModel(HumanListModel humanListModel) {
        this.humanListModel = humanListModel;
    }
}
