/*
 * Holds the text values of a sleep report: averages, advice, a regularity score, and three tips,
 * each paired with a status code. getRealTip1Color, getRealTip2Color and getRealTip3Color turn
 * each tip's status code and its position into an ARGB color int for display. The status codes are
 * the int constants NO_DATA through DECREASE_90_MINUTE. The remaining members are plain storage
 * with no checks.
 */
package com.ixlanex.brainmusic.model;

import android.graphics.Color;

public class SleepReportModel {
    /**
     * tip1 to tip3 are the texts, and tip1color to tip3color hold one of the status constants
     * below rather than a color value; getRealTip1Color, getRealTip2Color and getRealTip3Color
     * resolve them to colors.
     */
    private String tip1;
    private String tip2;
    private String tip3;
    private int tip1color;
    private int tip2color;
    private int tip3color;
    //平均入睡时间
    private String avgfallsleep;
    private String avgsleeptime;
    //平均起床时间
    private String avgwaketime;
    //平均睡眠时长
    private String avgrest;
    private String avgcost;
    private String adv;
    private float regularscore;


    /**
     * These are the values stored in tip1color to tip3color; any other int falls into the default
     * branch of getTipColor.
     */
    public static final int NO_DATA = 0;//没有数据
    public static final int NO_CHANGE = 1;//无变化
    public static final int INCREASE_LITTLE = 2;  //比平时多一点
    public static final int INCREASE_90_MINUTE =3;  //比平时多90分钟以上
    public static final int DECREASE_LITTLE = 4; //比平时少一点
    public static final int DECREASE_90_MINUTE = 5; //比平时少90分钟以上


    /** This week's overview (day list): average wake-up time "HH:mm". */
    private String avgwakeuptime;
    /** Average minutes from going to bed to falling asleep. */
    private int avgfallasleeptime;
    /** Average sleep score of the nights. */
    private int avgsleepscore;
    /** How regular the bedtimes are: 1 best to 5 worst. */
    private int regularitylevel;

    public String getAvgwakeuptime() {
        return avgwakeuptime;
    }

    public void setAvgwakeuptime(String avgwakeuptime) {
        this.avgwakeuptime = avgwakeuptime;
    }

    public int getAvgfallasleeptime() {
        return avgfallasleeptime;
    }

    public void setAvgfallasleeptime(int avgfallasleeptime) {
        this.avgfallasleeptime = avgfallasleeptime;
    }

    public int getAvgsleepscore() {
        return avgsleepscore;
    }

    public void setAvgsleepscore(int avgsleepscore) {
        this.avgsleepscore = avgsleepscore;
    }

    public int getRegularitylevel() {
        return regularitylevel;
    }

    public void setRegularitylevel(int regularitylevel) {
        this.regularitylevel = regularitylevel;
    }

    public float getRegularscore() {
        return regularscore;
    }

    /**
     * Widens the int to float and writes the same field as setRegularscore(float); an int argument
     * such as 80 selects this overload and stores 80.0f.
     */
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

    public void setRegularscore(float regularscore) {
        this.regularscore = regularscore;
    }

    public int getTip1color() {
        return tip1color;
    }

    public void setTip1color(int tip1color) {
        this.tip1color = tip1color;
    }

    public int getTip2color() {
        return tip2color;
    }

    public void setTip2color(int tip2color) {
        this.tip2color = tip2color;
    }

    public int getTip3color() {
        return tip3color;
    }

    public void setTip3color(int tip3color) {
        this.tip3color = tip3color;
    }

    /**
     * The position argument 0, 1 or 2 affects the result only when the status is NO_DATA; for
     * every other status, all three tips share one color per code.
     */
    public int getRealTip1Color() {
        return getTipColor(getTip1color(), 0);
    }

    public int getRealTip2Color() {
        return getTipColor(getTip2color(), 1);
    }

    public int getRealTip3Color() {
        return getTipColor(getTip3color(), 2);
    }

    /**
     * For NO_DATA, the color depends on the position: 0 gives #4B90E2, 1 gives #FF5F5F, and
     * anything else gives #FF8CBA. Otherwise the status alone decides: NO_CHANGE and
     * INCREASE_LITTLE give #4B90E2, INCREASE_90_MINUTE gives #FF5F5F, and DECREASE_LITTLE gives
     * #FF8CBA. For example, tip2color = NO_DATA with index 1 gives #FF5F5F, and tip2color =
     * DECREASE_LITTLE gives #FF8CBA.
     */
    private int getTipColor(int tipColor, int index) {
        switch (tipColor) {
            case NO_DATA:
                switch (index) {
                    case 0:
                        return Color.parseColor("#4B90E2");
                    case 1:
                        return Color.parseColor("#FF5F5F");
                    default:
                        return Color.parseColor("#FF8CBA");
                }
            case NO_CHANGE:
            case INCREASE_LITTLE:
                return Color.parseColor("#4B90E2");
            case INCREASE_90_MINUTE:
                return Color.parseColor("#FF5F5F");
            case DECREASE_LITTLE:
                return Color.parseColor("#FF8CBA");
            // Covers DECREASE_90_MINUTE and any unrecognised code, both resolving to #FF5F5F.
            default:
                return Color.parseColor("#FF5F5F");
        }
    }
}
