/*
 * Holds a count and a list of music entries as plain fields with getters and setters. Each entry
 * has an id, a music reference, a name, an etag string, a play count kept as a string, a
 * default-play flag and a func_type. The class never creates the list, so getMusic_list returns
 * null until setMusic_list is called.
 */
package com.ixlanex.brainmusic.model;

import java.util.List;

public class AlarmDataInit {
    private int clock_count;
    private List<OneKeyAlarmPlayingMusicRaw> music_list;

    public int getClock_count() {
        return clock_count;
    }

    public void setClock_count(int clock_count) {
        this.clock_count = clock_count;
    }

    public List<OneKeyAlarmPlayingMusicRaw> getMusic_list() {
        return music_list;
    }

    public void setMusic_list(List<OneKeyAlarmPlayingMusicRaw> music_list) {
        this.music_list = music_list;
    }

    /**
     * Inner rather than static, so each instance holds a reference to an enclosing AlarmDataInit
     * and can only be built through one, as in outer.new OneKeyAlarmPlayingMusicRaw(). Code that
     * creates objects by reflection has to supply that hidden constructor argument.
     */
    public class OneKeyAlarmPlayingMusicRaw {
        private int quick_id;
        private String quick_music;
        private String quick_name;
        private String quick_music_etag;
        /**
         * Kept as a String while quick_id is an int, so counting or comparing play counts needs
         * parsing first.
         */
        private String quick_play_count;
        private boolean defaultPlay;
        private int func_type;

        public int getQuick_id() {
            return quick_id;
        }

        public void setQuick_id(int quick_id) {
            this.quick_id = quick_id;
        }

        public String getQuick_music() {
            return quick_music;
        }

        public void setQuick_music(String quick_music) {
            this.quick_music = quick_music;
        }

        public String getQuick_name() {
            return quick_name;
        }

        public void setQuick_name(String quick_name) {
            this.quick_name = quick_name;
        }

        public String getQuick_music_etag() {
            return quick_music_etag;
        }

        public void setQuick_music_etag(String quick_music_etag) {
            this.quick_music_etag = quick_music_etag;
        }

        /**
         * The boolean getter uses the is prefix, so the bean property name is defaultPlay.
         */
        public boolean isDefaultPlay() {
            return defaultPlay;
        }

        public void setDefaultPlay(boolean defaultPlay) {
            this.defaultPlay = defaultPlay;
        }

        public int getFunc_type() {
            return func_type;
        }

        public void setFunc_type(int func_type) {
            this.func_type = func_type;
        }

        public String getQuick_play_count() {
            return quick_play_count;
        }

        public void setQuick_play_count(String quick_play_count) {
            this.quick_play_count = quick_play_count;
        }
    }
}
