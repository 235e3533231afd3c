/*
 * Holds the state of one nap as four numbers and turns them into a comma-joined byte payload.
 */
package com.zenvitor.xinchao.oppowearlibrary.model;

public class NapData {

    private int mNapType = 0;
    private int mNapStatus = 0;
    private long mNapSumTime = 0;
    private long mNapCurrentTime = 0;

    public int getNapType() {
        return mNapType;
    }

    public void setNapType(int mNapType) {
        this.mNapType = mNapType;
    }

    public int getNapStatus() {
        return mNapStatus;
    }

    public void setNapStatus(int mNapStatus) {
        this.mNapStatus = mNapStatus;
    }

    public long getNapSumTime() {
        return mNapSumTime;
    }

    public void setNapSumTime(long mNapSumTime) {
        this.mNapSumTime = mNapSumTime;
    }

    public long getNapCurrentTime() {
        return mNapCurrentTime;
    }

    public void setNapCurrentTime(long mNapCurrentTime) {
        this.mNapCurrentTime = mNapCurrentTime;
    }

    /**
     * Joins type, status, sum time and current time in that fixed order and encodes them with the
     * platform default charset; for example type 1, status 2, sum 600 and current 30 give the
     * bytes of "1,2,600,30".
     */
    public byte[] getNapBytes() {
        return (mNapType + "," + mNapStatus + "," + mNapSumTime + "," + mNapCurrentTime).getBytes();
    }

}
