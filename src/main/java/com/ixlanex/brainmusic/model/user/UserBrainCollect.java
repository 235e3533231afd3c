/*
 * Holds one saved collection belonging to a user: a name, a music string, play timing, a float
 * index, local and server ids, a delete flag, an update time, and a playlist position and timing.
 * The ten-argument constructor sets every field, and the setters let each one change later. No
 * field is checked or derived from another.
 */
package com.ixlanex.brainmusic.model.user;

public class UserBrainCollect {
    private int id; //音乐库服务器端ID
    private String fav_name;
    private String fav_music;
    private int fav_play_time;
    private float index_float;
    /**
     * This id and the server-side id are separate ints, and nothing here keeps them consistent
     * with each other.
     */
    private int id_local;
    private int delete;
    /**
     * Declared as long here, while UserBrain, UserBrainTag and UserHumanVoice use int, so a value
     * copied from this field into theirs needs a cast.
     */
    private long updated_at;
    private int index_playlist;
    private int fav_playlist_time;

    public UserBrainCollect() {
    }

    /**
     * Takes id as the last argument although it is the first field; the other arguments follow
     * field order from fav_name onward.
     */
    public UserBrainCollect(String fav_name, String fav_music, int fav_play_time, float index_float, int id_local, int delete, long updated_at, int index_playlist, int fav_playlist_time, int id) {
        this.fav_name = fav_name;
        this.fav_music = fav_music;
        this.fav_play_time = fav_play_time;
        this.index_float = index_float;
        this.id_local = id_local;
        this.delete = delete;
        this.updated_at = updated_at;
        this.index_playlist = index_playlist;
        this.fav_playlist_time = fav_playlist_time;
        this.id = id;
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

    public int getFav_play_time() {
        return fav_play_time;
    }

    public void setFav_play_time(int fav_play_time) {
        this.fav_play_time = fav_play_time;
    }

    public float getIndex_float() {
        return index_float;
    }

    public void setIndex_float(float index_float) {
        this.index_float = index_float;
    }

    public int getId_local() {
        return id_local;
    }

    public void setId_local(int id_local) {
        this.id_local = id_local;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(long updated_at) {
        this.updated_at = updated_at;
    }

    public int getDelete() {
        return delete;
    }

    public void setDelete(int delete) {
        this.delete = delete;
    }

    public int getIndex_playlist() {
        return index_playlist;
    }

    public void setIndex_playlist(int index_playlist) {
        this.index_playlist = index_playlist;
    }

    public int getFav_playlist_time() {
        return fav_playlist_time;
    }

    public void setFav_playlist_time(int fav_playlist_time) {
        this.fav_playlist_time = fav_playlist_time;
    }
}
