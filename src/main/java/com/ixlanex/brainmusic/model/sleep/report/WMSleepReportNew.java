/*
 * Holds a sleep report summary in which most measured values are followed by an int tip field,
 * plus one regularity level. Average fall-asleep, wake-up and sleep times and the total are kept
 * as strings, while the fall-asleep duration, efficiency and score averages are ints. Setters
 * store values unchanged, and unset fields stay null or 0. Nothing ties a value to its tip, so
 * keeping each pair consistent is up to the code that fills the object.
 */
package com.ixlanex.brainmusic.model.sleep.report;

public class WMSleepReportNew {
    /**
     * This field and the next three string values are stored as given text, so no time parsing or
     * arithmetic happens here.
     */
    private String avgfallsleep;
    /**
     * Each tip int follows the value it belongs to. Because 0 is both the default and a possible
     * value, an unset tip cannot be told apart from a tip of 0.
     */
    private int tipfallsleep;
    private String avgwakeuptime;
    private int tipwakeuptime;
    private String avgsleeptime;
    private int tipsleeptime;
    private String totalsleeptime;
    private int tiptotalsleeptime;
    /**
     * From here on the averages are ints. avgfallsleep and avgfallasleeptime are separate fields
     * despite their similar names, so setting one never changes the other.
     */
    private int avgfallasleeptime;
    private int tipfallasleeptime;
    private int avgsleepefficiency;
    private int tipsleepefficiency;
    private int avgsleepscore;
    private int tipsleepscore;
    /**
     * The only value in the class with no tip field after it.
     */
    private int regularitylevel;

    public String getAvgfallsleep() {
        return avgfallsleep;
    }

    public void setAvgfallsleep(String avgfallsleep) {
        this.avgfallsleep = avgfallsleep;
    }

    public int getTipfallsleep() {
        return tipfallsleep;
    }

    public void setTipfallsleep(int tipfallsleep) {
        this.tipfallsleep = tipfallsleep;
    }

    public String getAvgwakeuptime() {
        return avgwakeuptime;
    }

    public void setAvgwakeuptime(String avgwakeuptime) {
        this.avgwakeuptime = avgwakeuptime;
    }

    public int getTipwakeuptime() {
        return tipwakeuptime;
    }

    public void setTipwakeuptime(int tipwakeuptime) {
        this.tipwakeuptime = tipwakeuptime;
    }

    public String getAvgsleeptime() {
        return avgsleeptime;
    }

    public void setAvgsleeptime(String avgsleeptime) {
        this.avgsleeptime = avgsleeptime;
    }

    public int getTipsleeptime() {
        return tipsleeptime;
    }

    public void setTipsleeptime(int tipsleeptime) {
        this.tipsleeptime = tipsleeptime;
    }

    public String getTotalsleeptime() {
        return totalsleeptime;
    }

    public void setTotalsleeptime(String totalsleeptime) {
        this.totalsleeptime = totalsleeptime;
    }

    public int getTiptotalsleeptime() {
        return tiptotalsleeptime;
    }

    public void setTiptotalsleeptime(int tiptotalsleeptime) {
        this.tiptotalsleeptime = tiptotalsleeptime;
    }

    public int getAvgfallasleeptime() {
        return avgfallasleeptime;
    }

    public void setAvgfallasleeptime(int avgfallasleeptime) {
        this.avgfallasleeptime = avgfallasleeptime;
    }

    public int getTipfallasleeptime() {
        return tipfallasleeptime;
    }

    public void setTipfallasleeptime(int tipfallasleeptime) {
        this.tipfallasleeptime = tipfallasleeptime;
    }

    public int getAvgsleepefficiency() {
        return avgsleepefficiency;
    }

    public void setAvgsleepefficiency(int avgsleepefficiency) {
        this.avgsleepefficiency = avgsleepefficiency;
    }

    public int getTipsleepefficiency() {
        return tipsleepefficiency;
    }

    public void setTipsleepefficiency(int tipsleepefficiency) {
        this.tipsleepefficiency = tipsleepefficiency;
    }

    public int getAvgsleepscore() {
        return avgsleepscore;
    }

    public void setAvgsleepscore(int avgsleepscore) {
        this.avgsleepscore = avgsleepscore;
    }

    public int getTipsleepscore() {
        return tipsleepscore;
    }

    public void setTipsleepscore(int tipsleepscore) {
        this.tipsleepscore = tipsleepscore;
    }

    public int getRegularitylevel() {
        return regularitylevel;
    }

    public void setRegularitylevel(int regularitylevel) {
        this.regularitylevel = regularitylevel;
    }
}
