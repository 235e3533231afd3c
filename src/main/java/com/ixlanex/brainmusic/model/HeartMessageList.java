/*
 * Has no fields of its own; it only groups the beans for one heart message, which are filled
 * through setters from a reply. The message bean holds a poster bean and a share bean. All three
 * implement Serializable, so putting a message in an intent writes the nested beans with it. Any
 * field type added to them has to be Serializable too.
 */
package com.ixlanex.brainmusic.model;

import java.io.Serializable;

/**
 * Heart messages. Each message travels in intents, so the beans are Serializable.
 */
public class HeartMessageList {

    /**
     * One heart message: its text, the password shown with it, the heart-rate samples as a
     * JSON string (heart_audio), the poster and the share data. created_at is in seconds.
     */
    public static class ActionHeartInfoBean implements Serializable {
        /**
         * heart_id is the message's numeric id as the reply gives it.
         */
        private int heart_id;
        private String heart_content;
        /**
         * Held as an int; the bean neither formats nor hides it.
         */
        private int heart_password;
        /**
         * Kept as the raw string. Parsing the samples is left to the reader, and the value stays
         * null if the reply omits it.
         */
        private String heart_audio;
        /**
         * Seconds, not milliseconds: multiply by 1000 before using it with millisecond time APIs.
         */
        private long created_at;
        /**
         * The poster and share beans stay null when the reply omits them, so check them before
         * reading.
         */
        private HeartUserInfoBean heart_user_info;
        private ShareInfoBean share_info;
        /**
         * Whether the list shows the whole text; kept on the item, not sent by the server.
         */
        private boolean expand;

        /**
         * expand defaults to false, so every newly parsed message starts collapsed. The field is
         * not transient, so its state is serialized along with the message.
         */
        public boolean isExpand() {
            return expand;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }

        public int getHeart_id() {
            return heart_id;
        }

        public void setHeart_id(int heart_id) {
            this.heart_id = heart_id;
        }

        public String getHeart_content() {
            return heart_content;
        }

        public void setHeart_content(String heart_content) {
            this.heart_content = heart_content;
        }

        public int getHeart_password() {
            return heart_password;
        }

        public void setHeart_password(int heart_password) {
            this.heart_password = heart_password;
        }

        public String getHeart_audio() {
            return heart_audio;
        }

        public void setHeart_audio(String heart_audio) {
            this.heart_audio = heart_audio;
        }

        public long getCreated_at() {
            return created_at;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }

        public HeartUserInfoBean getHeart_user_info() {
            return heart_user_info;
        }

        public void setHeart_user_info(HeartUserInfoBean heart_user_info) {
            this.heart_user_info = heart_user_info;
        }

        public ShareInfoBean getShare_info() {
            return share_info;
        }

        public void setShare_info(ShareInfoBean share_info) {
            this.share_info = share_info;
        }

        /**
         * The poster. sex 1 is male; birthday is in seconds.
         */
        public static class HeartUserInfoBean implements Serializable {
            private String name;
            private String avatar;
            /**
             * An int code; only 1 is given a meaning here, so compare against 1 rather than
             * treating it as a boolean.
             */
            private int sex;
            /**
             * Seconds, like created_at, so convert both the same way.
             */
            private long birthday;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public long getBirthday() {
                return birthday;
            }

            public void setBirthday(long birthday) {
                this.birthday = birthday;
            }
        }

        /**
         * The share payload: four plain strings, each of which may be null if the reply omits it.
         */
        public static class ShareInfoBean implements Serializable {
            private String title;
            private String desc;
            private String link;
            private String imgUrl;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }
        }
    }
}
