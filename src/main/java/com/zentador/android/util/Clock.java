package com.zentador.android.util;

import com.zentador.android.json.JsonObjectParser;
import com.zentador.android.json.JsonObjectWriter;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON array helpers of the beans.
 */
public class Clock {

    /**
     * Null for a null array; entries that are no object or parse to null are skipped.
     */
    public static <T> List<T> parseArray(JSONArray array, JsonObjectParser<T> parser) {
        if (array == null) {
            return null;
        }
        List<T> list = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            T value = item == null ? null : parser.parse(item);
            if (value != null) {
                list.add(value);
            }
        }
        return list;
    }

    /**
     * Null for a null list; items written as null are left out.
     */
    public static <T> JSONArray writeArray(List<T> list, JsonObjectWriter<T> writer) {
        if (list == null) {
            return null;
        }
        JSONArray array = new JSONArray();
        for (T item : list) {
            JSONObject value = item == null ? null : writer.parse(item);
            if (value != null) {
                array.put(value);
            }
        }
        return array;
    }
}
