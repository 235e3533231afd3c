/*
 * Carries a shared music setup as five plain string fields, with getters, setters and a debug
 * toString. The music list, color and combine values are kept as raw strings, so any structure
 * inside them has to be parsed by the caller. The nested MusicList gives one music entry typed
 * fields, but nothing in this file turns the list string into MusicList objects.
 */
package com.ixlanex.brainmusic.model;

public class WebShareMusicData {


    /**
     * share_code : string
     * share_user_info : string
     * share_music_list : string
     */

    private String share_code;
    private String share_user_info;
    /**
     * Kept as one string rather than a List; splitting it into entries happens outside this class.
     */
    private String share_music_list;
    private String share_music_color;
    private String share_music_combine;

    public String getShare_code() {
        return share_code;
    }

    public void setShare_code(String share_code) {
        this.share_code = share_code;
    }

    public String getShare_user_info() {
        return share_user_info;
    }

    public void setShare_user_info(String share_user_info) {
        this.share_user_info = share_user_info;
    }

    public String getShare_music_list() {
        return share_music_list;
    }

    public void setShare_music_list(String share_music_list) {
        this.share_music_list = share_music_list;
    }

    public String getShare_music_color() {
        return share_music_color;
    }

    public void setShare_music_color(String share_music_color) {
        this.share_music_color = share_music_color;
    }

    public String getShare_music_combine() {
        return share_music_combine;
    }

    public void setShare_music_combine(String share_music_combine) {
        this.share_music_combine = share_music_combine;
    }

    /**
     * Wraps each field in single quotes. A field that was never set prints as 'null', because
     * string concatenation turns a null reference into that text.
     */
    @Override
    public String toString() {
        return "WebShareMusicData{" +
                "share_code='" + share_code + '\'' +
                ", share_user_info='" + share_user_info + '\'' +
                ", share_music_list='" + share_music_list + '\'' +
                ", share_music_color='" + share_music_color + '\'' +
                ", share_music_combine='" + share_music_combine + '\'' +
                '}';
    }

    /**
     * One music entry with typed fields; unlike the outer class, it keeps volume as a float and
     * rate as an int rather than as strings.
     */
    public static class MusicList {
        private int id;
        private String color_music_plus;
        private String resurl;
        private String musicdesc;
        /**
         * A float, so fractional volume levels are kept; it is 0.0 until set.
         */
        private float music_volume;
        private int music_rate;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getColor_music_plus() {
            return color_music_plus;
        }

        public void setColor_music_plus(String color_music_plus) {
            this.color_music_plus = color_music_plus;
        }

        public String getResurl() {
            return resurl;
        }

        public void setResurl(String resurl) {
            this.resurl = resurl;
        }

        public String getMusicdesc() {
            return musicdesc;
        }

        public void setMusicdesc(String musicdesc) {
            this.musicdesc = musicdesc;
        }

        public float getMusic_volume() {
            return music_volume;
        }

        public void setMusic_volume(float music_volume) {
            this.music_volume = music_volume;
        }

        public int getMusic_rate() {
            return music_rate;
        }

        public void setMusic_rate(int music_rate) {
            this.music_rate = music_rate;
        }

        /**
         * Prints id, volume and rate without quotes and the string fields quoted, in the same
         * layout as the outer toString.
         */
        @Override
        public String toString() {
            return "MusicList{" +
                    "id=" + id +
                    ", color_music_plus='" + color_music_plus + '\'' +
                    ", resurl='" + resurl + '\'' +
                    ", musicdesc='" + musicdesc + '\'' +
                    ", music_volume=" + music_volume +
                    ", music_rate=" + music_rate +
                    '}';
        }
    }


}
