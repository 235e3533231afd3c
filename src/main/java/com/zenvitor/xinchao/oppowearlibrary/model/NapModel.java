/*
 * Holds one nap session's type, status, total time and elapsed time, and converts them to and from
 * a comma-separated text payload. toBytes and initNapModel must keep the same field order: type,
 * status, total, elapsed.
 */
package com.zenvitor.xinchao.oppowearlibrary.model;

public class NapModel {
    private int mNapType; // 午睡类型
    private long mSumTime; // 午睡总时长
    private long mCurrentTime; // 已进行的时长
    private int status; // 状态

    // 午睡类型
    public static final int NAP_CUSTOM = 0; // 自定义时间，不是这些选项
    public static final int NAP_10MIN = 1; // 10min
    public static final int NAP_24MIN = 2; // 24min
    public static final int NAP_40MIN = 3; // 40min
    public static final int NAP_90MIN = 4; // 90min

    // 状态
    public static final int STATUS_COMPLETE_NAP = 102; // 完成午睡
    public static final int STATUS_DELAY = 104; // 延时
    public static final int STATUS_NAPPING = 103; // 午睡中
    public static final int STATUS_REQUEST_NAP_DATA = 105; // 请求午睡数据
    public static final int STATUS_FINISH_NAP = 101; // 结束午睡

    public NapModel() {
    }

    public long getSumTime() {
        return mSumTime;
    }

    public void setSumTime(long sumTime) {
        this.mSumTime = sumTime;
    }

    public long getCurrentTime() {
        return mCurrentTime;
    }

    public void setCurrentTime(long mCurrentTime) {
        this.mCurrentTime = mCurrentTime;
    }

    public int getNapType() {
        return mNapType;
    }

    public void setNapType(int mNapType) {
        this.mNapType = mNapType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * For example, type NAP_24MIN, status STATUS_NAPPING, total 1440000 and elapsed 60000 give the
     * bytes of "2,103,1440000,60000". Every character is an ASCII digit, comma or minus sign, so
     * the default charset does not change the bytes.
     */
    public byte[] toBytes() {
        StringBuilder builder = new StringBuilder();
        // 分别是午睡类型，状态，总时长，已进行
        String data = builder.append(mNapType).append(",")
                .append(status).append(",")
                .append(mSumTime).append(",")
                .append(mCurrentTime).toString();
        return data.getBytes();
    }

    /**
     * Reads the fields in the order toBytes writes them. Fewer than four fields throws
     * ArrayIndexOutOfBoundsException, and a non-numeric field throws NumberFormatException. Fields
     * parsed before the failure stay overwritten.
     */
    public void initNapModel(byte[] data) throws Exception {
        String[] datas = new String(data).split(",");
        mNapType = Integer.parseInt(datas[0]);
        status = Integer.parseInt(datas[1]);
        mSumTime = Long.parseLong(datas[2]);
        mCurrentTime = Long.parseLong(datas[3]);
    }
}
