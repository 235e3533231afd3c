/*
 * Describes one piece of music by id, resource path, music URL and playback volume. The accessors
 * store and return values unchanged.
 */
package com.ixlanex.brainmusic.model;

public class NoiseDetectMusic {
    /**
     * id : 221
     * resurl : /pic/p_p221_raw.png
     */
    private int id;

    private String resurl;

    private String musicurl;

    /**
     * A float with no range check; whatever is set is returned.
     */
    private float music_volume;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getResurl() {
        return resurl;
    }

    public void setResurl(String resurl) {
        this.resurl = resurl;
    }

    public String getMusicurl() {
        return musicurl;
    }

    public void setMusicurl(String musicurl) {
        this.musicurl = musicurl;
    }

    public float getMusic_volume() {
        return music_volume;
    }

    public void setMusic_volume(float music_volume) {
        this.music_volume = music_volume;
    }
}
