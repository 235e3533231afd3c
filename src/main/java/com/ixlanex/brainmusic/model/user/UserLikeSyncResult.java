/*
 * Carries only an int update time, which is 0 until setUpdated_at is called.
 */
package com.ixlanex.brainmusic.model.user;

public class UserLikeSyncResult {
    private int updated_at;

    public int getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(int updated_at) {
        this.updated_at = updated_at;
    }
}
