/*
 * Holds the user's own playlists as a total and a list of rows, each row a nested ListBean with an
 * id, a name and its own count.
 */
package com.ixlanex.brainmusic.model.playlist;

import java.util.List;

/**
 * The playlists the user made: their number and one row each.
 */
public class MyCreatedPlaylist {
    /**
     * The outer count is stored apart from list, so nothing here keeps it equal to list.size().
     */
    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Nested static, so it can be created without an outer instance, and its count is separate
     * from the outer one.
     */
    public static class ListBean {
        private int id;
        private String name;
        private int count;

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

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
