package com.ixlanex.brainmusic.model;

/**
 * The activity ad of GET notify/activity: a small icon, a big cover for the dialog, the link it opens, and
 * how often the dialog shows (activity_frequency 0 off, 1 every start, 2 daily, 3 every 3 days, 4 weekly).
 */
public class ActivityAdModel {
    private int id;
    private String activity_icon;
    private String activity_cover;
    private String activity_link;
    private int activity_frequency;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getActivity_icon() {
        return activity_icon;
    }

    public void setActivity_icon(String activity_icon) {
        this.activity_icon = activity_icon;
    }

    public String getActivity_cover() {
        return activity_cover;
    }

    public void setActivity_cover(String activity_cover) {
        this.activity_cover = activity_cover;
    }

    public String getActivity_link() {
        return activity_link;
    }

    public void setActivity_link(String activity_link) {
        this.activity_link = activity_link;
    }

    public int getActivity_frequency() {
        return activity_frequency;
    }

    public void setActivity_frequency(int activity_frequency) {
        this.activity_frequency = activity_frequency;
    }

}
