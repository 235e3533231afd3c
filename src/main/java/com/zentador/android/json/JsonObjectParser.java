package com.zentador.android.json;

import org.json.JSONObject;

/**
 * Reads one T from a JSON object.
 */
public interface JsonObjectParser<T> {
    T parse(JSONObject object);
}
