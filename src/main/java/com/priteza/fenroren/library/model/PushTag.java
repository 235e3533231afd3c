package com.priteza.fenroren.library.model;

/**
 * Bus event for a push tag or alias change: type 1 subscribes, 0 unsubscribes.
 */
public class PushTag {
    private int type;
    private String tag;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
