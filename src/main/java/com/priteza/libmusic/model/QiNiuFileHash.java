package com.priteza.libmusic.model;

/**
 * The storage's answer about a file (JSON): its hash, the Qiniu etag of its content.
 */
public class QiNiuFileHash {
    private String hash;

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }
}
