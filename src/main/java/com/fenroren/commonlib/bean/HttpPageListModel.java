package com.fenroren.commonlib.bean;

import java.util.List;

/**
 * A response body that is one page of a list, under "list".
 */
public class HttpPageListModel<T> {

    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
