/*
 * Holds a full set of sharing values for brain music playback: three track slots, each with a play
 * flag and a volume, plus a color, a time setting and a blur flag. The only constructor takes all
 * twelve values, so there is no way to build one with defaults; the setters change single values
 * afterwards. Slot one is mode1, isPlay1 and playerVolume1, and the others follow the number
 * suffix.
 */
package com.ixlanex.brainmusic.model;

public class ShareMusicSet {

    /**
     * mode1 :
     * mode2 :
     * mode3 :
     * playerVolume1 : 0.2
     * playerVolume2 : 0.1
     * playerVolume3 : 0.6
     * color : 1
     * timeSet : 1
     * needShowBlur : true
     */

    private MusicPlusBrainListModel mode1;
    private MusicPlusBrainListModel mode2;
    private MusicPlusBrainListModel mode3;
    /**
     * One play flag per slot; the model in a slot stays set whatever its flag.
     */
    private boolean isPlay1;
    private boolean isPlay2;
    private boolean isPlay3;
    /**
     * Volumes are stored as given; the example above uses 0.2, 0.1 and 0.6, and nothing here
     * clamps them.
     */
    private float playerVolume1;
    private float playerVolume2;
    private float playerVolume3;
    /**
     * Color and timeSet are plain ints kept as passed; nothing in this class maps them to
     * anything.
     */
    private int color;
    private int timeSet;
    private boolean needShowBlur;

    /**
     * Arguments run models, flags, volumes, then color, timeSet and needShowBlur. The three flags
     * share one type, as do the three volumes, so passing playerVolume3 in place of playerVolume1
     * compiles and silently swaps the slots.
     */
    public ShareMusicSet(MusicPlusBrainListModel mode1, MusicPlusBrainListModel mode2,
                         MusicPlusBrainListModel mode3, boolean isPlay1, boolean isPlay2,
                         boolean isPlay3, float playerVolume1, float playerVolume2,
                         float playerVolume3, int color, int timeSet, boolean needShowBlur) {
        this.mode1 = mode1;
        this.mode2 = mode2;
        this.mode3 = mode3;
        this.isPlay1 = isPlay1;
        this.isPlay2 = isPlay2;
        this.isPlay3 = isPlay3;
        this.playerVolume1 = playerVolume1;
        this.playerVolume2 = playerVolume2;
        this.playerVolume3 = playerVolume3;
        this.color = color;
        this.timeSet = timeSet;
        this.needShowBlur = needShowBlur;
    }

    public MusicPlusBrainListModel getMode1() {
        return mode1;
    }

    public void setMode1(MusicPlusBrainListModel mode1) {
        this.mode1 = mode1;
    }

    public MusicPlusBrainListModel getMode2() {
        return mode2;
    }

    public void setMode2(MusicPlusBrainListModel mode2) {
        this.mode2 = mode2;
    }

    public MusicPlusBrainListModel getMode3() {
        return mode3;
    }

    public void setMode3(MusicPlusBrainListModel mode3) {
        this.mode3 = mode3;
    }

    public boolean isPlay1() {
        return isPlay1;
    }

    public void setPlay1(boolean play1) {
        isPlay1 = play1;
    }

    public boolean isPlay2() {
        return isPlay2;
    }

    public void setPlay2(boolean play2) {
        isPlay2 = play2;
    }

    public boolean isPlay3() {
        return isPlay3;
    }

    public void setPlay3(boolean play3) {
        isPlay3 = play3;
    }

    public float getPlayerVolume1() {
        return playerVolume1;
    }

    public void setPlayerVolume1(float playerVolume1) {
        this.playerVolume1 = playerVolume1;
    }

    public float getPlayerVolume2() {
        return playerVolume2;
    }

    public void setPlayerVolume2(float playerVolume2) {
        this.playerVolume2 = playerVolume2;
    }

    public float getPlayerVolume3() {
        return playerVolume3;
    }

    public void setPlayerVolume3(float playerVolume3) {
        this.playerVolume3 = playerVolume3;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getTimeSet() {
        return timeSet;
    }

    public void setTimeSet(int timeSet) {
        this.timeSet = timeSet;
    }

    public boolean isNeedShowBlur() {
        return needShowBlur;
    }

    public void setNeedShowBlur(boolean needShowBlur) {
        this.needShowBlur = needShowBlur;
    }
}
