package com.ixlanex.brainmusic.model;

import java.util.List;

/**
 * A random scene: its sounds (one sound, or the three of a mix) and their content type.
 */
public class SceneInfo {

    private int func_type;
    private List<SceneItem> items;

    public int getFunc_type() {
        return func_type;
    }

    public void setFunc_type(int func_type) {
        this.func_type = func_type;
    }

    public List<SceneItem> getItems() {
        return items;
    }

    public void setItems(List<SceneItem> items) {
        this.items = items;
    }
}
