/*
 * Holds one int id, set by the constructor or setter; the no-argument constructor leaves it 0.
 */
package com.ixlanex.brainmusic.model;

public class HumanGoUnlock {
    private int id;

    public HumanGoUnlock(int id) {
        this.id = id;
    }

    public HumanGoUnlock() {

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
