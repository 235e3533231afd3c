/*
 * Holds one alarm or reminder entry as a mutable bean whose eighteen fields are public and also
 * reachable through getters and setters. The full constructor, cloneWithTarget, equals and
 * hashCode each cover the same eighteen fields, so a clone always equals and hashes like its
 * source. The class stores clockTimeHour, clockTimeMinute and clockTime independently and never
 * derives one from another. It is usable as a key in hash-based collections only while none of its
 * fields change after insertion.
 */
package com.fenroren.commonlib.bean.db;

import java.util.Objects;

/**
 * 闹钟
 *
 */
public class AlarmClockOrRemindModel {

    /**
     * id，非闹钟id，非服务端id
     */
    public long id;

    /**
     * 类型
     */
    public int type;

    /**
     * 是否开启
     */
    public boolean isOpen;

    /**
     * 小时
     */
    public int clockTimeHour;

    /**
     * 分钟
     */
    public int clockTimeMinute;
    /**
     * 闹钟时间,long类型，毫秒
     *
     */
    public long clockTime;

    /**
     * 重复类型
     */
    public int repeatType;

    /**
     * 自定义重复json
     * 例如周一和周五（1：表示周一；7：表示周日）：
     * [1,5]
     */
    public String repeatJson;

    /**
     * 铃声json
     * 例如：
     * {
     *     "id": 1,
     *     "name": "起风"
     * }
     */
    public String ringInfo;

    /**
     * 铃声音量
     * 范围0~100
     */
    public int ringMusicVolume;

    /**
     * 是否振动
     */
    public boolean vibrate;

    /**
     * 创建时间
     */
    public long createTime;

    /**
     * 更新时间
     */
    public long updateTime;

    /**
     * 备注
     */
    public String remark;

    /**
     * 无痛唤醒（分钟）
     * 例如：20代表20分钟
     */
    public int noPainWakeTime;

    /**
     * 提醒延迟播放时间（分钟）
     * 例如：20代表20分钟
     */
    public int alarmDelayTime;

    /**
     * 始终播放户外声
     */
    public boolean alwaysPlayOutsideSound;

    /**
     * 是否开启困难模式
     * 每隔多少时间关闭闹钟
     */
    public boolean hardMode;



    /**
     * Leaves every number at 0, every boolean false and every String null; nothing is validated or
     * derived.
     */
    public AlarmClockOrRemindModel() {
    }

    /**
     * Parameters follow field declaration order, and cloneWithTarget passes them positionally, so
     * adding or reordering a field means updating this constructor, cloneWithTarget, equals and
     * hashCode together.
     */
    public AlarmClockOrRemindModel(long id, int type, boolean isOpen, int clockTimeHour, int clockTimeMinute, long clockTime, int repeatType, String repeatJson, String ringInfo, int ringMusicVolume, boolean vibrate, long createTime, long updateTime, String remark, int noPainWakeTime, int alarmDelayTime, boolean alwaysPlayOutsideSound, boolean hardMode) {
        this.id = id;
        this.type = type;
        this.isOpen = isOpen;
        this.clockTimeHour = clockTimeHour;
        this.clockTimeMinute = clockTimeMinute;
        this.clockTime = clockTime;
        this.repeatType = repeatType;
        this.repeatJson = repeatJson;
        this.ringInfo = ringInfo;
        this.ringMusicVolume = ringMusicVolume;
        this.vibrate = vibrate;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.remark = remark;
        this.noPainWakeTime = noPainWakeTime;
        this.alarmDelayTime = alarmDelayTime;
        this.alwaysPlayOutsideSound = alwaysPlayOutsideSound;
        this.hardMode = hardMode;
    }

    /**
     * Builds a new instance from every field of target, so changing a primitive on the copy leaves
     * target untouched. The String fields are shared, which is harmless because String is
     * immutable. A null target throws NullPointerException when its first field is read. The
     * result is a different object but equals target and has the same hashCode.
     */
    public static AlarmClockOrRemindModel cloneWithTarget(AlarmClockOrRemindModel target) {
        return new AlarmClockOrRemindModel(
                target.id,
                target.type,
                target.isOpen,
                target.clockTimeHour,
                target.clockTimeMinute,
                target.clockTime,
                target.repeatType,
                target.repeatJson,
                target.ringInfo,
                target.ringMusicVolume,
                target.vibrate,
                target.createTime,
                target.updateTime,
                target.remark,
                target.noPainWakeTime,
                target.alarmDelayTime,
                target.alwaysPlayOutsideSound,
                target.hardMode
        );
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * With this getter and setOpen, JavaBeans introspection sees the boolean property as "open",
     * not "isOpen", although the public field keeps the name isOpen.
     */
    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public int getClockTimeHour() {
        return clockTimeHour;
    }

    public void setClockTimeHour(int clockTimeHour) {
        this.clockTimeHour = clockTimeHour;
    }

    public int getClockTimeMinute() {
        return clockTimeMinute;
    }

    public void setClockTimeMinute(int clockTimeMinute) {
        this.clockTimeMinute = clockTimeMinute;
    }

    public long getClockTime() {
        return clockTime;
    }

    public void setClockTime(long clockTime) {
        this.clockTime = clockTime;
    }

    public int getRepeatType() {
        return repeatType;
    }

    public void setRepeatType(int repeatType) {
        this.repeatType = repeatType;
    }

    public String getRepeatJson() {
        return repeatJson;
    }

    public void setRepeatJson(String repeatJson) {
        this.repeatJson = repeatJson;
    }

    public String getRingInfo() {
        return ringInfo;
    }

    public void setRingInfo(String ringInfo) {
        this.ringInfo = ringInfo;
    }

    public int getRingMusicVolume() {
        return ringMusicVolume;
    }

    /**
     * Stores the value as given; the 0~100 range in the field comment is not enforced here, so 150
     * or -1 are kept unchanged.
     */
    public void setRingMusicVolume(int ringMusicVolume) {
        this.ringMusicVolume = ringMusicVolume;
    }

    public boolean isVibrate() {
        return vibrate;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }


    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getNoPainWakeTime() {
        return noPainWakeTime;
    }

    public void setNoPainWakeTime(int noPainWakeTime) {
        this.noPainWakeTime = noPainWakeTime;
    }

    public int getAlarmDelayTime() {
        return alarmDelayTime;
    }

    public void setAlarmDelayTime(int alarmDelayTime) {
        this.alarmDelayTime = alarmDelayTime;
    }

    public boolean isAlwaysPlayOutsideSound() {
        return alwaysPlayOutsideSound;
    }

    public void setAlwaysPlayOutsideSound(boolean alwaysPlayOutsideSound) {
        this.alwaysPlayOutsideSound = alwaysPlayOutsideSound;
    }

    public boolean isHardMode() {
        return hardMode;
    }

    public void setHardMode(boolean hardMode) {
        this.hardMode = hardMode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals a base instance, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        AlarmClockOrRemindModel that = (AlarmClockOrRemindModel) o;
        // Primitives are compared with ==, and the three Strings with Objects.equals, so two null
        // remarks count as equal and a null on one side gives false instead of throwing. For
        // example, two models identical except updateTime 1000 versus 1001 are not equal.
        return id == that.id && type == that.type && isOpen == that.isOpen && clockTimeHour == that.clockTimeHour && clockTimeMinute == that.clockTimeMinute && clockTime == that.clockTime && repeatType == that.repeatType && ringMusicVolume == that.ringMusicVolume && vibrate == that.vibrate && createTime == that.createTime && updateTime == that.updateTime && noPainWakeTime == that.noPainWakeTime && alarmDelayTime == that.alarmDelayTime && alwaysPlayOutsideSound == that.alwaysPlayOutsideSound && hardMode == that.hardMode && Objects.equals(repeatJson, that.repeatJson) && Objects.equals(ringInfo, that.ringInfo) && Objects.equals(remark, that.remark);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal models get equal hash codes;
        // changing any field, such as updateTime, after adding the model to a HashSet changes its
        // hash and the set may no longer find it.
        return Objects.hash(id, type, isOpen, clockTimeHour, clockTimeMinute, clockTime, repeatType, repeatJson, ringInfo, ringMusicVolume, vibrate, createTime, updateTime, remark, noPainWakeTime, alarmDelayTime, alwaysPlayOutsideSound, hardMode);
    }
}
