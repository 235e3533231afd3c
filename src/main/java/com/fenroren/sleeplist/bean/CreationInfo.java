/*
 * Holds one creation shown in a list: an article with its title, content, author, attached music,
 * collect and play counts, a collected flag and a func_type code. itemType marks the row as either
 * a normal article or an ad slot and defaults to normal, so one list can hold both kinds.
 */
package com.fenroren.sleeplist.bean;

import com.fenroren.commonlib.bean.AuthorInfo;
import com.fenroren.commonlib.bean.MusicInfo;

import java.util.List;

public class CreationInfo {
    /**
     * These are the two itemType values; any other value matches neither of them.
     */
    public static final int ITEM_TYPE_NORMAL = 1;
    public static final int ITEM_TYPE_AD = 2;
    /**
     * Starts as ITEM_TYPE_NORMAL, so an object that was never passed to setItemType still reads as
     * a normal item.
     */
    private int itemType = ITEM_TYPE_NORMAL;
    private int article_id;
    private String article_content;
    private String article_title;
    private AuthorInfo article_author_info;
    /**
     * A String like article_music_play_count, so any increment after collecting must parse it
     * first.
     */
    private String article_collect;
    /**
     * Null until set; the setter stores the list it is passed rather than a copy.
     */
    private List<MusicInfo> article_music;
    private String article_music_play_count;
    private int article_friendly;

    /**
     * An int flag rather than a boolean; setHas_collected changes only this flag, not
     * article_collect.
     */
    private int has_collected;
    private int func_type;

    public int getFunc_type() {
        return func_type;
    }

    public void setFunc_type(int func_type) {
        this.func_type = func_type;
    }

    public int getHas_collected() {
        return has_collected;
    }

    public void setHas_collected(int has_collected) {
        this.has_collected = has_collected;
    }

    public String getArticle_collect() {
        return article_collect;
    }

    public void setArticle_collect(String article_collect) {
        this.article_collect = article_collect;
    }

    public int getArticle_id() {
        return article_id;
    }

    public void setArticle_id(int article_id) {
        this.article_id = article_id;
    }

    public String getArticle_content() {
        return article_content;
    }

    public void setArticle_content(String article_content) {
        this.article_content = article_content;
    }

    public AuthorInfo getArticle_author_info() {
        return article_author_info;
    }

    public void setArticle_author_info(AuthorInfo article_author_info) {
        this.article_author_info = article_author_info;
    }

    public List<MusicInfo> getArticle_music() {
        return article_music;
    }

    public void setArticle_music(List<MusicInfo> article_music) {
        this.article_music = article_music;
    }

    public String getArticle_title() {
        return article_title;
    }

    public void setArticle_title(String article_title) {
        this.article_title = article_title;
    }

    public String getArticle_music_play_count() {
        return article_music_play_count;
    }

    public void setArticle_music_play_count(String article_music_play_count) {
        this.article_music_play_count = article_music_play_count;
    }

    public int getArticle_friendly() {
        return article_friendly;
    }

    public void setArticle_friendly(int article_friendly) {
        this.article_friendly = article_friendly;
    }

    /**
     * Stored as an int, not a long, so its value must fit in the int range.
     */
    private int created_at;

    public int getCreated_at() {
        return created_at;
    }

    public void setCreated_at(int created_at) {
        this.created_at = created_at;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
