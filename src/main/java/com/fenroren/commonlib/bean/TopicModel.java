/*
 * Holds one topic: its id, label, name, logo and logo colour, article count, intro text and
 * creation time, plus an optional nested activity record. Both classes are Serializable and pin
 * their serialVersionUID values so that Java serialization can read back instances written
 * earlier. Apart from accessors, the only logic is TopicActivityBean.getMeta. On each call it
 * parses the raw link_meta text with Gson into a WebViewRedirect. It returns null when that text
 * is empty, an empty JSON object or unparseable.
 */
package com.fenroren.commonlib.bean;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.Serializable;

public class TopicModel implements Serializable {

    /**
     * Pinned serialization id. Changing it makes streams written with the old value fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -6214243247965347236L;

    /**
     * Fields keep snake_case names. Under reflection-based JSON mapping such as Gson's default,
     * the field name is the key, so renaming a field changes which key fills it.
     */
    private String topic_label;
    /**
     * Numeric here, while the nested activity keeps its topic id as a String, so comparing the two
     * needs a conversion.
     */
    private int topic_id;
    private String topic_name;
    private String topic_logo;
    private String topic_logo_color;
    /**
     * The article count is kept as text, not a number, so parse it before doing arithmetic.
     */
    private String topic_article_count;
    private String topic_intro;
    private long created_at;
    /**
     * Null when a topic carries no activity, so check it before calling getMeta or other
     * accessors.
     */
    private TopicActivityBean topic_activity;

    public String getTopic_label() {
        return topic_label;
    }

    public void setTopic_label(String topic_label) {
        this.topic_label = topic_label;
    }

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

    public String getTopic_logo_color() {
        return topic_logo_color;
    }

    public void setTopic_logo_color(String topic_logo_color) {
        this.topic_logo_color = topic_logo_color;
    }

    public String getTopic_article_count() {
        return topic_article_count;
    }

    public void setTopic_article_count(String topic_article_count) {
        this.topic_article_count = topic_article_count;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public String getTopic_intro() {
        return topic_intro;
    }

    public void setTopic_intro(String topic_intro) {
        this.topic_intro = topic_intro;
    }

    public TopicActivityBean getTopic_activity() {
        return topic_activity;
    }

    public void setTopic_activity(TopicActivityBean topic_activity) {
        this.topic_activity = topic_activity;
    }

    /**
     * Activity attached to a topic. Most fields are raw strings, including start, end and weight,
     * so any ordering or time comparison needs parsing by the caller.
     */
    public static class TopicActivityBean implements Serializable {

        private static final long serialVersionUID = 8749963316177039575L;

        private int id;
        private String activity_topic_id;
        private String activity_icon;
        private String activity_cover;
        private String activity_link;
        private int activity_frequency;
        private String activity_start;
        private String activity_end;
        private String activity_weight;
        private String package_id;
        private String source_id;
        /**
         * A String, while cold_hide below is an int, so the two hide flags are read differently.
         */
        private String vip_hide;
        /**
         * Raw JSON text that getMeta parses on demand rather than caching.
         */
        private String link_meta;
        private int cold_hide;

        public int getCold_hide() {
            return cold_hide;
        }

        public void setCold_hide(int cold_hide) {
            this.cold_hide = cold_hide;
        }

        /**
         * Parses link_meta into a WebViewRedirect, creating a new Gson and a new object on every
         * call, so callers that read it repeatedly should keep the result.
         */
        public WebViewRedirect getMeta() {
            // Null, empty and the literal "{}" all yield null, so an empty JSON object never
            // produces a redirect with default fields. Text such as " {} " with spaces is not
            // matched here and goes on to Gson.
            if ("{}".equals(link_meta) || TextUtils.isEmpty(link_meta)) {
                return null;
            }
            try {
                return new Gson().fromJson(link_meta, WebViewRedirect.class);
            } catch (Exception e) {
                // Malformed text such as "{url:" makes Gson throw. The exception is swallowed and
                // reported as null, the same as having no metadata.
                return null;
            }
        }

        public String getLink_meta() {
            return link_meta;
        }

        public void setLink_meta(String link_meta) {
            this.link_meta = link_meta;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getActivity_topic_id() {
            return activity_topic_id;
        }

        public void setActivity_topic_id(String activity_topic_id) {
            this.activity_topic_id = activity_topic_id;
        }

        public String getActivity_icon() {
            return activity_icon;
        }

        public void setActivity_icon(String activity_icon) {
            this.activity_icon = activity_icon;
        }

        public String getActivity_cover() {
            return activity_cover;
        }

        public void setActivity_cover(String activity_cover) {
            this.activity_cover = activity_cover;
        }

        public String getActivity_link() {
            return activity_link;
        }

        public void setActivity_link(String activity_link) {
            this.activity_link = activity_link;
        }

        public int getActivity_frequency() {
            return activity_frequency;
        }

        public void setActivity_frequency(int activity_frequency) {
            this.activity_frequency = activity_frequency;
        }

        public String getActivity_start() {
            return activity_start;
        }

        public void setActivity_start(String activity_start) {
            this.activity_start = activity_start;
        }

        public String getActivity_end() {
            return activity_end;
        }

        public void setActivity_end(String activity_end) {
            this.activity_end = activity_end;
        }

        public String getPackage_id() {
            return package_id;
        }

        public void setPackage_id(String package_id) {
            this.package_id = package_id;
        }

        public String getSource_id() {
            return source_id;
        }

        public void setSource_id(String source_id) {
            this.source_id = source_id;
        }

        public String getVip_hide() {
            return vip_hide;
        }

        public void setVip_hide(String vip_hide) {
            this.vip_hide = vip_hide;
        }

        public String getActivity_weight() {
            return activity_weight;
        }

        public void setActivity_weight(String activity_weight) {
            this.activity_weight = activity_weight;
        }
    }
}
