/*
 * Holds the two tag lists the voice tab shows and the row bean both lists are made of; nothing
 * here fetches or renders them. Each getter hands back the stored list itself and each setter
 * keeps the caller's list, so a change made through either reference shows through the other.
 */
package com.ixlanex.brainmusic.model;

import java.util.List;

/**
 * Noise tag lists of the voice tab: the recommended tags and all music tags.
 */
public class HomeNoiseType {
    /**
     * Null until set, since no constructor fills it, so readers must guard before iterating.
     */
    private List<MusicTagsBean> recommend_tags;
    private List<MusicTagsBean> music_tags;

    public List<MusicTagsBean> getRecommend_tags() {
        return recommend_tags;
    }

    public void setRecommend_tags(List<MusicTagsBean> recommend_tags) {
        this.recommend_tags = recommend_tags;
    }

    public List<MusicTagsBean> getMusic_tags() {
        return music_tags;
    }

    public void setMusic_tags(List<MusicTagsBean> music_tags) {
        this.music_tags = music_tags;
    }

    /**
     * A tag row, or a section header when viewType is 1 (recommended) or 2 (all).
     * jumpRecommend sends a tap to the recommend list.
     */
    public static class MusicTagsBean {
        private int tag_id;
        private String tag_name;
        private String tag_icon;
        /**
         * Kept as a String, so sorting or adding counts needs parsing first.
         */
        private String tag_count;
        private int viewType;
        private boolean jumpRecommend;

        /**
         * Leaves viewType at 0, which is neither header value, and leaves jumpRecommend false.
         */
        public MusicTagsBean() {
        }

        /**
         * Sets only the view type; tag_id stays 0 and the name, icon and count stay null.
         */
        public MusicTagsBean(int viewType) {
            this.viewType = viewType;
        }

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

        public String getTag_icon() {
            return tag_icon;
        }

        public void setTag_icon(String tag_icon) {
            this.tag_icon = tag_icon;
        }

        public String getTag_count() {
            return tag_count;
        }

        public void setTag_count(String tag_count) {
            this.tag_count = tag_count;
        }

        public int getViewType() {
            return viewType;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        public boolean isJumpRecommend() {
            return jumpRecommend;
        }

        public void setJumpRecommend(boolean jumpRecommend) {
            this.jumpRecommend = jumpRecommend;
        }
    }
}
