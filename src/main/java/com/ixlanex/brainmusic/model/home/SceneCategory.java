package com.ixlanex.brainmusic.model.home;

/**
 * One scene tab of the home page's scene row (home menu item 11). The id is sent as "scene_id"
 * to the page that lists the scene's cards, and the name is the tab title.
 */
public class SceneCategory {

    /**
     * id : 1
     * name : 助眠
     */

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
