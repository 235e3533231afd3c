package com.fenroren.commonlib.muduleservice.home.model;

import java.io.Serializable;

/**
 * The tag a content item is filed under, as the server sends it (first_tag, tag_info).
 */
public class TagInfoModel implements Serializable {

    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
