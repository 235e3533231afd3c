/*
 * Serialises any object to a JSON string through one shared default Gson instance.
 */
package com.fenroren.commonlib.utils;

import com.google.gson.Gson;

public class JsonUtils {
    private static Gson gson = new Gson();

    public static String toJsonStr(Object o){
        return gson.toJson(o);
    }
}
