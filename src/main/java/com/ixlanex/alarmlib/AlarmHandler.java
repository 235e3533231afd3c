/*
 * Base for alarm actions; AlarmReceiver builds subclasses by reflection through this Context
 * constructor, then calls ringRing.
 */
package com.ixlanex.alarmlib;

import android.content.Context;

public abstract class AlarmHandler {
    protected Context context;
    public AlarmHandler(Context context) {
        this.context = context;
    }

    public abstract void ringRing(String tag, long nid);
}
