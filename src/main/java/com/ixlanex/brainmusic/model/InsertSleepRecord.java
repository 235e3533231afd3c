/*
 * SleepRecord subclass whose localID getter and setter read and write this class's own field
 * instead of the inherited implementation.
 */
package com.ixlanex.brainmusic.model;

public class InsertSleepRecord extends SleepRecord {
    private int localID;

    @Override
    public int getLocalID() {
        return localID;
    }

    @Override
    public void setLocalID(int localID) {
        this.localID = localID;
    }
}
