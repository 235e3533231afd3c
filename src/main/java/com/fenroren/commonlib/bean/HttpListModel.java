package com.fenroren.commonlib.bean;

import java.util.List;

/**
 * A response body that is a plain list under "lists".
 */
public class HttpListModel<T> {

    private List<T> lists;

    public List<T> getLists() {
        return lists;
    }

    public void setLists(List<T> lists) {
        this.lists = lists;
    }
}
