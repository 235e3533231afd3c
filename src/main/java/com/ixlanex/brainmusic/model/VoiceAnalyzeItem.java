/*
 * Holds one night's sleep analysis, filled either through setters or in one step from an int array
 * plus a score and star count. The array constructor multiplies each duration slot by 60 and
 * copies the time and description slots unchanged. Each percentage getter divides by allDuration.
 * The deep share is not taken from deepSleepDuration but from what remains after dream, unknown
 * and light, so the four rounded strings add up to 100.
 */
package com.ixlanex.brainmusic.model;

public class VoiceAnalyzeItem {
    private int sleepTime;// 入睡时间
    private int wakeTime;// 起床时间
    private int sleepDuration; // 入睡时长
    private int envDB; // 环境噪音
    private int deepSleepDuration; // 深睡时长
    private int lightSleepDuration; // 浅睡时长
    private int dreamDuration;// 做梦时长
    private int unknownDuration;// 未知时长
    private int sleepScore; // 睡眠得分
    private int deepPercentDesc; // 深睡占比描述
    private int lightPercentDesc; // 浅睡占比描述
    private int dreamPercentDesc; // 梦睡占比描述
    private int starCount; // 睡眠评星
    /**
     * Denominator of every percentage getter; the array constructor sets it from arr[3] times 60.
     */
    private int allDuration;

    /**
     * Needs an array of at least 12 entries, or it throws ArrayIndexOutOfBoundsException. It reads
     * slots 0–3 and 5–11, and envDB keeps its default 0. Slots 2, 3 and 5–8 are multiplied by 60,
     * so arr[5] = 90 gives deepSleepDuration 5400; a slot above about 35.79 million overflows int.
     */
    public VoiceAnalyzeItem(int[]arr,int sleepScore,int starCount){
        this.sleepTime = arr[0];
        this.wakeTime = arr[1];
        this.sleepDuration = arr[2]*60;
        this.allDuration = arr[3]*60;
        this.deepSleepDuration = arr[5]*60;
        this.lightSleepDuration = arr[6]*60;
        this.dreamDuration = arr[7]*60;
        this.unknownDuration = arr[8]*60;
        this.deepPercentDesc = arr[9];
        this.lightPercentDesc = arr[10];
        this.dreamPercentDesc = arr[11];
        this.sleepScore = sleepScore;
        this.starCount = starCount;
    }

    public VoiceAnalyzeItem() {
    }

    public void setSleepTime(int sleepTime) {
        this.sleepTime = sleepTime;
    }

    public void setWakeTime(int wakeTime) {
        this.wakeTime = wakeTime;
    }

    public void setSleepDuration(int sleepDuration) {
        this.sleepDuration = sleepDuration;
    }

    public void setAllDuration(int allDuration) {
        this.allDuration = allDuration;
    }

    public void setEnvDB(int envDB) {
        this.envDB = envDB;
    }

    public void setDeepSleepDuration(int deepSleepDuration) {
        this.deepSleepDuration = deepSleepDuration;
    }

    public void setLightSleepDuration(int lightSleepDuration) {
        this.lightSleepDuration = lightSleepDuration;
    }

    public void setDreamDuration(int dreamDuration) {
        this.dreamDuration = dreamDuration;
    }

    public void setUnknownDuration(int unknownDuration) {
        this.unknownDuration = unknownDuration;
    }

    public void setSleepScore(int sleepScore) {
        this.sleepScore = sleepScore;
    }

    public void setDeepPercentDesc(int deepPercentDesc) {
        this.deepPercentDesc = deepPercentDesc;
    }

    public void setLightPercentDesc(int lightPercentDesc) {
        this.lightPercentDesc = lightPercentDesc;
    }

    public void setDreamPercentDesc(int dreamPercentDesc) {
        this.dreamPercentDesc = dreamPercentDesc;
    }

    public void setStarCount(int starCount) {
        this.starCount = starCount;
    }

    public int getSleepTime() {
        return sleepTime;
    }

    public int getWakeTime() {
        return wakeTime;
    }

    public int getSleepDuration() {
        return sleepDuration;
    }

    public int getEnvDB() {
        return envDB;
    }

    public int getDeepSleepDuration() {
        return deepSleepDuration;
    }

    public int getLightSleepDuration() {
        return lightSleepDuration;
    }

    public int getDreamDuration() {
        return dreamDuration;
    }

    public int getSleepScore() {
        return sleepScore;
    }

    public int getDeepPercentDesc() {
        return deepPercentDesc;
    }

    public int getLightPercentDesc() {
        return lightPercentDesc;
    }

    public int getDreamPercentDesc() {
        return dreamPercentDesc;
    }

    public int getStarCount() {
        return starCount;
    }

    public int getUnknownDuration() {
        return unknownDuration;
    }

    /**
     * Rounds the light share to a whole percent: light 1800 over a total of 6000 is 0.3, times 100
     * is 30, giving "30%".
     */
    public String getLightPercentString(){
        return Math.round(lightSleepDuration*1.0f/allDuration*100.0f)+"%";
    }

    /**
     * Returns the raw fraction, not a percent, and 0 when the total is zero; 1800 over 6000
     * returns 0.3f.
     */
    public float getLightPercent(){
        if(allDuration == 0)
            return 0f;
        return lightSleepDuration*1.0f/allDuration;
    }

    /**
     * Deep is 100 minus the separately rounded dream, unknown and light percents, so the four
     * strings sum to 100. With total 6000, dream 900 (15), unknown 300 (5) and light 2700 (45),
     * the result is 100 − 15 − 5 − 45 = "35%". A zero deepSleepDuration returns "0%" at once, even
     * when the other three leave a remainder.
     */
    public String getDeepPercentString(){
        if (deepSleepDuration == 0){
            return "0%";
        }else{
            return Math.round(100 - Math.round(dreamDuration * 1.0f /  allDuration * 100.0f) - Math.round(unknownDuration * 1.0f /  allDuration * 100.0f) - Math.round(lightSleepDuration*1.0f/allDuration*100.0f))+"%";
        }
    }

    /**
     * Unrounded fraction form of the same remainder: with the numbers above, 1 − 0.15 − 0.05 −
     * 0.45 = 0.35f. Returns 0 when either the total or the deep duration is zero.
     */
    public float getDeepPercent(){
        if (allDuration == 0 || deepSleepDuration==0)
            return 0f;
        return 1-dreamDuration*1.0f/allDuration-unknownDuration*1.0f/allDuration-lightSleepDuration*1.0f/allDuration;
    }

    /**
     * Same whole-percent rounding as the light string, applied to dreamDuration; 900 over 6000
     * gives "15%".
     */
    public String getDreamPercentString(){
        return Math.round(dreamDuration* 1.0f /  allDuration* 100.0f)+"%";
    }

    /**
     * Returns 0 early when either duration is zero; otherwise it returns a fraction, so 900 over
     * 6000 gives 0.15f.
     */
    public float getDreamPercent(){
        if (dreamDuration == 0 || allDuration==0){
            return 0f;
        }
        return dreamDuration*1.0f/allDuration*1.0f;
    }

    /**
     * Whole percent for unknown time; 300 over 6000 gives "5%", the same value that
     * getDeepPercentString subtracts.
     */
    public String getUnknownPercentString(){
        return Math.round(unknownDuration* 1.0f /  allDuration* 100.0f)+"%";
    }

    public int getAllDuration() {
        return allDuration;
    }
}
