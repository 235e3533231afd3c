/*
 * Serializable data holder for a local playback setup: a name, a remark and a cover string, plus
 * three sound slots that each carry an int id, an int type and a float volume, and two boolean
 * flags. Compared with CombineAlbumPlayerPlayAPIModel it has no uuid, no moduleId and no
 * unsuffixed slot, and it adds per-slot volumes and the flags. All state is plain fields behind
 * getters and setters; nothing is checked or computed.
 */
package com.fenroren.combinealbum.detail.util.player.base;

import java.io.Serializable;

public class LocalPlayerPlayAPIModel implements Serializable {

    /**
     * Keep this value stable, or instances serialized before the change can no longer be read
     * back.
     */
    private static final long serialVersionUID = 4631937656384639283L;

    public LocalPlayerPlayAPIModel() {

    }

    /**
     * Fourteen positional arguments are grouped by kind: the strings, ids 1–3, types 1–3, volumes
     * 1–3, then the loop flag and the always-play-outside-sound flag. Neighbouring groups share a
     * type, so a misordered call still compiles.
     */
    public LocalPlayerPlayAPIModel(String name, String remark, String musicCover
            , int func_id1, int func_id2, int func_id3
            , int func_type1, int func_type2, int func_type3
            , float volume1, float volume2, float volume3
            , boolean isLoop, boolean isAlwaysPlayOutsideSound) {
        this.name = name;
        this.remark = remark;
        this.musicCover = musicCover;
        this.func_id1 = func_id1;
        this.func_id2 = func_id2;
        this.func_id3 = func_id3;
        this.func_type1 = func_type1;
        this.func_type2 = func_type2;
        this.func_type3 = func_type3;
        this.volume1 = volume1;
        this.volume2 = volume2;
        this.volume3 = volume3;
        this.isLoop = isLoop;
        this.isAlwaysPlayOutsideSound = isAlwaysPlayOutsideSound;
    }

    private String name;  // 组合共振名字
    private String remark;  // 组合共振备注
    private String musicCover;  // 音乐封面
    private int func_id1;  // 声音Id
    private int func_id2;  // 声音Id
    private int func_id3;  // 声音Id

    private int func_type1;  // 声音类型
    private int func_type2;  // 声音类型
    private int func_type3;  // 声音类型

    /**
     * Volumes are stored as given with no clamping, so any float, including a negative value or
     * NaN, is accepted.
     */
    private float volume1;  // 音量
    private float volume2;  // 音量
    private float volume3;  // 音量

    /**
     * The boolean fields start with "is", so their bean properties are named loop and
     * alwaysPlayOutsideSound (isLoop()/setLoop() and the matching pair). Any tool that maps by
     * bean property sees those shorter names.
     */
    private boolean isLoop;
    private boolean isAlwaysPlayOutsideSound;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getMusicCover() {
        return musicCover;
    }

    public void setMusicCover(String musicCover) {
        this.musicCover = musicCover;
    }

    public int getFunc_id1() {
        return func_id1;
    }

    public void setFunc_id1(int func_id1) {
        this.func_id1 = func_id1;
    }

    public int getFunc_id2() {
        return func_id2;
    }

    public void setFunc_id2(int func_id2) {
        this.func_id2 = func_id2;
    }

    public int getFunc_id3() {
        return func_id3;
    }

    public void setFunc_id3(int func_id3) {
        this.func_id3 = func_id3;
    }

    public int getFunc_type1() {
        return func_type1;
    }

    public void setFunc_type1(int func_type1) {
        this.func_type1 = func_type1;
    }

    public int getFunc_type2() {
        return func_type2;
    }

    public void setFunc_type2(int func_type2) {
        this.func_type2 = func_type2;
    }

    public int getFunc_type3() {
        return func_type3;
    }

    public void setFunc_type3(int func_type3) {
        this.func_type3 = func_type3;
    }

    public float getVolume1() {
        return volume1;
    }

    public void setVolume1(float volume1) {
        this.volume1 = volume1;
    }

    public float getVolume2() {
        return volume2;
    }

    public void setVolume2(float volume2) {
        this.volume2 = volume2;
    }

    public float getVolume3() {
        return volume3;
    }

    public void setVolume3(float volume3) {
        this.volume3 = volume3;
    }

    public boolean isLoop() {
        return isLoop;
    }

    /**
     * The parameter is named loop, so it does not shadow the field, and the assignment needs no
     * this.
     */
    public void setLoop(boolean loop) {
        isLoop = loop;
    }

    public boolean isAlwaysPlayOutsideSound() {
        return isAlwaysPlayOutsideSound;
    }

    public void setAlwaysPlayOutsideSound(boolean alwaysPlayOutsideSound) {
        isAlwaysPlayOutsideSound = alwaysPlayOutsideSound;
    }
}
