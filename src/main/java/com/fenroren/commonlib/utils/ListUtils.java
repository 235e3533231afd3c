/*
 * Null-tolerant helpers for collections that treat null like an empty list.
 */
package com.fenroren.commonlib.utils;

import java.util.Collection;
import java.util.List;

public class ListUtils {

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return !isEmpty(list);
    }

    /**
     * Null for a null or empty list.
     */
    public static <T> T firstItem(List<T> list) {
        return isEmpty(list) ? null : list.get(0);
    }

    /**
     * Null entries become 0.
     */
    public static int[] list2Array(List<Integer> list) {
        // A null list gives an empty array rather than null, so callers can loop over the result
        // without a check.
        if (list == null) {
            return new int[0];
        }
        int[] array = new int[list.size()];
        for (int i = 0; i < array.length; i++) {
            Integer value = list.get(i);
            // Unboxing a null would throw, so null entries are written as 0.
            array[i] = value == null ? 0 : value;
        }
        return array;
    }
}
