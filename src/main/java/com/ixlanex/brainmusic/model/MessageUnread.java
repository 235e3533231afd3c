package com.ixlanex.brainmusic.model;

public class MessageUnread {

    /**
     * message_user_unread_count : 0
     */

    private int message_user_unread_count;

    public int getMessage_user_unread_count() {
        return message_user_unread_count;
    }

    public void setMessage_user_unread_count(int message_user_unread_count) {
        this.message_user_unread_count = message_user_unread_count;
    }
}
