/*
 * Holds a member's four push-notification switches and two timestamp ints as plain fields with
 * accessors.
 */
package com.priteza.fenroren.library.model;

public class MemberPushConfig {
    /**
     * The four switches start at 1 rather than 0 when an instance is made through its constructor,
     * so a switch that is never set reads as 1; nothing limits them to 0 or 1.
     */
    private int config_music_update = 1;
    private int config_comment_reply = 1;
    private int config_praise_collect = 1;
    private int config_article_recommend = 1;
    /**
     * Plain ints that default to 0; this class fixes no unit for them.
     */
    private int created_at;
    private int updated_at;

    public int getConfig_music_update() {
        return config_music_update;
    }

    public void setConfig_music_update(int config_music_update) {
        this.config_music_update = config_music_update;
    }

    public int getConfig_comment_reply() {
        return config_comment_reply;
    }

    public void setConfig_comment_reply(int config_comment_reply) {
        this.config_comment_reply = config_comment_reply;
    }

    public int getConfig_praise_collect() {
        return config_praise_collect;
    }

    public void setConfig_praise_collect(int config_praise_collect) {
        this.config_praise_collect = config_praise_collect;
    }

    public int getConfig_article_recommend() {
        return config_article_recommend;
    }

    public void setConfig_article_recommend(int config_article_recommend) {
        this.config_article_recommend = config_article_recommend;
    }

    public int getCreated_at() {
        return created_at;
    }

    public void setCreated_at(int created_at) {
        this.created_at = created_at;
    }

    public int getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(int updated_at) {
        this.updated_at = updated_at;
    }

}
