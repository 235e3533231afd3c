/*
 * Shared constants: the string keys used to pass playback values such as state, volume, speed,
 * pitch and cell data between the UI and the player, plus the integer function-type codes that
 * cells and media items are checked against, such as white noise = 2, as used by isWhiteNoise.
 */
package com.zentador.libcomusic;

/**
 * 一些常用常数/常量
 */

public class Constants {
    /**
     * (UI传过来的）播放状态参数
     */
    public static final String EXTRA_PLAYSTATE_KEY_ID = "extra_playstate_key_id";
    /**
     * (UI传过来的）播放状态参数
     */
    public static final String EXTRA_PLAYSTATE_KEY_VAULE = "extra_playstate_key_value";
    /**
     * (UI传过来的）播放状态/因素参数
     */
    public static final String EXTRA_VOLUME_KEY_VAULE = "extra_volume_key_value";
    /**
     * (UI传过来的）播放状态/因素参数
     */

    public static final String EXTRA_SPEED_KEY_VAULE = "extra_speed_key_value";
    /**
     * (UI传过来的）播放状态/因素参数
     */
    public static final String EXTRA_PITCH_KEY_VAULE = "extra_pitch_key_value";
    /**
     * From UI:多底噪数据
     */
    public static final String METADATA_KEY_COITEMS = "metadata_key_coitems";
    /**
     * Unlike the other keys, the value here is the constant's own upper-case name, not a
     * lower-case string.
     */
    public static final String METADATA_KEY_EXTRAID = "METADATA_KEY_EXTRAID";


    //白噪音
    public static final int FTYPE_WHITENOISE = 2;
    //绘本
    public static final int FTYPE_STORY = 4;
    //idol
    public static final int FTYPE_IDOL = 29;

    //智能歌单（自由组合）
    public static final int FTYPE_FREE_COMB = 761;

    //fm
    public static final int FTYPE_RADIO = 25;

    //宝宝专区
    public static final int FTYPE_BABY = 41;

}
