/*
 * Plain in-memory description of one breathing step: a breathe type from the BREATHE_TYPE
 * constants, an abdominal type of TYPE_NORMAL or TYPE_REVERSE, a duration, a loop type, a guide
 * type string and two optional Chinese title lines. It has no logic of its own; callers set the
 * fields and read them back.
 */
package com.ixlanex.brainmusic.model;

public class BreatheRunModel {

    //呼吸节奏类型
    /**
     * 屏息
     */
    public static final int BREATHE_TYPE_HOLD = 0;
    /**
     * 鼻腔吸气
     */
    public static final int BREATHE_TYPE_INSPIRATORY_NOSE = 1;
    /**
     * 鼻腔呼气
     */
    public static final int BREATHE_TYPE_EXPIRATION_NOSE = 2;
    /**
     * 口腔吸气
     */
    public static final int BREATHE_TYPE_INSPIRATORY_MOUTH = 3;
    /**
     * 口腔呼气
     */
    public static final int BREATHE_TYPE_EXPIRATION_MOUTH = 4;
    /**
     * 休息
     */
    public static final int BREATHE_TYPE_REST = 5;
    /**
     * 倒计时
     */
    public static final int BREATHE_TYPE_COUNTDOWN = 6;
    /**
     * 开始
     */
    public static final int BREATHE_TYPE_START = 7;

    /**
     * 训练结束
     */
    public static final int BREATHE_TYPE_FINISH = 8;

    //腹式呼吸类型
    /**
     * 正常腹式呼吸
     */
    public static final int TYPE_NORMAL = 1;
    /**
     * 反腹式呼吸
     */
    public static final int TYPE_REVERSE = 2;

    private int loopType;
    private int time;
    private String guideType;
    /**
     * Holds one of BREATHE_TYPE_HOLD (0) through BREATHE_TYPE_FINISH (8); the class does not check
     * the range.
     */
    private int breatheType;
    /**
     * Holds TYPE_NORMAL (1) or TYPE_REVERSE (2); the default 0 matches neither, so an unset step
     * has no abdominal type.
     */
    private int abdominalType;
    /**
     * The step's own title lines (Chinese) when the exercise gives them.
     */
    private String firstTitleCh;
    /**
     * Second title line, paired with firstTitleCh, and likewise null when the exercise gives none.
     */
    private String secondTitleCh;

    public int getLoopType() {
        return loopType;
    }

    public void setLoopType(int loopType) {
        this.loopType = loopType;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getFirstTitleCh() {
        return firstTitleCh;
    }

    public void setFirstTitleCh(String firstTitleCh) {
        this.firstTitleCh = firstTitleCh;
    }

    public String getSecondTitleCh() {
        return secondTitleCh;
    }

    public void setSecondTitleCh(String secondTitleCh) {
        this.secondTitleCh = secondTitleCh;
    }

    public String getGuideType() {
        return guideType;
    }

    public void setGuideType(String guideType) {
        this.guideType = guideType;
    }


    public int getBreatheType() {
        return breatheType;
    }

    public void setBreatheType(int breatheType) {
        this.breatheType = breatheType;
    }

    public int getAbdominalType() {
        return abdominalType;
    }

    public void setAbdominalType(int abdominalType) {
        this.abdominalType = abdominalType;
    }
}
