package com.fenroren.commonlib.utils.playlist;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a user-created playlist (newborn/playlist/item): the item count and this page's items.
 */
public class MyCreatedPlayListDetail implements Serializable {

    private int count;
    private List<MyCreatedPlayListItem> list;

    public int getCount() {
        return count;
    }

    public List<MyCreatedPlayListItem> getList() {
        return list;
    }
}
