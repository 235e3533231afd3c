/*
 * Playlist bean holding a list of YQTMusicModel items, a selected index and a VIP music count.
 * items stays null until setItems is called, and both ints default to 0. select_index is not
 * compared with the list's size here.
 */
package com.example.listentogethermodule.model;

import java.util.List;

public class YQTPlayList {

    private int select_index;

    private int vip_music_count;

    private List<YQTMusicModel> items;

    public int getSelect_index() {
        return select_index;
    }

    public void setSelect_index(int select_index) {
        this.select_index = select_index;
    }

    public int getVip_music_count() {
        return vip_music_count;
    }

    public void setVip_music_count(int vip_music_count) {
        this.vip_music_count = vip_music_count;
    }

    public List<YQTMusicModel> getItems() {
        return items;
    }

    public void setItems(List<YQTMusicModel> items) {
        this.items = items;
    }
}
