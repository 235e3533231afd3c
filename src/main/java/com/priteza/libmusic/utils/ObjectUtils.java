/*
 * Null-tolerant helpers for equality, string conversion and comparison, plus boxing and unboxing
 * of long and int arrays; ArrayUtils relies on isEquals and the boxing converters.
 */
package com.priteza.libmusic.utils;

/**
 * 对象工具类
 *
 */
public class ObjectUtils {

    private ObjectUtils() {
        throw new AssertionError();
    }

    /**
     * 比较两个对象是否相等
     */
    public static boolean isEquals(Object o1, Object o2) {
        // The reference check comes first, then a null-safe equals: isEquals(null, null) is true
        // and isEquals(null, x) is false.
        return o1 == o2 || (o1 == null ? o2 == null : o1.equals(o2));
    }

    public static String nullStrToEmpty(Object str) {
        // null becomes the empty string; other objects go through toString.
        return (str == null ? "" : (str instanceof String ? (String) str : str.toString()));
    }

    public static Long[] transformLongArray(final long[] source) {
        Long[] destin = new Long[source.length];
        for (int i = 0; i < source.length; i++) {
            destin[i] = source[i];
        }
        return destin;
    }

    public static long[] transformLongArray(final Long[] source) {
        long[] destin = new long[source.length];
        for (int i = 0; i < source.length; i++) {
            // Unboxing a null element throws NullPointerException; transformIntArray behaves the
            // same way.
            destin[i] = source[i];
        }
        return destin;
    }

    public static Integer[] transformIntArray(final int[] source) {
        Integer[] destin = new Integer[source.length];
        for (int i = 0; i < source.length; i++) {
            destin[i] = source[i];
        }
        return destin;
    }

    public static int[] transformIntArray(final Integer[] source) {
        int[] destin = new int[source.length];
        for (int i = 0; i < source.length; i++) {
            destin[i] = source[i];
        }
        return destin;
    }

    /**
     * null sorts before any non-null value; otherwise source must be Comparable or the cast throws
     * ClassCastException.
     */
    public static <V> int compare(V source, V target) {
        if (source == null)
            return target == null ? 0 : -1;
        else
            return target == null ? 1 : ((Comparable) source).compareTo(target);
    }
}
