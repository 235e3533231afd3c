/*
 * Integer codes for nap kinds, one custom duration and four fixed ones, numbered 1 to 5.
 */
package com.ixlanex.brainmusic.model.resttalk;

public class NapType {
    public static final int CUSTOMIZE_TYPE = 1; // 自定义时长
    public static final int _10_MINUTE_TYPE = 2;
    public static final int _24_MINUTE_TYPE = 3;
    public static final int _40_MINUTE_TYPE = 4;
    public static final int _90_MINUTE_TYPE = 5;
}
