/*
 * Holds the liked playlists as a total and a list of plain rows, with no logic.
 */
package com.ixlanex.brainmusic.model;

import java.util.List;

/**
 * The playlists the user liked: their number and one row each. func_type 45 marks a user-made
 * playlist.
 */
public class MyLikePlayListInfo {
    /**
     * Kept apart from list, so it can differ from list.size() when the list holds only some of the
     * playlists.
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

    public static class ListBean {
        private String name;
        /**
         * A per-row count, separate from the outer total.
         */
        private int count;
        private int func_id;
        /**
         * Read with func_id; it is 0 when never set, which is not the user-made value 45.
         */
        private int func_type;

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

        public int getFunc_id() {
            return func_id;
        }

        public void setFunc_id(int func_id) {
            this.func_id = func_id;
        }

        public int getFunc_type() {
            return func_type;
        }

        public void setFunc_type(int func_type) {
            this.func_type = func_type;
        }
    }
}
