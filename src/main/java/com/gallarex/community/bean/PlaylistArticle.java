package com.gallarex.community.bean;

/**
 * A BaseArticle that carries one Playlist payload, which is null until setPlaylist is called (the answer of a playlist post).
 */
public class PlaylistArticle extends BaseArticle {


    private Playlist playlist;

    public Playlist getPlaylist() {
        return playlist;
    }

    public void setPlaylist(Playlist playlist) {
        this.playlist = playlist;
    }

}
