package com.ixlanex.brainmusic.adapter.search;

/**
 * Bus event of a search result group's "more" entry: the group's type id and name.
 */
public class SearchItemClickMore {
    private int type_id;
    private String type_name;

    public SearchItemClickMore(int type_id, String type_name) {
        this.type_id = type_id;
        this.type_name = type_name;
    }

    public int getType_id() {
        return type_id;
    }

    public String getType_name() {
        return type_name;
    }
}
