/*
 * Holds the extra data of a push message as text fields: a code, several target ids and one
 * activity link. Each id stays a String, so a caller that needs a number must parse it and handle
 * null or non-numeric text itself. Fields the push does not carry stay null.
 */
package com.ixlanex.brainmusic.model;

/**
 * The extra of a push message: where a tap on it leads. The push sends every id as text.
 */
public class PushMessageExtra {
    /**
     * Nothing in this class ties a code value to which of the id fields is filled.
     */
    private String code;
    private String category_id;
    private String article_id;
    private String topic_id;
    private String choice_id;
    private String broadcast_id;
    private String tag_id;
    private String prepare_id;
    /**
     * Unlike the fields above it, this holds a link rather than an id.
     */
    private String activity_link;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public String getChoice_id() {
        return choice_id;
    }

    public void setChoice_id(String choice_id) {
        this.choice_id = choice_id;
    }

    public String getBroadcast_id() {
        return broadcast_id;
    }

    public void setBroadcast_id(String broadcast_id) {
        this.broadcast_id = broadcast_id;
    }

    public String getTag_id() {
        return tag_id;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    public String getPrepare_id() {
        return prepare_id;
    }

    public void setPrepare_id(String prepare_id) {
        this.prepare_id = prepare_id;
    }

    public String getActivity_link() {
        return activity_link;
    }

    public void setActivity_link(String activity_link) {
        this.activity_link = activity_link;
    }
}
