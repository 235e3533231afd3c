/*
 * Serializable data holder for one combined playback request: a player uuid, a name and remark, a
 * moduleId, and four sound slots, each stored as an int id and an int type. An instance is filled
 * either all at once through the twelve-argument constructor or field by field through setters
 * after the no-argument constructor. Nothing is validated, derived or cross-checked between
 * fields.
 */
package com.fenroren.combinealbum.detail.util.player.base;

import java.io.Serializable;

public class CombineAlbumPlayerPlayAPIModel implements Serializable {

    /**
     * Fixes the version of the serialized form; changing it makes instances written under the old
     * value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 4631937656384639283L;

    public CombineAlbumPlayerPlayAPIModel() {

    }

    /**
     * Arguments are positional and most are int, so a call that swaps an id with a type still
     * compiles. The order is uuid, name, remark, the four ids, the four types, then moduleId.
     */
    public CombineAlbumPlayerPlayAPIModel(String uuid
            , String name, String remark, int func_id, int func_id1, int func_id2, int func_id3
            , int func_type, int func_type1, int func_type2, int func_type3
            , int moduleId) {
        this.uuid = uuid;
        this.name = name;
        this.remark = remark;
        this.func_id = func_id;
        this.func_id1 = func_id1;
        this.func_id2 = func_id2;
        this.func_id3 = func_id3;
        this.func_type = func_type;
        this.func_type1 = func_type1;
        this.func_type2 = func_type2;
        this.func_type3 = func_type3;
        this.moduleId = moduleId;
    }

    private String uuid;  // 播放器ID
    private String name;  // 组合共振名字
    private String remark;  // 组合共振备注
    /**
     * The unsuffixed slot and the numbered slots are set and read independently; no getter falls
     * back from one to another.
     */
    private int func_id;  // 声音Id
    private int func_id1;  // 声音Id
    private int func_id2;  // 声音Id
    private int func_id3;  // 声音Id

    private int func_type;  // 声音类型
    private int func_type1;  // 声音类型
    private int func_type2;  // 声音类型
    private int func_type3;  // 声音类型

    /**
     * Stored as a raw int with no range check, like every other int field here.
     */
    private int moduleId; // 播放器类型

    /**
     * Getters and setters are direct field access, so zero, negative or null values pass through
     * unchanged.
     */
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

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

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

    public int getFunc_id() {
        return func_id;
    }

    public void setFunc_id(int func_id) {
        this.func_id = func_id;
    }

    public int getFunc_type() {
        return func_type;
    }

    public void setFunc_type(int func_type) {
        this.func_type = func_type;
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }
}
