/*
 * Null-safe emptiness check, plus conversion of an Integer list to an int array.
 */
package com.priteza.fenroren.library.utils;

import java.util.Collection;
import java.util.List;

public class ListUtils {

    /**
     * True for a null or empty collection.
     */
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static int[] list2Array(List<Integer> list) {
        if (list == null) {
            return new int[0];
        }
        int[] array = new int[list.size()];
        for (int i = 0; i < array.length; i++) {
            // Unboxing throws NullPointerException on a null element; a null list gives an empty
            // array.
            array[i] = list.get(i);
        }
        return array;
    }
}
