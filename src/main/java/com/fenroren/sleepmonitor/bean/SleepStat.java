/*
 * Carries the summary figures for one night of sleep, unpacked by parse from a fixed-layout int
 * array and rendered by toString as a multi-line readable report. Timestamps are in seconds, most
 * durations are in minutes and the screen-open total is in seconds, so each kind of field is
 * scaled to milliseconds differently before formatting. No field is derived here; every value
 * comes straight from the input array or a setter.
 */
package com.fenroren.sleepmonitor.bean;

import com.fenroren.sleepmonitor.util.TimeUtils;

public class SleepStat {
    private long sleepbegintime;//入睡时间（用户点击开始时）（时间戳）
    private long sleependtime;//醒来时间（时间戳）
    private int fallsleeptime;//入睡时长（分钟）
    private int totalsleeptime;//总睡眠时（分钟）
    private int interupttime;//看手机总时长（秒）
    private int deepsleeptime;//深睡时长（分钟）
    private int lightsleeptime;//浅睡时长（分钟）
    private int dreamtime;//活动状态（分钟）
    private int unknowtime;//未监测时长（分钟）
    private int deepdesc; //深睡描述，1 偏少，2 正常，3 偏多
    private int lightdesc;//浅睡描述，1 偏少，2 正常，3 偏多
    private int dreamdesc;//活动状态描述，1 偏少，2 正常，3 偏多
    private int validsleeptime; //有效睡眠时长（分钟）
    private int deepsleepnum; //深睡周期个数

    /**
     * Reads fixed positions 0 to 13 in the same order as the fields above, so ifs must have at
     * least 14 ints or an ArrayIndexOutOfBoundsException is thrown. Anything past index 13 is
     * ignored.
     */
    public static SleepStat parse(int[] ifs){
        SleepStat ss = new SleepStat();
        // The begin and end timestamps arrive as ints and are widened to long here, so toString
        // scales them to milliseconds in long arithmetic.
        ss.sleepbegintime = (long)ifs[0];
        ss.sleependtime = (long)ifs[1];
        ss.fallsleeptime = ifs[2];
        ss.totalsleeptime = ifs[3];
        ss.interupttime = ifs[4];
        ss.deepsleeptime = ifs[5];
        ss.lightsleeptime = ifs[6];
        ss.dreamtime = ifs[7];
        ss.unknowtime = ifs[8];
        ss.deepdesc=ifs[9];
        ss.lightdesc=ifs[10];
        ss.dreamdesc=ifs[11];
        ss.validsleeptime=ifs[12];
        ss.deepsleepnum=ifs[13];
        return ss;
    }

    @Override
    public String toString() {
        // Timestamps are multiplied by 1000 and minute fields by 60*1000; interupttime, which is
        // in seconds, is multiplied by 1000. For example, a fallsleeptime of 15 becomes 900,000
        // ms. The three description fields go through desc, and deepsleepnum is printed as a bare
        // count.
        return "入睡时间:" + TimeUtils.ptime(sleepbegintime*1000)
                +",\n醒来时间:" + TimeUtils.ptime(sleependtime*1000)
                +",\n入睡时长:" + TimeUtils.millis2FitTimeSpan(fallsleeptime * 60 * 1000)
                +",\n总睡眠时长:" + TimeUtils.millis2FitTimeSpan(totalsleeptime * 60 * 1000)
                +",\n翻看手机总时长:" + TimeUtils.millis2FitTimeSpan(interupttime*1000)
                +",\n深睡时长:" + TimeUtils.millis2FitTimeSpan(deepsleeptime * 60 * 1000)+
                "，\n浅睡时长:" + TimeUtils.millis2FitTimeSpan(lightsleeptime * 60 * 1000)
                +",\n梦/醒时长:" + TimeUtils.millis2FitTimeSpan(dreamtime * 60 * 1000)
                +",\n未监测到时长:" + TimeUtils.millis2FitTimeSpan(unknowtime * 60 * 1000)
                +",\n深睡占比描述:"+ desc(deepdesc)
                + ",\n浅睡占比描述:"+ desc(lightdesc)
                +",\n梦/醒来占比描述:"+ desc(dreamdesc)
                +",\n有效睡眠时长:"+ TimeUtils.millis2FitTimeSpan(validsleeptime * 60 * 1000)
                + ",\n深睡周期个数:"+ deepsleepnum + "个";
    }



    public long getSleepbegintime() {
        return sleepbegintime;
    }

    public void setSleepbegintime(long sleepbegintime) {
        this.sleepbegintime = sleepbegintime;
    }

    public long getSleependtime() {
        return sleependtime;
    }

    public void setSleependtime(long sleependtime) {
        this.sleependtime = sleependtime;
    }

    public int getFallsleeptime() {
        return fallsleeptime;
    }

    public void setFallsleeptime(int fallsleeptime) {
        this.fallsleeptime = fallsleeptime;
    }

    public int getTotalsleeptime() {
        return totalsleeptime;
    }

    public void setTotalsleeptime(int totalsleeptime) {
        this.totalsleeptime = totalsleeptime;
    }

    public int getInterupttime() {
        return interupttime;
    }

    public void setInterupttime(int interupttime) {
        this.interupttime = interupttime;
    }

    public int getDeepsleeptime() {
        return deepsleeptime;
    }

    public void setDeepsleeptime(int deepsleeptime) {
        this.deepsleeptime = deepsleeptime;
    }

    public int getLightsleeptime() {
        return lightsleeptime;
    }

    public void setLightsleeptime(int lightsleeptime) {
        this.lightsleeptime = lightsleeptime;
    }

    public int getDreamtime() {
        return dreamtime;
    }

    public void setDreamtime(int dreamtime) {
        this.dreamtime = dreamtime;
    }

    public int getUnknowtime() {
        return unknowtime;
    }

    public void setUnknowtime(int unknowtime) {
        this.unknowtime = unknowtime;
    }

    public int getDeepdesc() {
        return deepdesc;
    }

    public void setDeepdesc(int deepdesc) {
        this.deepdesc = deepdesc;
    }

    public int getLightdesc() {
        return lightdesc;
    }

    public void setLightdesc(int lightdesc) {
        this.lightdesc = lightdesc;
    }

    public int getDreamdesc() {
        return dreamdesc;
    }

    public void setDreamdesc(int dreamdesc) {
        this.dreamdesc = dreamdesc;
    }

    public int getValidsleeptime() {
        return validsleeptime;
    }

    public void setValidsleeptime(int validsleeptime) {
        this.validsleeptime = validsleeptime;
    }

    public int getDeepsleepnum() {
        return deepsleepnum;
    }

    public void setDeepsleepnum(int deepsleepnum) {
        this.deepsleepnum = deepsleepnum;
    }

    /**
     * Translates the description codes 1, 2 and 3 into less, normal and more. Any other value,
     * including an unset 0, yields an empty string, so the label is simply blank.
     */
    private static String desc(int type) {
        switch (type) {
            case 1:
                return "偏少";
            case 2:
                return "正常";
            case 3:
                return "偏多";
        }
        return "";
    }

}
