/*
 * A three-level data tree: the play list holds named ListsBean combinations, and each combination
 * holds MusicsBean tracks with their sound settings and price fields. Every class is a plain bean
 * with getters and setters and no checks, so lists stay null until set and numbers default to 0.
 * The nested classes are static, so each can be created without an instance of the enclosing
 * class.
 */
package com.ixlanex.brainmusic.model;

import java.util.List;

/**
 * An example play list (GET newborn/playlist/item/example): named combinations (lists) of white-noise tracks.
 */
public class DefaultPlayListInfo {
    private int id;
    private String name;
    /**
     * The combinations, in the order they were set; the field is null if none were given.
     */
    private List<ListsBean> lists;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ListsBean> getLists() {
        return lists;
    }

    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

    /**
     * One named combination of tracks, held in lists.
     */
    public static class ListsBean {
        private String name;
        private List<MusicsBean> musics;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<MusicsBean> getMusics() {
            return musics;
        }

        public void setMusics(List<MusicsBean> musics) {
            this.musics = musics;
        }

        /**
         * One track of a combination, together with its playback settings and price fields.
         */
        public static class MusicsBean {
            private int id;
            private String musicdesc;
            private String resurl;
            /**
             * The colour is held as a String; it is not parsed or checked here.
             */
            private String color_music_plus;
            /**
             * needcoin is an int while price and price_origin are Strings kept as served, so no
             * price arithmetic happens here.
             */
            private int needcoin;
            private String price;
            private String price_origin;
            /**
             * music_volume is a double while pitch and rate are floats. An absent value reads as
             * 0.0, not 1.0, so a caller that applies these settings to playback must handle that
             * case.
             */
            private double music_volume;
            private float pitch;
            private float rate;
            /**
             * playing is an int flag, not a boolean, and only its setter changes it.
             */
            private int playing;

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

            public String getResurl() {
                return resurl;
            }

            public void setResurl(String resurl) {
                this.resurl = resurl;
            }

            public String getColor_music_plus() {
                return color_music_plus;
            }

            public void setColor_music_plus(String color_music_plus) {
                this.color_music_plus = color_music_plus;
            }

            public int getNeedcoin() {
                return needcoin;
            }

            public void setNeedcoin(int needcoin) {
                this.needcoin = needcoin;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getPrice_origin() {
                return price_origin;
            }

            public void setPrice_origin(String price_origin) {
                this.price_origin = price_origin;
            }

            public double getMusic_volume() {
                return music_volume;
            }

            public void setMusic_volume(double music_volume) {
                this.music_volume = music_volume;
            }

            public float getPitch() {
                return pitch;
            }

            public void setPitch(float pitch) {
                this.pitch = pitch;
            }

            public float getRate() {
                return rate;
            }

            public void setRate(float rate) {
                this.rate = rate;
            }

            public int getPlaying() {
                return playing;
            }

            public void setPlaying(int playing) {
                this.playing = playing;
            }

        }
    }
}
