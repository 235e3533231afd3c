package com.gallarex.community.bean;

/**
 * A BaseArticle that carries one Music payload, which is null until setMusic is called (the answer of a music post).
 */
public class MusicArticle extends BaseArticle {


    private Music music;

    public Music getMusic() {
        return music;
    }

    public void setMusic(Music music) {
        this.music = music;
    }

}
