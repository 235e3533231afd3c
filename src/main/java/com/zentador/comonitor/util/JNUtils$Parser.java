package com.zentador.comonitor.util;

import org.json.JSONObject;

/**
 * Turns a T into a JSONObject. It is the reverse direction of JNUtils$JParser.
 */
public interface JNUtils$Parser<T> {
    JSONObject parse(T source);
}
