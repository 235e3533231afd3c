/*
 * Holds one entry with an id, name, subtitle, image, link and link metadata. The metadata stays as
 * raw JSON text in its field, and fastjson parses it into a nested LinkMeta object each time
 * getLink_meta is read. LinkMeta in turn stores its ids as strings and converts them to int on
 * every getter call, returning 0 for empty values. Nothing is cached, so repeated reads repeat the
 * parsing and conversion.
 */
package com.ixlanex.brainmusic.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class SeniorVipModel implements Serializable {

    private int id;
    private String name;
    private String subtitle;
    private String link;
    private String link_meta;
    private String img;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * Returns a new LinkMeta parsed from the stored text on each call, so changes to the returned
     * object are not written back to link_meta. The setter takes a String while this getter
     * returns LinkMeta, so the two do not form a matching property pair.
     */
    public LinkMeta getLink_meta() {
        LinkMeta linkMeta = null;
        try {
            // Any exception from parsing, such as malformed JSON, is swallowed and leaves linkMeta
            // null, so callers must null-check the result.
            linkMeta = JSON.parseObject(link_meta, LinkMeta.class);
        } catch (Exception e) {

        }
        return linkMeta;
    }

    public void setLink_meta(String link_meta) {
        this.link_meta = link_meta;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * All ids are stored as strings as received, and only the int getters convert them; code keeps
     * its text form.
     */
    public static class LinkMeta implements Serializable {
        /**
         * prepare_id : string
         * tag_id : string
         * choice_id : string
         * broadcast_id : string
         * topic_id : string
         * article_id : string
         * category_id : string
         * star_id : string
         * voice_id : string
         * code : string
         */

        private String prepare_id;
        private String tag_id;
        private String choice_id;
        private String broadcast_id;
        private String topic_id;
        private String article_id;
        private String category_id;
        private String star_id;
        private String voice_id;
        private String code;

        /**
         * Null or empty text gives 0. Otherwise Integer.parseInt applies, so "42" gives 42, while
         * "4a" or a value above 2147483647 throws NumberFormatException, which is not caught here
         * as it is in getLink_meta.
         */
        public int getPrepare_id() {
            if (TextUtils.isEmpty(prepare_id)) {
                return 0;
            }
            return Integer.parseInt(prepare_id);
        }

        public void setPrepare_id(String prepare_id) {
            this.prepare_id = prepare_id;
        }

        /**
         * Same rule as getPrepare_id: empty maps to 0, and non-numeric text throws.
         */
        public int getTag_id() {
            if (TextUtils.isEmpty(tag_id)) {
                return 0;
            }
            return Integer.parseInt(tag_id);
        }

        public void setTag_id(String tag_id) {
            this.tag_id = tag_id;
        }

        public int getBroadcast_id() {
            if (TextUtils.isEmpty(broadcast_id)) {
                return 0;
            }
            return Integer.parseInt(broadcast_id);
        }

        public void setBroadcast_id(String broadcast_id) {
            this.broadcast_id = broadcast_id;
        }

        public int getChoice_id() {
            if (TextUtils.isEmpty(choice_id)) {
                return 0;
            }
            return Integer.parseInt(choice_id);
        }

        public void setChoice_id(String choice_id) {
            this.choice_id = choice_id;
        }

        public int getTopic_id() {
            if (TextUtils.isEmpty(topic_id)) {
                return 0;
            }
            return Integer.parseInt(topic_id);
        }

        public void setTopic_id(String topic_id) {
            this.topic_id = topic_id;
        }

        public int getArticle_id() {
            if (TextUtils.isEmpty(article_id)) {
                return 0;
            }
            return Integer.parseInt(article_id);
        }

        public void setArticle_id(String article_id) {
            this.article_id = article_id;
        }

        public int getCategory_id() {
            if (TextUtils.isEmpty(category_id)) {
                return 0;
            }
            return Integer.parseInt(category_id);
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        /**
         * code is the one LinkMeta field returned as text, with no conversion or default.
         */
        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getStar_id() {
            if (TextUtils.isEmpty(star_id)) {
                return 0;
            }
            return Integer.parseInt(star_id);
        }

        public void setStar_id(String star_id) {
            this.star_id = star_id;
        }

        public int getVoice_id() {
            if (TextUtils.isEmpty(voice_id)) {
                return 0;
            }
            return Integer.parseInt(voice_id);
        }

        public void setVoice_id(String voice_id) {
            this.voice_id = voice_id;
        }

    }
}
