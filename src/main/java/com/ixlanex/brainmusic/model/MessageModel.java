/*
 * Holds one page of messages with the unread total, and the bean each message is read into; the
 * beans only store values and run no logic. The list getter returns the stored list itself and the
 * setter keeps the caller's list, so marking a row read through one reference shows through the
 * other.
 */
package com.ixlanex.brainmusic.model;

import java.util.List;

/**
 * A page of messages and the unread count.
 */
public class MessageModel {
    /**
     * Carried as its own number rather than counted from message_list, so it need not match the
     * rows on this page; it is 0 when never set.
     */
    private int unread_count;
    private List<MessageListBean> message_list;

    public int getUnread_count() {
        return unread_count;
    }

    public void setUnread_count(int unread_count) {
        this.unread_count = unread_count;
    }

    public List<MessageListBean> getMessage_list() {
        return message_list;
    }

    public void setMessage_list(List<MessageListBean> message_list) {
        this.message_list = message_list;
    }

    /**
     * One message. message_new is 1 while unread; metaData, when set, says where a tap leads.
     */
    public static class MessageListBean {
        private int message_id;
        private int message_type;
        private String message_title;
        private String message_content;
        private String message_icon;
        /**
         * An int rather than a boolean; it reads 0 when never set, which is not the unread value
         * 1.
         */
        private int message_new;
        /**
         * Null when never set, so callers must check it before following it.
         */
        private MessageMetaData metaData;

        public int getMessage_id() {
            return message_id;
        }

        public void setMessage_id(int message_id) {
            this.message_id = message_id;
        }

        public int getMessage_type() {
            return message_type;
        }

        public void setMessage_type(int message_type) {
            this.message_type = message_type;
        }

        public String getMessage_title() {
            return message_title;
        }

        public void setMessage_title(String message_title) {
            this.message_title = message_title;
        }

        public String getMessage_content() {
            return message_content;
        }

        public void setMessage_content(String message_content) {
            this.message_content = message_content;
        }

        public String getMessage_icon() {
            return message_icon;
        }

        public void setMessage_icon(String message_icon) {
            this.message_icon = message_icon;
        }

        public int getMessage_new() {
            return message_new;
        }

        public void setMessage_new(int message_new) {
            this.message_new = message_new;
        }

        public MessageMetaData getMetaData() {
            return metaData;
        }

        public void setMetaData(MessageMetaData metaData) {
            this.metaData = metaData;
        }
    }
}
