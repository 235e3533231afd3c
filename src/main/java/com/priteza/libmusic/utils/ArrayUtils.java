/*
 * Finds the neighbour of a value inside an array: the element before it (getLast) or after it
 * (getNext), optionally wrapping around the ends. The generic versions search with
 * ObjectUtils.isEquals. The long and int versions box their arrays through ObjectUtils and
 * delegate to them, and the shorter overloads pass null as the fallback.
 */
package com.priteza.libmusic.utils;

/**
 * 数组工具类
 *
 */
public class ArrayUtils {
    private ArrayUtils() {
        // Throwing here stops even reflective construction from producing an instance.
        throw new AssertionError();
    }

    /**
     * 判断数组是否为空
     *
     * @param source 数组
     */
    public static <V> boolean isEmpty(final V[] source) {
        // True for a null array as well as a zero-length one.
        return !(source != null && source.length != 0);
    }

    public static <V> V getLast(final V[] source, final V obj, final V defaultValue, final boolean isRecycle) {
        if (isEmpty(source)) {
            return defaultValue;
        }
        int index = -1;
        // Stops at the first match, so with duplicates the neighbour of the earliest occurrence is
        // used: in [a,b,a,c], getNext(a) gives b.
        for (int i = 0; i < source.length; i++) {
            if (ObjectUtils.isEquals(obj, source[i])) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            return defaultValue;
        } else if (index == 0) {
            // With wrapping, the predecessor of the first element is the last one: in [1,2,3],
            // getLast(1) gives 3; without wrapping it gives the default.
            return isRecycle ? source[source.length - 1] : defaultValue;
        } else {
            return source[index - 1];
        }
    }

    public static <V> V getNext(final V[] source, final V obj, final V defaultValue, final boolean isRecycle) {
        if (isEmpty(source)) {
            return defaultValue;
        }
        int index = -1;
        for (int i = 0; i < source.length; i++) {
            if (ObjectUtils.isEquals(obj, source[i])) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            return defaultValue;
        } else if (index == source.length - 1) {
            // With wrapping, in [1,2,3], getNext(3) gives 1; without wrapping it gives the
            // default.
            return isRecycle ? source[0] : defaultValue;
        } else {
            return source[index + 1];
        }
    }

    public static <V> V getLast(final V[] source, final V obj, final boolean isRecycle) {
        return getLast(source, obj, null, isRecycle);
    }

    public static <V> V getNext(final V[] source, final V obj, final boolean isRecycle) {
        return getNext(source, obj, null, isRecycle);
    }

    public static long getLast(final long[] source, final long obj, long defaultValue, boolean isRecycle) {
        // Unlike the generic version, an empty array throws instead of returning the default, and
        // a null array throws NullPointerException at source.length.
        if (source.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        } else {
            // obj is autoboxed, so isEquals compares by value, and the boxed result is unboxed on
            // return.
            return getLast(ObjectUtils.transformLongArray(source), obj, defaultValue, isRecycle);
        }
    }

    public static long getNext(final long[] source, final long obj, long defaultValue, boolean isRecycle) {
        if (source.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        } else {
            return getNext(ObjectUtils.transformLongArray(source), obj, defaultValue, isRecycle);
        }
    }

    public static int getLast(final int[] source, final int obj, int defaultValue, boolean isRecycle) {
        if (source.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        } else {
            return getLast(ObjectUtils.transformIntArray(source), obj, defaultValue, isRecycle);
        }
    }

    public static int getNext(final int[] source, final int obj, int defaultValue, boolean isRecycle) {
        if (source.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        } else {
            return getNext(ObjectUtils.transformIntArray(source), obj, defaultValue, isRecycle);
        }
    }
}
