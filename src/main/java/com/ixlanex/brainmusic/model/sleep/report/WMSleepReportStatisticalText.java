/*
 * Holds the texts for a sleep statistics view: an int regularity score, an advice string, three
 * averages each followed by a tip string and an int tip color, and two more averages without tips.
 * Setters store values unchanged; unset strings are null and unset ints are 0.
 */
package com.ixlanex.brainmusic.model.sleep.report;

public class WMSleepReportStatisticalText {

    /**
     * The only score here is an int; every average in this class is a string.
     */
    private int regularscore;
    private String adv;
    private String avgfallsleep;
    /**
     * tip1 and tip1color come right after avgfallsleep, as tip2 does after avgsleeptime and tip3
     * after avgwaketime. The class does not enforce this pairing, so setters must keep it.
     */
    private String tip1;
    /**
     * Tip colors are ints here, while SleepOverViewItem keeps its color as a string, so values
     * cannot be copied between them without conversion.
     */
    private int tip1color;
    private String avgsleeptime;
    private String tip2;
    private int tip2color;
    private String avgwaketime;
    private String tip3;
    private int tip3color;
    /**
     * avgrest and avgcost have no tip or color fields.
     */
    private String avgrest;
    private String avgcost;

    public int getRegularscore() {
        return regularscore;
    }

    public void setRegularscore(int regularscore) {
        this.regularscore = regularscore;
    }

    public String getAdv() {
        return adv;
    }

    public void setAdv(String adv) {
        this.adv = adv;
    }

    public String getAvgfallsleep() {
        return avgfallsleep;
    }

    public void setAvgfallsleep(String avgfallsleep) {
        this.avgfallsleep = avgfallsleep;
    }

    public String getTip1() {
        return tip1;
    }

    public void setTip1(String tip1) {
        this.tip1 = tip1;
    }

    public int getTip1color() {
        return tip1color;
    }

    public void setTip1color(int tip1color) {
        this.tip1color = tip1color;
    }

    public String getAvgsleeptime() {
        return avgsleeptime;
    }

    public void setAvgsleeptime(String avgsleeptime) {
        this.avgsleeptime = avgsleeptime;
    }

    public String getTip2() {
        return tip2;
    }

    public void setTip2(String tip2) {
        this.tip2 = tip2;
    }

    public int getTip2color() {
        return tip2color;
    }

    public void setTip2color(int tip2color) {
        this.tip2color = tip2color;
    }

    public String getAvgwaketime() {
        return avgwaketime;
    }

    public void setAvgwaketime(String avgwaketime) {
        this.avgwaketime = avgwaketime;
    }

    public String getTip3() {
        return tip3;
    }

    public void setTip3(String tip3) {
        this.tip3 = tip3;
    }

    public int getTip3color() {
        return tip3color;
    }

    public void setTip3color(int tip3color) {
        this.tip3color = tip3color;
    }

    public String getAvgrest() {
        return avgrest;
    }

    public void setAvgrest(String avgrest) {
        this.avgrest = avgrest;
    }

    public String getAvgcost() {
        return avgcost;
    }

    public void setAvgcost(String avgcost) {
        this.avgcost = avgcost;
    }
}
