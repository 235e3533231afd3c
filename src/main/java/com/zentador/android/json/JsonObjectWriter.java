package com.zentador.android.json;

import org.json.JSONObject;

/**
 * Writes one T as a JSON object.
 */
public interface JsonObjectWriter<T> {
    JSONObject parse(T source);
}
