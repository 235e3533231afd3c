/*
 * Static helpers that split a list into sublists, either into n consecutive chunks or into two
 * lists by index parity.
 */
package com.ixlanex.brainmusic.view.flow_tag;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {
    /**
     * Chunk sizes differ by at most one, and earlier chunks take the extra element, e.g. 7 items
     * with n 3 give ranges 0-3, 3-5 and 5-7. The chunks are subList views of source, and an n of 0
     * throws ArithmeticException.
     */
    public static <T> List<List<T>> averageAssign(List<T> source, int n) {
        List<List<T>> result = new ArrayList<List<T>>();
        int remaider = source.size() % n;  //(先计算出余数)
        int number = source.size() / n;  //然后是商
        int offset = 0;//偏移量
        for (int i = 0; i < n; i++) {
            List<T> value = null;
            if (remaider > 0) {
                value = source.subList(i * number + offset, (i + 1) * number + offset + 1);
                remaider--;
                offset++;
            } else {
                value = source.subList(i * number + offset, (i + 1) * number + offset);
            }
            result.add(value);
        }
        return result;
    }

    /**
     * Even indexes go to the first list and odd ones to the second, e.g. [a, b, c] becomes [[a,
     * c], [b]].
     */
    public static <T> List<List<T>> averageSourceList(List<T> sourceList) {
        List<List<T>> list = new ArrayList<>();
        List<T> odd = new ArrayList<>();
        List<T> optional = new ArrayList<>();
        for (int i = 0; i < sourceList.size(); i++) {
            if (i % 2 == 1) {
                odd.add(sourceList.get(i));
            } else {
                optional.add(sourceList.get(i));
            }
        }
        list.add(optional);
        list.add(odd);
        return list;
    }
}
