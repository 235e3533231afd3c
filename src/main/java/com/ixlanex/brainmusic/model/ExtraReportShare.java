/*
 * Fixed once built: the constructor takes all thirteen values and only getters follow, so the
 * share screen reads exactly what the report passed. The class is Serializable so it can be put in
 * an intent. Every field is a primitive or a String, so it serializes with no further work.
 */
package com.ixlanex.brainmusic.model;

import java.io.Serializable;

/**
 * What the sleep report share card shows, passed to ReportShareActivity as an extra: the user, the image-risk
 * stage (image 0 = none) with the hair-loss, ageing and dark-circle risks, the score and stars, the night's
 * times (ms) and the easter egg.
 */
public class ExtraReportShare implements Serializable {
    /**
     * A fixed serialVersionUID lets a serialized extra be read back by this class as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private String imgHead;
    private String uname;
    private int image;
    private int tfPerc;
    private int fzPerc;
    private int hyqPerc;
    private int score;
    private int starCount;
    /**
     * sleepDurMs is a length, while sleepTime and sleepWakeUpTime are points in time. Nothing
     * checks that the duration equals their difference.
     */
    private long sleepDurMs;
    private long sleepTime;
    private long sleepWakeUpTime;
    private boolean egg;
    private String eggDesc;

    /**
     * Order matters. Several neighbouring parameters share a type: the three risk percentages tf,
     * fz and hyq, the two ints score and starCount, and the three longs duration, sleep time and
     * wake-up time. Swapping any of them still compiles but shows the wrong values.
     */
    public ExtraReportShare(String imgHead, String uname, int image, int tfPerc, int fzPerc, int hyqPerc, int score,
                            int starCount, long sleepDurMs, long sleepTime, long sleepWakeUpTime, boolean egg,
                            String eggDesc) {
        this.imgHead = imgHead;
        this.uname = uname;
        this.image = image;
        this.tfPerc = tfPerc;
        this.fzPerc = fzPerc;
        this.hyqPerc = hyqPerc;
        this.score = score;
        this.starCount = starCount;
        this.sleepDurMs = sleepDurMs;
        this.sleepTime = sleepTime;
        this.sleepWakeUpTime = sleepWakeUpTime;
        this.egg = egg;
        this.eggDesc = eggDesc;
    }

    public String getImgHead() {
        return imgHead;
    }

    public String getUname() {
        return uname;
    }

    public int getImage() {
        return image;
    }

    public int getTfPerc() {
        return tfPerc;
    }

    public int getFzPerc() {
        return fzPerc;
    }

    public int getHyqPerc() {
        return hyqPerc;
    }

    public int getScore() {
        return score;
    }

    public int getStarCount() {
        return starCount;
    }

    public long getSleepDurMs() {
        return sleepDurMs;
    }

    public long getSleepTime() {
        return sleepTime;
    }

    public long getSleepWakeUpTime() {
        return sleepWakeUpTime;
    }

    public boolean isEgg() {
        return egg;
    }

    public String getEggDesc() {
        return eggDesc;
    }
}
