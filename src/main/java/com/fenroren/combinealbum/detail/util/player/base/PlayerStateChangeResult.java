/*
 * Mutable event object that reports a player's state together with the moduleId, name, remark and
 * three sound slots (id and type) it concerns, plus an errorCode. The static ints define the state
 * values PLAYING 1, LOADING 2, ERROR 3, PAUSE 4, PREPARE 5 and ERROR_AUTH 32. However, state is a
 * plain int and nothing ties it to these values. Unlike the two play models, this class is not
 * Serializable.
 */
package com.fenroren.combinealbum.detail.util.player.base;

public class PlayerStateChangeResult {

    public static final int PLAYING = 1;
    public static final int LOADING = 2;
    /**
     * This constant is not final, so it is not a compile-time constant and cannot be used as a
     * switch case label.
     */
    public static int PREPARE = 5;
    public static final int ERROR = 3;
    public static final int ERROR_AUTH = 32;
    public static final int PAUSE = 4;
    private int moduleId;
    private String name;
    private String remark;
    private int func_id1, func_id2, func_id3;
    private int func_type1, func_type2, func_type3;
    private int state;

    /**
     * Set independently of state; nothing here limits it to the ERROR or ERROR_AUTH states.
     */
    private int errorCode;

    /**
     * Takes remark before name, the reverse of the field order, so a caller that passes (name,
     * remark) gets them swapped. Every value is stored exactly as given.
     */
    public PlayerStateChangeResult(int moduleId, String remark, String name, int func_id1, int func_id2, int func_id3, int func_type1, int func_type2, int func_type3, int state, int errorCode) {
        this.moduleId = moduleId;
        this.name = name;
        this.remark = remark;
        this.func_id1 = func_id1;
        this.func_id2 = func_id2;
        this.func_id3 = func_id3;
        this.func_type1 = func_type1;
        this.func_type2 = func_type2;
        this.func_type3 = func_type3;
        this.state = state;
        this.errorCode = errorCode;
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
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

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
