package com.ixlanex.brainmusic.model.user;

import java.util.List;

/**
 * The member's playlists as the server keeps them ("playlist", "playlist/sync"): the lists changed
 * since the asked time and the server's time of this answer.
 */
public class UserBrainPlayList {

    private long updated_at;
    private List<ItemListBean> item_list;

    public long getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(long updated_at) {
        this.updated_at = updated_at;
    }

    public List<ItemListBean> getItem_list() {
        return item_list;
    }

    public void setItem_list(List<ItemListBean> item_list) {
        this.item_list = item_list;
    }

    /**
     * One playlist: its server id, name, position, status (0 kept, 1 deleted) and times.
     */
    public static class ItemListBean {
        private int id;
        private String name;
        private float index;
        private int status;
        private long created_at;
        private long updated_at;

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

        public float getIndex() {
            return index;
        }

        public void setIndex(float index) {
            this.index = index;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getCreated_at() {
            return created_at;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }

        public long getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(long updated_at) {
            this.updated_at = updated_at;
        }
    }
}
