package com.ixlanex.brainmusic.model.user;

import java.util.List;

/**
 * Answer of "playlist/item": the member's playlist entries changed since the given time.
 */
public class UserSyncLike {

    private List<UserSyncPlayListMusic> item_list;

    public List<UserSyncPlayListMusic> getItem_list() {
        return item_list;
    }

    public void setItem_list(List<UserSyncPlayListMusic> item_list) {
        this.item_list = item_list;
    }
}
