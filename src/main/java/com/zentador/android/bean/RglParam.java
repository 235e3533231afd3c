/*
 * Holds a statistics window given by begin and end sampling points, plus the valid sleep time
 * found in it, as public fields with plain getters and setters; the no-argument constructor leaves
 * all three at zero, and no setter checks that endTime follows beginTime.
 */
package com.zentador.android.bean;

public class RglParam{
    public long beginTime;//统计起始的抽样点
    public long endTime;//统计结束的抽样点
    public long validSleepTime;//有效睡眠时间


    public RglParam() {
    }

    public RglParam(long beginTime,long endTime,long validSleep){
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.validSleepTime = validSleep;

    }

    public long getBeginTime() {
        return beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getValidSleepTime() {
        return validSleepTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setValidSleepTime(long validSleepTime) {
        this.validSleepTime = validSleepTime;
    }
}
