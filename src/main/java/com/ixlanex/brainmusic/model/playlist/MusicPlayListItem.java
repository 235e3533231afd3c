/*
 * Carries one playlist entry as plain fields for posting, with no logic. The entries of one list
 * point to each other through head and next, not through their order in a Java list.
 */
package com.ixlanex.brainmusic.model.playlist;

/**
 * One entry of a playlist as posted to the server. head and next chain the entries by id;
 * fav_music holds the mix cells as JSON for mixes; timing 5 marks white noise.
 */
public class MusicPlayListItem {
    private int func_id;
    private int func_type;
    private int timing;
    private String fav_name;
    /**
     * head and next are long while func_id is int, so the ids they hold are not limited to the int
     * range.
     */
    private long head;
    private long next;
    /**
     * index is stored alongside the head and next links; nothing here keeps the two orderings in
     * agreement.
     */
    private int index;
    private int fav_play_time;
    /**
     * Kept as a JSON string and not parsed here; the cells it holds have the shape of MusicItem,
     * and the field is null unless set.
     */
    private String fav_music;

    public int getFunc_id() {
        return func_id;
    }

    public void setFunc_id(int func_id) {
        this.func_id = func_id;
    }

    public int getFunc_type() {
        return func_type;
    }

    public void setFunc_type(int func_type) {
        this.func_type = func_type;
    }

    public int getTiming() {
        return timing;
    }

    public void setTiming(int timing) {
        this.timing = timing;
    }

    public String getFav_name() {
        return fav_name;
    }

    public void setFav_name(String fav_name) {
        this.fav_name = fav_name;
    }

    public long getHead() {
        return head;
    }

    public void setHead(long head) {
        this.head = head;
    }

    public long getNext() {
        return next;
    }

    public void setNext(long next) {
        this.next = next;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getFav_play_time() {
        return fav_play_time;
    }

    public void setFav_play_time(int fav_play_time) {
        this.fav_play_time = fav_play_time;
    }

    public String getFav_music() {
        return fav_music;
    }

    public void setFav_music(String fav_music) {
        this.fav_music = fav_music;
    }
}
