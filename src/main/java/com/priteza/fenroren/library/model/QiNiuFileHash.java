/*
 * Holds one file's hash text and size; fsize is a long, so sizes past the int range fit.
 */
package com.priteza.fenroren.library.model;

/**
 * The file store's "?hash/etag" answer for one file.
 */
public class QiNiuFileHash {
    private String hash;
    private long fsize;

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public long getFsize() {
        return fsize;
    }

    public void setFsize(long fsize) {
        this.fsize = fsize;
    }
}
