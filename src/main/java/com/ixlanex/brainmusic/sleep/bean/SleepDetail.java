/*
 * One sleep stage segment, held as a stage code and a length in minutes, parsed in bulk from a
 * flat int array and printed with a stage label.
 */
package com.ixlanex.brainmusic.sleep.bean;

import com.priteza.fenroren.library.utils.TimeUtils;

public class SleepDetail {
    /**
     * Codes for ntype; typeDesc labels exactly these four and returns an empty string for any
     * other value.
     */
    public static final int DREAM = 1;
    public static final int LIGHT = 2;
    public static final int DEEP = 3;
    public static final int UNKNOW = 4;
    private int ntype;
    private int nlength;

    /**
     * Same pair layout as InteruptDetail.parse: entry 2i is the stage and 2i+1 the length, so the
     * array needs at least 2 × sleepCount ints.
     */
    public static SleepDetail[] parse(int[] sleepDetail, int sleepCount) {
        SleepDetail sleepDetails[] = new SleepDetail[sleepCount];
        for (int i = 0; i < sleepCount; i++) {
            SleepDetail e = new SleepDetail();
            e.ntype = sleepDetail[i * 2];
            e.nlength = sleepDetail[i * 2 + 1];
            sleepDetails[i] = e;
        }
        return sleepDetails;
    }


    @Override
    public String toString() {
        // Minutes become milliseconds before formatting, so 95 gives 5700000 ms. This TimeUtils is
        // the library one, not the one in sleep.util.
        return "{" + typeDesc(ntype) + ",时长:" + TimeUtils.millis2FitTimeSpan(nlength * 60 * 1000) + "}";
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

    private static String typeDesc(int type) {
        switch (type) {
            case 1:
                return "醒/梦";
            case 2:
                return "浅睡";
            case 3:
                return "深睡";
            case 4:
                return "未检测到";
            default:
                return "";
        }
    }
}
