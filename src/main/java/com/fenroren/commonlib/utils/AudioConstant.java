/*
 * Integer codes naming the liked-sounds list and the user's own sounds list.
 */
package com.fenroren.commonlib.utils;

public class AudioConstant {

    //喜欢的声音
    public static final int LIKE = 51;
    //我的声音
    public static final int NOISE_LIST = 52;

}
