package com.zentador.comonitor.util;

import org.json.JSONObject;

/**
 * Turns one JSONObject into a T. It is the reverse direction of JNUtils$Parser.
 */
public interface JNUtils$JParser<T> {
    T parse(JSONObject object);
}
