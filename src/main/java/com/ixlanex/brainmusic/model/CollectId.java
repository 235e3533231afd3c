/*
 * Wraps one int, collectid, set in the only constructor and replaceable through its setter.
 */
package com.ixlanex.brainmusic.model;

public class CollectId {

    int collectid = 0;

    public CollectId(int collectid) {
        this.collectid = collectid;
    }

    public int getCollectid() {
        return collectid;
    }

    public void setCollectid(int collectid) {
        this.collectid = collectid;
    }
}
