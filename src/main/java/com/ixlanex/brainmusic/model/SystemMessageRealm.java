/*
 * Persists in Realm whether the system message with a given id has been read; Realm needs the
 * public no-argument constructor to create instances when loading.
 */
package com.ixlanex.brainmusic.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SystemMessageRealm extends RealmObject {
    /**
     * Acts as the primary key, so each message id maps to at most one stored read flag, and an
     * insert-or-update on the same id replaces the flag.
     */
    @PrimaryKey
    private int id;
    private boolean read;



    public SystemMessageRealm() {

    }

    public SystemMessageRealm(int id, boolean read) {
        this.id = id;
        this.read = read;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
