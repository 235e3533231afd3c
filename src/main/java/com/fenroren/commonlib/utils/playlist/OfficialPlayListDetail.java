package com.fenroren.commonlib.utils.playlist;

import java.io.Serializable;
import java.util.List;

/**
 * One page of an official playlist (newborn/official/playlist/item): the item count and this page's items.
 */
public class OfficialPlayListDetail implements Serializable {

    private int count;
    private List<PlaylistDetailBean> list;

    public int getCount() {
        return count;
    }

    public List<PlaylistDetailBean> getList() {
        return list;
    }
}
