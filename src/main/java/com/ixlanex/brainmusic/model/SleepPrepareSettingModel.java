package com.ixlanex.brainmusic.model;

/**
 * One step of the user's bedtime routine as kept (as a JSON list) under
 * "user.save.sleep.prepare.setting": which prepare item, how many minutes, its icon and name.
 */
public class SleepPrepareSettingModel {

    /**
     * img : https://...
     * name : 睡前洗漱
     * prepare_id : 1
     * time : 15
     */

    private int prepare_id;
    private int time;
    private String img;
    private String name;

    public SleepPrepareSettingModel() {
    }

    public SleepPrepareSettingModel(int prepare_id, int time, String img, String name) {
        this.prepare_id = prepare_id;
        this.time = time;
        this.img = img;
        this.name = name;
    }

    public int getPrepare_id() {
        return prepare_id;
    }

    public void setPrepare_id(int prepare_id) {
        this.prepare_id = prepare_id;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
