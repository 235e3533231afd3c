/*
 * Collects string parameters for one analytics event and sends them once through
 * MobclickAgent.onEventObject. commit clears the context, so a second commit on the same builder
 * does nothing.
 */
package com.zenvitor.xinchao.umenglibrary;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class EventBuilder {
    private Context context;
    private String eventName;
    private Map<String, Object> argMap;

    public EventBuilder(Context context, String eventName) {
        this.context = context;
        this.eventName = eventName;
    }

    /**
     * The map is created even when the pair is skipped. So append(null, null) makes commit send an
     * empty map rather than null.
     */
    public EventBuilder append(String columnName, String value) {
        if (argMap == null) {
            argMap = new HashMap<>();
        }
        if (columnName != null && value != null) {
            argMap.put(columnName, value);
        }
        return this;
    }

    public void commit() {
        if (context == null) {
            return;
        }
        MobclickAgent.onEventObject(context, eventName, argMap);
        argMap = null;
        context = null;
    }
}
