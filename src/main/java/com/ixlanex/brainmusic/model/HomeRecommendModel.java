/*
 * Groups the beans of the home recommendation list; the outer class has no state of its own and
 * only namespaces its two nested types.
 */
package com.ixlanex.brainmusic.model;

import java.util.List;

/**
 * Beans of the home recommendation list.
 */
public class HomeRecommendModel {

    /**
     * A recommendation tag with its first tracks.
     */
    public static class TagListBean {
        private int tag_id;
        private String tag_name;
        private String tag_cover;
        /**
         * Returned and stored by reference with no copy, and null until set.
         */
        private List<MusicRecommend> recommend_list;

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

        public String getTag_cover() {
            return tag_cover;
        }

        public void setTag_cover(String tag_cover) {
            this.tag_cover = tag_cover;
        }

        public List<MusicRecommend> getRecommend_list() {
            return recommend_list;
        }

        public void setRecommend_list(List<MusicRecommend> recommend_list) {
            this.recommend_list = recommend_list;
        }
    }

    /**
     * Has no fields, so an instance carries no data beyond its existence.
     */
    public static class AdListBean {
    }
}
