package com.ixlanex.brainmusic.model;

/**
 * The server's hash of its area data (asked with is_hash=1); a hash other than the stored one means the cached
 * area data is stale.
 */
public class AreaHash {
    private String hash;

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }
}
