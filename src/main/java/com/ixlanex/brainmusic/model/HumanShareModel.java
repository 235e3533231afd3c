/*
 * Holds one HumanListModel reference; the no-arg constructor leaves it null until setModel is
 * called.
 */
package com.ixlanex.brainmusic.model;

public class HumanShareModel {
    private HumanListModel model;

    public HumanShareModel() {
    }

    public HumanShareModel(HumanListModel model) {
        this.model = model;
    }

    public HumanListModel getModel() {
        return model;
    }

    public void setModel(HumanListModel model) {
        this.model = model;
    }
}
