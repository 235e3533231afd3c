package com.fenroren.commonlib.bean.db;

/**
 * Whether a noise is locked for the user (noiseinfo): islock 1 locked, 0 open.
 */
public class NoiseModel {

    public int id;

    public int nid;

    public int islock;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNid() {
        return nid;
    }

    public void setNid(int nid) {
        this.nid = nid;
    }

    public int getIslock() {
        return islock;
    }

    public void setIslock(int islock) {
        this.islock = islock;
    }
}
