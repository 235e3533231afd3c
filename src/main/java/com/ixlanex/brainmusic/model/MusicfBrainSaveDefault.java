/*
 * Holds a list of id and music volume pairs, each one a nested DefaultPlayBean. Both classes have
 * an empty constructor plus setters as well as a full constructor, so they can be built blank and
 * filled field by field.
 */
package com.ixlanex.brainmusic.model;

import java.util.List;

public class MusicfBrainSaveDefault {

    private List<DefaultPlayBean> default_play;

    /**
     * Leaves default_play null until setDefault_play is called.
     */
    public MusicfBrainSaveDefault(){

    }

    public MusicfBrainSaveDefault(List<DefaultPlayBean> default_play) {
        this.default_play = default_play;
    }

    /**
     * Returns the stored list itself, so any change made through it shows up in this object.
     */
    public List<DefaultPlayBean> getDefault_play() {
        return default_play;
    }

    public void setDefault_play(List<DefaultPlayBean> default_play) {
        this.default_play = default_play;
    }

    public static class DefaultPlayBean{
        public DefaultPlayBean(){

        }

        public DefaultPlayBean(int id, double music_volume) {
            this.id = id;
            this.music_volume = music_volume;
        }

        private int id;
        private double music_volume;
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public double getMusic_volume() {
            return music_volume;
        }

        public void setMusic_volume(double music_volume) {
            this.music_volume = music_volume;
        }
    }
}
