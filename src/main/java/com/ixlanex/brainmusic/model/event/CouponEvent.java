/*
 * An event that holds an int type code and an untyped payload object, which stay 0 and null until
 * their setters run.
 */
package com.ixlanex.brainmusic.model.event;

public class CouponEvent {
    public int getEventType() {
        return mEventType;
    }

    public void setEventType(int mEventType) {
        this.mEventType = mEventType;
    }

    private int mEventType;

    public Object getObject() {
        return mObject;
    }

    public void setObject(Object mObject) {
        this.mObject = mObject;
    }

    private Object mObject;
}
