/*
 * Pairs one lab id with a list of track beans; each bean carries an id, a float volume, a
 * color_music_plus string, a description and a resource address. Nothing here mixes or plays the
 * tracks; the classes only store what they are given.
 */
package com.priteza.fenroren.library.model;

import java.util.List;

/**
 * The sound lab's answer: the lab and the three tracks it mixes.
 */
public class SoundLabGetMusic {
    private int lab_id;
    /**
     * Returned as stored; its length is whatever was set, and it is null until set.
     */
    private List<MusicListBean> music_list;

    public int getLab_id() {
        return lab_id;
    }

    public void setLab_id(int lab_id) {
        this.lab_id = lab_id;
    }

    public List<MusicListBean> getMusic_list() {
        return music_list;
    }

    public void setMusic_list(List<MusicListBean> music_list) {
        this.music_list = music_list;
    }

    public static class MusicListBean {
        private int id;
        /**
         * A float with no range check; it reads 0.0 when not set.
         */
        private float music_volume;
        private String color_music_plus;
        private String musicdesc;
        private String resurl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public float getMusic_volume() {
            return music_volume;
        }

        public void setMusic_volume(float music_volume) {
            this.music_volume = music_volume;
        }

        public String getColor_music_plus() {
            return color_music_plus;
        }

        public void setColor_music_plus(String color_music_plus) {
            this.color_music_plus = color_music_plus;
        }

        public String getMusicdesc() {
            return musicdesc;
        }

        public void setMusicdesc(String musicdesc) {
            this.musicdesc = musicdesc;
        }

        public String getResurl() {
            return resurl;
        }

        public void setResurl(String resurl) {
            this.resurl = resurl;
        }

        /**
         * Returns resurl unchanged, the same value as getResurl.
         */
        public String getResurlTrue() {
            return resurl;
        }
    }
}
