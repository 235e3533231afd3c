/*
 * Collects an event name and string key/value arguments through chained append() calls; commit()
 * then drops the collected arguments and the context, leaving the builder empty.
 */
package com.fenroren.commonlib.utils;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class EventBuilder {

    private Context context;
    private String eventName;
    private Map<String, String> argMap;
    public EventBuilder(Context context, String name){
        this.context = context;
        eventName = name;

    }

    /**
     * Creates the map on first use; a pair with a null key or value is silently skipped, a
     * repeated key overwrites the earlier value, and the builder is returned for chaining.
     */
    public EventBuilder append(String key, String val){
        if (argMap == null){
            argMap = new HashMap<>();
        }
        if (key != null && val != null){
            argMap.put(key, val);
        }
        return this;
    }

    /**
     * Returns at once when the builder was made with a null context or was already committed;
     * otherwise it clears argMap and context, so a second call also returns at once.
     */
    public void commit(){
        if (context == null){
            return;
        }
        Map<String, String> map = argMap;
        argMap = null;
        context = null;
    }
}
