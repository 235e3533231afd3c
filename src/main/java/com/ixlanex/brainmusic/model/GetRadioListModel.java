/*
 * Holds one page of the radio list endpoint, filled through the setters. Either list stays null if
 * the reply never sets it.
 */
package com.ixlanex.brainmusic.model;

import java.util.List;

/**
 * A page of the good-night radio list with the tags it can be filtered by.
 */
public class GetRadioListModel {
    /**
     * Has the same element type as HomeDataModel.broadcast, so radio items parse the same way in
     * both replies.
     */
    private List<RadioListModel> broadcast_list;
    private List<TagListBean> tag_list;

    public List<RadioListModel> getBroadcast_list() {
        return broadcast_list;
    }

    public void setBroadcast_list(List<RadioListModel> broadcast_list) {
        this.broadcast_list = broadcast_list;
    }

    public List<TagListBean> getTag_list() {
        return tag_list;
    }

    public void setTag_list(List<TagListBean> tag_list) {
        this.tag_list = tag_list;
    }

    /**
     * One filter tag.
     */
    public static class TagListBean {
        private int tag_id;
        private String tag_name;

        public int getTag_id() {
            return tag_id;
        }

        public void setTag_id(int tag_id) {
            this.tag_id = tag_id;
        }

        public String getTag_name() {
            return tag_name;
        }

        public void setTag_name(String tag_name) {
            this.tag_name = tag_name;
        }

    }
}
