/*
 * Groups integer sound statistics for a sleep report: overall, average, maximum and minimum
 * environment values, a counter, four snore figures and a list of environment values. No field is
 * derived from another, and each is stored exactly as set; for example, envdbavg is not recomputed
 * when envdb changes.
 */
package com.ixlanex.brainmusic.model.sleep.report;

import java.util.List;

public class VoiceStatisticItem {
    /**
     * Every int defaults to 0, and that default cannot be told apart from a real zero reading.
     */
    private int envdball;
    private int counter;
    private int envdbavg;
    private int envdbmax;
    private int envdbmin;
    private int snorenum;
    private int snoremaxdb;
    private int snorelength;
    private int snorefreq;
    /**
     * Null until setEnvdb runs; the getter returns the stored list itself, so a caller that
     * modifies it changes this object's data.
     */
    private List<Integer> envdb;

    public int getEnvdball() {
        return envdball;
    }

    public void setEnvdball(int envdball) {
        this.envdball = envdball;
    }

    public int getCounter() {
        return counter;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    public int getEnvdbavg() {
        return envdbavg;
    }

    public void setEnvdbavg(int envdbavg) {
        this.envdbavg = envdbavg;
    }

    public int getEnvdbmax() {
        return envdbmax;
    }

    public void setEnvdbmax(int envdbmax) {
        this.envdbmax = envdbmax;
    }

    public int getEnvdbmin() {
        return envdbmin;
    }

    public void setEnvdbmin(int envdbmin) {
        this.envdbmin = envdbmin;
    }

    public int getSnorenum() {
        return snorenum;
    }

    public void setSnorenum(int snorenum) {
        this.snorenum = snorenum;
    }

    public int getSnoremaxdb() {
        return snoremaxdb;
    }

    public void setSnoremaxdb(int snoremaxdb) {
        this.snoremaxdb = snoremaxdb;
    }

    public int getSnorelength() {
        return snorelength;
    }

    public void setSnorelength(int snorelength) {
        this.snorelength = snorelength;
    }

    public int getSnorefreq() {
        return snorefreq;
    }

    public void setSnorefreq(int snorefreq) {
        this.snorefreq = snorefreq;
    }

    public List<Integer> getEnvdb() {
        return envdb;
    }

    public void setEnvdb(List<Integer> envdb) {
        this.envdb = envdb;
    }
}
