package com.zenvitor.xinchao.zenmode.bean;

import java.util.List;

/**
 * The sound set of a scene for the music dialogs: the scene's title and, per sound, its id, name,
 * picture, volume (0..1) and whether it plays. Passed to the dialogs as JSON.
 */
public class MusicSetModel {

    private String title;
    private List<MusicConfig> musicConfigs;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<MusicConfig> getMusicConfigs() {
        return musicConfigs;
    }

    public void setMusicConfigs(List<MusicConfig> musicConfigs) {
        this.musicConfigs = musicConfigs;
    }

    public static class MusicConfig {
        private int mid;
        private String name;
        private String img;
        private float volume;
        private boolean is_play;

        public int getMid() {
            return mid;
        }

        public void setMid(int mid) {
            this.mid = mid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public float getVolume() {
            return volume;
        }

        public void setVolume(float volume) {
            this.volume = volume;
        }

        public boolean isIs_play() {
            return is_play;
        }

        public void setIs_play(boolean is_play) {
            this.is_play = is_play;
        }
    }
}
