package com.zentador.android.bean;

/**
 * 综合评价 of a SleepReport: the score with its stars and the levels it was made of.
 */
public class SleepMerge {
    public int totalscore;
    public int starnum;
    public int totalsleeptime;
    public int envdblevel;
    public int interuptlevel;
}
