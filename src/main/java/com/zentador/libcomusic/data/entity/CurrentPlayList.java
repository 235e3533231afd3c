/*
 * Fields of one play-list entry. The recent white-noise DAO maps each field to a same-named
 * column, and cellItems to JSON.
 */
package com.zentador.libcomusic.data.entity;

import java.util.List;

public class CurrentPlayList {
    public long id;
    public String mediaId;
    public int funcType;
    public String title;
    public String subtitle;
    public String cover;
    public long duration;
    public String author;
    public List<CellItem> cellItems;
}
