/*
 * Describes each period the phone screen was opened during monitoring, unpacked from a flat int
 * array of start-time and length pairs, both in seconds.
 */
package com.fenroren.sleepmonitor.bean;

import com.fenroren.sleepmonitor.util.TimeUtils;

public class InteruptDetail {
    private long interuptstarttime;//手机翻开屏始时间
    private long interuptlength;//手机翻开屏幕的持续时间。（单位 ：秒）

    /**
     * Takes size records from ifs, two ints each, so ifs must hold at least size*2 entries or an
     * ArrayIndexOutOfBoundsException is thrown. Any extra entries are ignored.
     */
    public static InteruptDetail[] parse(int[] ifs,int size){
        InteruptDetail[] ds = new InteruptDetail[size];
        for (int i = 0; i < size; i++) {
            InteruptDetail d = new InteruptDetail();
            d.interuptstarttime =ifs[i*2];
            d.interuptlength = ifs[i*2+1];
            ds[i] = d;
        }
        return ds;
    }

    public InteruptDetail() {
    }

    @Override
    public String toString() {
        // Both fields are in seconds and are scaled by 1000 to milliseconds before formatting.
        return "{翻看时间:" + TimeUtils.ptime(interuptstarttime * 1000) +
                ",时长:" + TimeUtils.millis2FitTimeSpan(interuptlength * 1000) +
                '}';
    }

    public long getInteruptstarttime() {
        return interuptstarttime;
    }

    public void setInteruptstarttime(long interuptstarttime) {
        this.interuptstarttime = interuptstarttime;
    }

    public long getInteruptlength() {
        return interuptlength;
    }

    public void setInteruptlength(long interuptlength) {
        this.interuptlength = interuptlength;
    }
}
