/*
 * Models one run of a single sleep state and its length in minutes, unpacked from a flat int array
 * of type and length pairs. toString gives a readable form for logging.
 */
package com.fenroren.sleepmonitor.bean;

import com.fenroren.sleepmonitor.util.TimeUtils;

public class SleepDetail {
    private int ntype;//睡眠状态的类型。1 醒/梦，2 浅睡，3 深睡，4 未监测到
    private int nlength;//该状态的持续时长。单位分钟

    public final static int DEEP = 0x03;
    public final static int LIGHT = 0x02;
    public final static int DREAM = 0x01;
    public final static int UNKNOW = 0x04;

    /**
     * Builds lenth records from consecutive pairs, type first and then minutes, so ifs must hold
     * at least lenth*2 ints. Any extra ints are ignored.
     */
    public static SleepDetail[] parse(int[] ifs, int lenth){

        SleepDetail[] datas = new SleepDetail[lenth];
        for (int i = 0; i < lenth; i++) {
            SleepDetail t = new SleepDetail();
            t.ntype = ifs[i*2];
            t.nlength = ifs[i*2+1];
            datas[i] = t;
        }
        return datas;
    }

    public SleepDetail() {
    }

    @Override
    public String toString() {
        // Minutes are scaled to milliseconds before formatting, so 90 becomes 5,400,000.
        return "{" +typeDesc(ntype) +
                ",时长:" + TimeUtils.millis2FitTimeSpan(nlength * 60 * 1000)  +
                '}';
    }

    /**
     * Maps the four type constants to labels and returns an empty string for any other value, such
     * as 0.
     */
    private static String typeDesc(int type) {
        switch (type) {
            case DEEP:
                return "深睡";
            case LIGHT:
                return "浅睡";
            case DREAM:
                return "醒/梦";
            case UNKNOW:
                return "未监测到";
        }
        return "";
    }

    public int getNtype() {
        return ntype;
    }

    public void setNtype(int ntype) {
        this.ntype = ntype;
    }

    public int getNlength() {
        return nlength;
    }

    public void setNlength(int nlength) {
        this.nlength = nlength;
    }


}
