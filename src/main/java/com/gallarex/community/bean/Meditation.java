/*
 * Holds the list of MeditationItem entries; getItems returns null until setItems is called.
 */
package com.gallarex.community.bean;

import java.util.List;

public class Meditation {

    private List<MeditationItem> items;

    public List<MeditationItem> getItems() {
        return items;
    }

    public void setItems(List<MeditationItem> items) {
        this.items = items;
    }


}
