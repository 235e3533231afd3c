/*
 * Two JSON callbacks: JParser reads a T from an object, Parser writes one.
 */
package com.zentador.comonitor.util;

import org.json.JSONObject;

public class JNUtils {

    public interface JParser<T> {
        T parse(JSONObject object);
    }

    public interface Parser<T> {
        JSONObject parse(T source);
    }
}
