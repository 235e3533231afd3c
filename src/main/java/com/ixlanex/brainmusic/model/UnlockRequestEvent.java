package com.ixlanex.brainmusic.model;

/**
 * Bus message asking the guide screen to show the share-to-unlock dialog for one guide item.
 */
public class UnlockRequestEvent {

    private HumanListModel model;

    public UnlockRequestEvent(HumanListModel model) {
        this.model = model;
    }

    public HumanListModel getModel() {
        return model;
    }
}
