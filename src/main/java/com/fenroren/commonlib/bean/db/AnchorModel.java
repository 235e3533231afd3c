/*
 * Holds one anchorinfo row (id, aid, uid, anchor); fields are public, and the setters only assign,
 * with no setter for id.
 */
package com.fenroren.commonlib.bean.db;

public class AnchorModel {

    public int id;
    public int aid;
    public int uid;
    public String anchor;

    public void setAid(int aid) {
        this.aid = aid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }

}
