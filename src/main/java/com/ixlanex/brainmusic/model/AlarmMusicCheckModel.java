/*
 * Pairs a list type with an item id and an optional func_type, as plain fields.
 */
package com.ixlanex.brainmusic.model;

public class AlarmMusicCheckModel {
    private int listType;
    private int id;
    private int func_type;
    /**
     * These three codes are the intended values of listType, but neither constructor nor
     * setListType checks them.
     */
    public static final int LIST_TYPE_ALARM_MUSIC = 0;
    public static final int LIST_TYPE_COLLECT_LIST = 1;
    public static final int LIST_TYPE_SLEEP_PREPARE_NOTICE_MUSIC = 2;

    /**
     * With this constructor func_type stays 0.
     */
    public AlarmMusicCheckModel(int listType, int id) {
        this.listType = listType;
        this.id = id;
    }

    public AlarmMusicCheckModel(int listType, int id, int func_type) {
        this.listType = listType;
        this.id = id;
        this.func_type = func_type;
    }

    public int getFunc_type() {
        return func_type;
    }

    public void setFunc_type(int func_type) {
        this.func_type = func_type;
    }

    public int getListType() {
        return listType;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
