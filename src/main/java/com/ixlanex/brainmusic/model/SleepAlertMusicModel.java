package com.ixlanex.brainmusic.model;

/**
 * The bedtime-reminder sound as kept (as JSON) under "save.sleep.alert.music": its id and the list
 * it comes from (0 alarm music, 2 sleep-prepare notice music, else collections).
 */
public class SleepAlertMusicModel {
    private int id;
    private int listType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getListType() {
        return listType;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }
}
