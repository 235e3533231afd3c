/*
 * A plain bean with one getter and setter per answer key; until set, access_token is null and
 * expires_in is 0, and nothing here turns the expiry into a time.
 */
package com.priteza.fenroren.library.model;

/**
 * The speech service's token answer.
 */
public class AccessMsg {
    private String access_token;
    private long expires_in;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public long getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(long expires_in) {
        this.expires_in = expires_in;
    }
}
