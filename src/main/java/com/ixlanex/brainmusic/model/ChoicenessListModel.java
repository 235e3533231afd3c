/*
 * Serializable data holder for one collection entry: id, title and a title_py string, intro text,
 * a period text and image, a background image, and start and end times held as longs. Nothing is
 * computed; values pass through the getters and setters unchanged.
 */
package com.ixlanex.brainmusic.model;

import java.io.Serializable;

public class ChoicenessListModel implements Serializable{
    /**
     * A fixed serialVersionUID keeps serialized copies readable after compatible class changes;
     * change it only when old serialized data must be rejected.
     */
    private static final long serialVersionUID = 85702292603356034L;

    /**
     * choice_bg_img :
     * choice_period : 合辑时长:3小时20分钟
     * choice_intro : 合辑简介：人们常说：“我本无心，却能生出无限智慧，我虽无形，却能掌控万千奇迹”，
     * choice_id : 1
     * choice_period_img :
     * choice_title_py : helijai
     * choice_title : 合辑
     * choice_start_time : 1514956800
     * choice_end_time : 1514956800
     */

    private String choice_bg_img;
    /**
     * The period is display text, as the sample shows, not a number of minutes, so it cannot be
     * summed.
     */
    private String choice_period;
    private String choice_intro;
    private int choice_id;
    private String choice_period_img;
    private String choice_title_py;
    private String choice_title;
    /**
     * Both times are longs, and the sample shows the same value for start and end, so the class
     * does not require end to come after start.
     */
    private long choice_start_time;
    private long choice_end_time;

    public String getChoice_bg_img() {
        return choice_bg_img;
    }

    public void setChoice_bg_img(String choice_bg_img) {
        this.choice_bg_img = choice_bg_img;
    }

    public String getChoice_period() {
        return choice_period;
    }

    public void setChoice_period(String choice_period) {
        this.choice_period = choice_period;
    }

    public String getChoice_intro() {
        return choice_intro;
    }

    public void setChoice_intro(String choice_intro) {
        this.choice_intro = choice_intro;
    }

    public int getChoice_id() {
        return choice_id;
    }

    public void setChoice_id(int choice_id) {
        this.choice_id = choice_id;
    }

    public String getChoice_period_img() {
        return choice_period_img;
    }

    public void setChoice_period_img(String choice_period_img) {
        this.choice_period_img = choice_period_img;
    }

    public String getChoice_title() {
        return choice_title;
    }

    public void setChoice_title(String choice_title) {
        this.choice_title = choice_title;
    }

    public String getChoice_title_py() {
        return choice_title_py;
    }

    public void setChoice_title_py(String choice_title_py) {
        this.choice_title_py = choice_title_py;
    }

    public long getChoice_start_time() {
        return choice_start_time;
    }

    public void setChoice_start_time(long choice_start_time) {
        this.choice_start_time = choice_start_time;
    }

    public long getChoice_end_time() {
        return choice_end_time;
    }

    public void setChoice_end_time(long choice_end_time) {
        this.choice_end_time = choice_end_time;
    }


}
