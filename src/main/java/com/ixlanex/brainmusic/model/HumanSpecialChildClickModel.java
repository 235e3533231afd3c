/*
 * Wraps one HumanListModel reference passed at construction; it is stored as given, with no copy
 * or null check.
 */
package com.ixlanex.brainmusic.model;

public class HumanSpecialChildClickModel {
    private HumanListModel model;

    public HumanSpecialChildClickModel(HumanListModel model) {
        this.model = model;
    }

    public HumanListModel getModel() {
        return model;
    }

    public void setModel(HumanListModel model) {
        this.model = model;
    }
}
