/*
 * Holds the fields shared by every community post, with plain getters and setters that neither
 * check nor convert anything, so whatever a caller or the parser stores is returned unchanged.
 * Because the class is Serializable, a post can travel whole in an Intent or Bundle; the author,
 * topic and friend types it refers to must then be serializable as well, or writing the post fails
 * at run time.
 */
package com.gallarex.community.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The fields every post shares, as the server sends them (communities/posts/*): its id and type, the kind of sound
 * attached (music_type), the text, the caller's like and collect state, the counts, the author, the topic and the
 * users mentioned. HeartCommunityPostsInfo, NoisesArticle, MusicArticle and PlaylistArticle build on it.
 */
public class BaseArticle implements Serializable {

    /**
     * Nothing here ties func_type, func_id and music_type to each other; callers that switch on
     * them must handle any value, including the default 0 of a field the server left out.
     */
    private int func_type;
    private long func_id;
    private int music_type;
    private String content;
    private boolean is_deleted;
    /**
     * The caller's flags and the counts below are separate fields with independent setters, so
     * toggling a like must update both is_praise and praise_count, or the card shows a mismatch.
     */
    private boolean is_praise;
    private boolean is_collect;
    private int praise_count;
    private int collect_count;
    private int comment_count;
    /**
     * Stored as received; no unit or time zone conversion happens here.
     */
    private long created_at;
    private UserHeartInfo author;
    private TopiceInfo topic;
    /**
     * Stays null when the post names no users, so readers must check before iterating.
     */
    private List<HeartCommunityPostsInfo.FriendInfo> friends;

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

    public int getMusic_type() {
        return music_type;
    }

    public void setMusic_type(int music_type) {
        this.music_type = music_type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(boolean is_deleted) {
        this.is_deleted = is_deleted;
    }

    public boolean isIs_praise() {
        return is_praise;
    }

    public void setIs_praise(boolean is_praise) {
        this.is_praise = is_praise;
    }

    public boolean isIs_collect() {
        return is_collect;
    }

    public void setIs_collect(boolean is_collect) {
        this.is_collect = is_collect;
    }

    public int getPraise_count() {
        return praise_count;
    }

    public void setPraise_count(int praise_count) {
        this.praise_count = praise_count;
    }

    public int getCollect_count() {
        return collect_count;
    }

    public void setCollect_count(int collect_count) {
        this.collect_count = collect_count;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public UserHeartInfo getAuthor() {
        return author;
    }

    public void setAuthor(UserHeartInfo author) {
        this.author = author;
    }

    public TopiceInfo getTopic() {
        return topic;
    }

    public void setTopic(TopiceInfo topic) {
        this.topic = topic;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this post too.
     */
    public List<HeartCommunityPostsInfo.FriendInfo> getFriends() {
        return friends;
    }

    public void setFriends(List<HeartCommunityPostsInfo.FriendInfo> friends) {
        this.friends = friends;
    }
}
