/*
 * Orders strings by plain String.compareTo, that is by UTF-16 code unit values, so "B" sorts
 * before "a".
 */
package com.ixlanex.brainmusic.utils;

import java.util.Comparator;

public class AsciiComparator implements Comparator<String> {//自定义比较器
    @Override
    public int compare(String o1, String o2) {
        int num = o1.compareTo(o2);
        return num;
    }
}
