/*
 * Holds the night's environmental decibel and snoring statistics as plain fields set from outside.
 * No method here computes them, so the average, minimum and maximum are only as consistent with
 * the running total and counter as the code that sets them. toString prints every field on one
 * line for logging.
 */
package com.fenroren.sleepmonitor.bean;

import java.util.Arrays;

public class VoiceStat {
    /**
     * envdball and counter are kept as separate totals; envdbavg is its own field and is not
     * divided out from them here.
     */
    private long envdball;// 环境分贝累计总数值
    private long counter;// 环境分贝计数器
    /**
     * Passed in and out by reference without copying, so callers share the same nested arrays.
     */
    private long[][] envdb;// 每6min平均分贝数值
    private long envdbavg;// 环境分贝均值
    private long envdbmax;// 环境分贝最大值
    private long envdbmin;// 环境分贝最小值
    private long snorenum;// 鼾声个数
    private long snoreavgdb;// 鼾声平均分贝
    private long snoremaxdb;// 鼾声最大分贝
    private long snorelength;// 鼾声一共持续时长，单位为s
    private long snorefreq; // 鼾声频率/分钟

    public long getEnvdball() {
        return envdball;
    }

    public void setEnvdball(long envdball) {
        this.envdball = envdball;
    }

    public long getCounter() {
        return counter;
    }

    public void setCounter(long counter) {
        this.counter = counter;
    }

    public long[][] getEnvdb() {
        return envdb;
    }

    public void setEnvdb(long[][] envdb) {
        this.envdb = envdb;
    }

    public long getEnvdbavg() {
        return envdbavg;
    }

    public void setEnvdbavg(long envdbavg) {
        this.envdbavg = envdbavg;
    }

    public long getEnvdbmax() {
        return envdbmax;
    }

    public void setEnvdbmax(long envdbmax) {
        this.envdbmax = envdbmax;
    }

    public long getEnvdbmin() {
        return envdbmin;
    }

    public void setEnvdbmin(long envdbmin) {
        this.envdbmin = envdbmin;
    }

    public long getSnorenum() {
        return snorenum;
    }

    public void setSnorenum(long snorenum) {
        this.snorenum = snorenum;
    }

    public long getSnoreavgdb() {
        return snoreavgdb;
    }

    public void setSnoreavgdb(long snoreavgdb) {
        this.snoreavgdb = snoreavgdb;
    }

    public long getSnoremaxdb() {
        return snoremaxdb;
    }

    public void setSnoremaxdb(long snoremaxdb) {
        this.snoremaxdb = snoremaxdb;
    }

    public long getSnorelength() {
        return snorelength;
    }

    public void setSnorelength(long snorelength) {
        this.snorelength = snorelength;
    }

    public long getSnorefreq() {
        return snorefreq;
    }

    public void setSnorefreq(long snorefreq) {
        this.snorefreq = snorefreq;
    }

    @Override
    public String toString() {
        // Arrays.deepToString prints the nested envdb rows element by element, and prints null
        // when envdb was never set. snorelength gets an s suffix because it is in seconds; the
        // other values are printed without units.
        return "环境分贝累计总数值：" + envdball +
                 ",环境分贝计数器:" + counter +
                ",每6min平均分贝数值:" + Arrays.deepToString(envdb) +
                ",环境分贝均值：" + envdbavg +
                ",环境分贝最大值：" + envdbmax +
                ",环境分贝最小值:" + envdbmin +
                ",鼾声个数：" + snorenum +
                ",鼾声平均分贝:" + snoreavgdb +
                ",鼾声最大分贝：" + snoremaxdb +
                ",鼾声一共持续时长:" + snorelength + "s"+
                ",鼾声频率/分钟:" + snorefreq;
    }
}
