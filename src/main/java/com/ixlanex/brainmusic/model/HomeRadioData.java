package com.ixlanex.brainmusic.model;

import java.util.List;

/**
 * Bus message carrying the home page's broadcast list to the radio card.
 */
public class HomeRadioData {
    private List<RadioListModel> data;

    public HomeRadioData(List<RadioListModel> data) {
        this.data = data;
    }

    public List<RadioListModel> getData() {
        return data;
    }
}
