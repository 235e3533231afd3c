/*
 * Defines integer codes, one per kind of search module, such as noise, ring tones, playlists or
 * topics, each labelled by the Chinese comment above it.
 */
package com.gallarex.search.util;

/**
 * Values run from 0x01 to 0x12 (1 to 18) with no gaps and none equal to zero, so every code in
 * this class is distinct; a new kind placed after the last would take 0x13.
 */
public class SearchModuleType {

    /*功能*/
    public static final int SEARCH_TYPE_FUNCTION = 0X01;
    /*噪音*/
    public static final int SEARCH_TYPE_NOISE = 0X02;
    /*提醒铃声*/
    public static final int SEARCH_TYPE_REMIND_RING = 0X03;
    /*唤醒铃声*/
    public static final int SEARCH_TYPE_WAKE_UP_RING = 0X04;
    /*推荐*/
    public static final int SEARCH_TYPE_RECOMMEND = 0X05;
    /*禅*/
    public static final int SEARCH_TYPE_ZEN = 0X06;
    /*宝宝音乐*/
    public static final int SEARCH_TYPE_BABY_MUSIC = 0X07;
    /*宝宝动画*/
    public static final int SEARCH_TYPE_BABY_ANIM = 0X08;
    /*睡眠*/
    public static final int SEARCH_TYPE_SLEEP = 0X09;
    /*冥想*/
    public static final int SEARCH_TYPE_MEDITATION = 0X0A;
    /*偶像*/
    public static final int SEARCH_TYPE_IDOL = 0X0B;
    /*电台*/
    public static final int SEARCH_TYPE_RADIO = 0X0C;
    /*呼吸*/
    public static final int SEARCH_TYPE_BREATHE = 0X0D;
    /*歌单*/
    public static final int SEARCH_TYPE_PLAYLIST = 0X0E;
    /*专辑*/
    public static final int SEARCH_TYPE_COMBINE_ALBUM = 0X0F;
    /*舒缓*/
    public static final int SEARCH_TYPE_RELAX = 0X10;
    /*测评*/
    public static final int SEARCH_TYPE_EVALUATION = 0X11;
    /*话题*/
    public static final int SEARCH_TYPE_TOPIC = 0X12;

}
