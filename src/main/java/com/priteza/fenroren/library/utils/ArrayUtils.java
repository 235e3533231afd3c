/*
 * Null-or-empty check for any object array; a null array counts as empty.
 */
package com.priteza.fenroren.library.utils;

public class ArrayUtils {

    public static <T> boolean isEmpty(T[] array) {
        return array == null || array.length == 0;
    }
}
