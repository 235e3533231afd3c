/*
 * Holds one community topic from a search result as an id, a name and a logo string, with getters
 * and setters only.
 */
package com.ixlanex.brainmusic.model.search;

/**
 * A community topic found by the search, read from a result's meta JSON.
 */
public class CommunityTopicSearch {
    private int topic_id;
    private String topic_name;
    /**
     * The logo is kept as text and is null unless the meta JSON sets it.
     */
    private String topic_logo;

    public int getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(int topic_id) {
        this.topic_id = topic_id;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public void setTopic_name(String topic_name) {
        this.topic_name = topic_name;
    }

    public String getTopic_logo() {
        return topic_logo;
    }

    public void setTopic_logo(String topic_logo) {
        this.topic_logo = topic_logo;
    }
}
