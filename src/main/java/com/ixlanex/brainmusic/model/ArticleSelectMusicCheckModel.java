package com.ixlanex.brainmusic.model;

/**
 * Bus event: the collection with this id was picked as an article's music.
 */
public class ArticleSelectMusicCheckModel {

    private int id;

    public ArticleSelectMusicCheckModel(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
