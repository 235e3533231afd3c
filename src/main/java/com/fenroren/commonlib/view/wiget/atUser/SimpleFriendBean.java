package com.fenroren.commonlib.view.wiget.atUser;

import java.io.Serializable;

/**
 * A user mentioned (@) in a post: the name shown after the "@" and the user's id. Passed between
 * the follower picker and the editor, and kept as JSON with the post.
 */
public class SimpleFriendBean implements Serializable {
    private String name;
    private int uid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
