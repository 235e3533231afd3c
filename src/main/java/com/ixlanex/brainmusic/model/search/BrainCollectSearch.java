/*
 * Describes a collection returned by a search: its id, its name and a list of music entries, where
 * each entry has an id, a description, a color string and a volume. Both classes are built through
 * their all-field constructors, which rename parameters (title becomes the name or description,
 * color becomes color_music_plus). Setters can change any field afterwards, and nothing is
 * validated.
 */
package com.ixlanex.brainmusic.model.search;

import java.util.List;

public class BrainCollectSearch {
    private int collectId;
    private String collectName;
    private List<CollectMusicBean> recommend_music;

    /**
     * Stores the list reference itself, so later changes the caller makes to that list show
     * through getRecommend_music; a null list stays null.
     */
    public BrainCollectSearch(int id, String title, List<CollectMusicBean> list) {
        this.collectId = id;
        this.collectName = title;
        this.recommend_music = list;
    }

    public int getCollectId() {
        return collectId;
    }

    public void setCollectId(int collectId) {
        this.collectId = collectId;
    }

    public String getCollectName() {
        return collectName;
    }

    public void setCollectName(String collectName) {
        this.collectName = collectName;
    }

    public List<CollectMusicBean> getRecommend_music() {
        return recommend_music;
    }

    public void setRecommend_music(List<CollectMusicBean> recommend_music) {
        this.recommend_music = recommend_music;
    }

    /**
     * Has the same four fields as BrainRecommendSearch.RecommendMusicBean but is a separate type,
     * so an instance of one cannot be passed where the other is expected.
     */
    public static class CollectMusicBean {
        private int id;
        private String musicdesc;
        private String color_music_plus;
        private float music_volume;

        public CollectMusicBean(int id, String title, String color, float volume) {
            this.id = id;
            this.musicdesc = title;
            this.color_music_plus = color;
            this.music_volume = volume;
        }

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
