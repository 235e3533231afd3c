/*
 * Converts a list of CellItem to JSON and back with one shared Gson instance, so a cell list can
 * be stored as a single string.
 */
package com.zentador.libcomusic.common;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.zentador.libcomusic.data.entity.CellItem;

import java.lang.reflect.Type;
import java.util.List;

public class GsonConverters {

    private static final Gson gson = new Gson();

    public static String objToString(List<CellItem> value) {
        return gson.toJson(value);
    }

    public static List<CellItem> strToObj(String value) {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds CellItem
        // objects rather than untyped maps.
        Type listType = new TypeToken<List<CellItem>>(){}.getType();
        return gson.fromJson(value, listType);
    }
}
