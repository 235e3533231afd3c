package com.ixlanex.brainmusic.model.mine;

/**
 * The result of the one-key (operator) login SDK on success: the token sent to the server as
 * token_shanyan.
 */
public class SyTokenModel {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
