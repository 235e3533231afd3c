/*
 * Holds playback details tied to a user and function id, including URLs, a secret and a timestamp.
 */
package com.zentador.libcomusic.data.entity;

public class MusicPlayInfo {
    public long id;
    public long userId;
    public int quality_type;
    public long funcId;
    public int funcType;
    public int ai_id;
    public int curver;
    public String music_url;
    public String music_url_new;
    public String music_secret;
    public long timeMillis;

    /**
     * Copies only the version, both URLs, the secret and the timestamp. id, userId, quality_type,
     * funcId, funcType and ai_id keep their current values.
     */
    public void copy(MusicPlayInfo musicPlayInfo) {
        this.curver = musicPlayInfo.curver;
        this.music_url = musicPlayInfo.music_url;
        this.music_url_new = musicPlayInfo.music_url_new;
        this.music_secret = musicPlayInfo.music_secret;
        this.timeMillis = musicPlayInfo.timeMillis;
    }
}
