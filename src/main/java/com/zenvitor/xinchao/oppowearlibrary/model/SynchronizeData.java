/*
 * Sends nap and system sound settings as a comma-separated payload and reads them back. Subclasses
 * fill the five fields through the no-argument setters, and toBytes calls those setters itself
 * before building the string.
 */
package com.zenvitor.xinchao.oppowearlibrary.model;

/**
 * 手表和手机之间同步的数据
 */

public abstract class SynchronizeData {
    protected boolean isNapEarPhone; // 午睡是否使用耳机
    protected float napVolume; // 午睡音量
    protected boolean isSysEarPhone; // 系统默认是否使用耳机
    protected float sysVolume; // 系统默认音量
    protected int customNapMinute; // 自定义午休时间

    /**
     * Volumes travel as whole percentages, and the int cast truncates. So 0.755f is sent as 75,
     * and initModel reads it back as 0.75f.
     */
    public byte[] toBytes() {
        // The fillers run first so the string below uses fresh values. Their order does not affect
        // the output.
        setSysEarPhone();
        setNapEarPhone();
        setSysVolume();
        setNapVolume();
        setCustomNapMinute();
        // 传输的时候是1和0来表示true和false
        String data = (isNapEarPhone ? "1" : "0") + "," + ((int) (napVolume * 100)) + ","
                + (isSysEarPhone ? "1" : "0") + "," + ((int) (sysVolume * 100)) + ","
                + customNapMinute;
        return data.getBytes();
    }

    /**
     * Any first or third field other than "1" reads as false. Fewer than five fields, or a
     * non-integer number, throws an unchecked exception after the earlier fields have already been
     * assigned.
     */
    public void initModel(byte[] data) {
        String[] datas = new String(data).split(",");
        isNapEarPhone = datas[0].equals("1");
        napVolume = Integer.parseInt(datas[1]) / 100f;
        isSysEarPhone = datas[2].equals("1");
        sysVolume = Integer.parseInt(datas[3]) / 100f;
        customNapMinute = Integer.parseInt(datas[4]);
    }

    /**
     * 在toBytes之前调用，用于填充要同步的字段
    * */
    public abstract void setSysEarPhone();

    public abstract void setNapEarPhone();

    public abstract void setSysVolume();

    public abstract void setNapVolume();

    public abstract void setCustomNapMinute();

    /**
     * 0.0f - 1.0f
     * */
    public abstract void setSysVolume(float volume);

    /**
     * 0.0f - 1.0f
     * */
    public abstract void setNapVolume(float volume);
}
