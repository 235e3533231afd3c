/*
 * Mirrors one localmusic row, with each field named after its column and getters and setters that
 * only assign and return.
 */
package com.fenroren.commonlib.bean.db;

/**
 * A music file from the phone that the user added (localmusic), per user.
 */
public class LocalMusicData {

    /**
     * A long here, while the other beans use int ids; the localmusic id column is an AUTOINCREMENT
     * primary key.
     */
    private long id;
    private int user_id;
    private String music_name;
    /**
     * music_name and music_url are the only nullable columns of localmusic; duration and
     * create_time are NOT NULL.
     */
    private String music_url;
    private long duration;
    private long create_time;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getMusic_name() {
        return music_name;
    }

    public void setMusic_name(String music_name) {
        this.music_name = music_name;
    }

    public String getMusic_url() {
        return music_url;
    }

    public void setMusic_url(String music_url) {
        this.music_url = music_url;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

}
