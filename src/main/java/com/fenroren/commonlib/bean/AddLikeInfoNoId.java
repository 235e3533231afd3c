/*
 * Plain data holders for syncing favourites. The base class carries a function type and id, a
 * display name, a music string, a float index and a status, and AddLikeInfo inherits all of these
 * and adds a long id. AddFavMusic is not part of that hierarchy and holds one sound's id with a
 * play flag, volume, pitch and rate. Each method only reads or writes its own field, so no type
 * checks a range or links one value to another.
 */
package com.fenroren.commonlib.bean;

/**
 * One favourite change sent to the server; a new favourite has no server id.
 */
public class AddLikeInfoNoId {

    private int func_type;
    /**
     * func_id is a long here, while AuditionBean and FavouriteBean keep func_id as an int, so
     * copying a value from here into either of them needs a narrowing cast.
     */
    private long func_id;
    private String fav_name;
    private String fav_music;
    private float index;
    private int status;

    public int getFunc_type() {
        return func_type;
    }

    public void setFunc_type(int func_type) {
        this.func_type = func_type;
    }

    public long getFunc_id() {
        return func_id;
    }

    public void setFunc_id(long func_id) {
        this.func_id = func_id;
    }

    public String getFav_name() {
        return fav_name;
    }

    public void setFav_name(String fav_name) {
        this.fav_name = fav_name;
    }

    public String getFav_music() {
        return fav_music;
    }

    public void setFav_music(String fav_music) {
        this.fav_music = fav_music;
    }

    public float getIndex() {
        return index;
    }

    public void setIndex(float index) {
        this.index = index;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class AddLikeInfo extends AddLikeInfoNoId {

        private long id;

        /**
         * This is the only constructor, so code that builds an AddLikeInfo must pass an id; the
         * inherited fields still start at 0 or null until their setters run.
         */
        public AddLikeInfo(long id) {
            this.id = id;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

    }

    public static class AddFavMusic {

        private int id;
        private int playing;
        private float volume;
        private float pitch;
        private float rate;

        /**
         * This is the only constructor and it sets all five fields, so each instance starts fully
         * filled. playing is an int here, not the boolean that
         * ArticleListBeanWithOutRealm.MusicModel uses.
         */
        public AddFavMusic(int id, int playing, float volume, float pitch, float rate) {
            this.id = id;
            this.playing = playing;
            this.volume = volume;
            this.pitch = pitch;
            this.rate = rate;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPlaying() {
            return playing;
        }

        public void setPlaying(int playing) {
            this.playing = playing;
        }

        public float getVolume() {
            return volume;
        }

        public void setVolume(float volume) {
            this.volume = volume;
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

    }

}
