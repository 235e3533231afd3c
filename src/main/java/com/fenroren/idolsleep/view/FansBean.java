package com.fenroren.idolsleep.view;

/**
 * One fan queued for the fans wall: avatar, name, the fan's place in its page (fid) and user id;
 * add tells whether a bubble of it is on screen now.
 */
public class FansBean {

    private String avatarUrl;
    private String name;
    private int fid;
    private int id;
    private boolean add;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }
}
