/*
 * Wraps one shared Gson instance to turn objects into JSON and parse JSON into a class or a list
 * of it.
 */
package com.fenroren.commonlib.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class JsonConvert {

    private static final Gson mGson = new Gson();

    public static String toJsonString(Object obj) {
        return mGson.toJson(obj);
    }

    public static <T> T parseJson(String jsonStr, Class<T> clazz) {
        return mGson.fromJson(jsonStr, clazz);
    }

    /**
     * Parses a tree and converts each element with clazz, so the element type is kept despite
     * erasure; the input must be a top-level JSON array.
     */
    public static <T> List<T> parseJsonArray(String jsonStr, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        JsonArray jsonArray = (new JsonParser()).parse(jsonStr).getAsJsonArray();
        for (JsonElement jsonElement : jsonArray) {
            list.add(mGson.fromJson(jsonElement, clazz));
        }
        return list;
    }
}
