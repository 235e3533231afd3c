package com.priteza.fenroren.library.model;

/**
 * The server's answer with the member's open id.
 */
public class OpenidModel {
    private String openid;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
