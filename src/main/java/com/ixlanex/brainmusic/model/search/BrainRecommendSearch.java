/*
 * Describes a recommended playlist found by search: an id, a name, a cover string, one tag (id and
 * name) and a list of music entries. All three classes have only the implicit no-argument
 * constructor and setters. Every int and float therefore starts at 0, and every String, the tag
 * and the list start as null until set.
 */
package com.ixlanex.brainmusic.model.search;

import java.util.List;

public class BrainRecommendSearch {
    private int recommend_id;
    private String recommend_name;
    private String recommend_cover;
    /**
     * Null until setRecommend_tag_info is called; calling getTag_name through it while it is null
     * throws a NullPointerException.
     */
    private RecommendTagInfoBean recommend_tag_info;
    /**
     * The getter and setter hand over the list reference itself, so changes made through either
     * side are shared.
     */
    private List<RecommendMusicBean> recommend_music;

    public int getRecommend_id() {
        return recommend_id;
    }

    public void setRecommend_id(int recommend_id) {
        this.recommend_id = recommend_id;
    }

    public String getRecommend_name() {
        return recommend_name;
    }

    public void setRecommend_name(String recommend_name) {
        this.recommend_name = recommend_name;
    }

    public String getRecommend_cover() {
        return recommend_cover;
    }

    public void setRecommend_cover(String recommend_cover) {
        this.recommend_cover = recommend_cover;
    }

    public RecommendTagInfoBean getRecommend_tag_info() {
        return recommend_tag_info;
    }

    public void setRecommend_tag_info(RecommendTagInfoBean recommend_tag_info) {
        this.recommend_tag_info = recommend_tag_info;
    }

    public List<RecommendMusicBean> getRecommend_music() {
        return recommend_music;
    }

    public void setRecommend_music(List<RecommendMusicBean> recommend_music) {
        this.recommend_music = recommend_music;
    }

    public static class RecommendTagInfoBean {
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

    /**
     * Its fields match BrainCollectSearch.CollectMusicBean, yet the two types are distinct, so
     * values must be copied field by field to move between them.
     */
    public static class RecommendMusicBean {
        private int id;
        private String musicdesc;
        private String color_music_plus;
        /**
         * No range check is applied; any float, including a negative one, is stored as given.
         */
        private float music_volume;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMusicdesc() {
            return musicdesc;
        }

        public void setMusicdesc(String musicdesc) {
            this.musicdesc = musicdesc;
        }

        public String getColor_music_plus() {
            return color_music_plus;
        }

        public void setColor_music_plus(String color_music_plus) {
            this.color_music_plus = color_music_plus;
        }

        public float getMusic_volume() {
            return music_volume;
        }

        public void setMusic_volume(float music_volume) {
            this.music_volume = music_volume;
        }
    }
}
