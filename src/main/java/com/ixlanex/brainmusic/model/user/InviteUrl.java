package com.ixlanex.brainmusic.model.user;

/**
 * Answer of an invitation's creation: the link the inviter shares.
 */
public class InviteUrl {

    private String sharer_url;

    public String getSharer_url() {
        return sharer_url;
    }

    public void setSharer_url(String sharer_url) {
        this.sharer_url = sharer_url;
    }
}
