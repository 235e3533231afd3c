/*
 * Holds the display values for one sleep overview entry, mostly text plus a few numeric fields.
 * Every setter stores its argument as given with no checks, so any formatting has to happen before
 * the setter is called. There is no logic linking the fields, and unset strings stay null while
 * unset numbers stay 0.
 */
package com.ixlanex.brainmusic.model.sleep.report;

public class SleepOverViewItem {

    /**
     * A float alpha; nothing here limits its range, so any bounds must be enforced by whoever sets
     * or applies it.
     */
    private float mOverViewEmojiAlpha;
    private String mOverViewTitle;
    private String mOverViewTime;
    private String mOverViewUnit;
    /**
     * The comparison icon and score are both kept as strings, not numbers, so no comparison
     * arithmetic happens in this class.
     */
    private String mOverViewCompareIcon;
    private String mOverViewCompareScore;
    private int mOverViewLevel;
    /**
     * An int, unlike the string-typed color below; what the number refers to is decided by the
     * code that sets it.
     */
    private int mOverViewEmoji;
    /**
     * Kept as text; turning it into a usable color is left to whoever reads this item.
     */
    private String mOverViewColor;

    public float getOverViewEmojiAlpha() {
        return mOverViewEmojiAlpha;
    }

    public void setOverViewEmojiAlpha(float overViewEmojiAlpha) {
        this.mOverViewEmojiAlpha = overViewEmojiAlpha;
    }

    public String getOverViewTitle() {
        return mOverViewTitle;
    }

    public void setOverViewTitle(String overViewTitle) {
        this.mOverViewTitle = overViewTitle;
    }

    public String getOverViewTime() {
        return mOverViewTime;
    }

    public void setOverViewTime(String overViewTime) {
        this.mOverViewTime = overViewTime;
    }

    public String getOverViewUnit() {
        return mOverViewUnit;
    }

    public void setOverViewUnit(String overViewUnit) {
        this.mOverViewUnit = overViewUnit;
    }

    public String getOverViewCompareIcon() {
        return mOverViewCompareIcon;
    }

    public void setOverViewCompareIcon(String overViewCompareIcon) {
        this.mOverViewCompareIcon = overViewCompareIcon;
    }

    public String getOverViewCompareScore() {
        return mOverViewCompareScore;
    }

    public void setOverViewCompareScore(String overViewCompareScore) {
        this.mOverViewCompareScore = overViewCompareScore;
    }

    public int getOverViewLevel() {
        return mOverViewLevel;
    }

    public void setOverViewLevel(int overViewLevel) {
        this.mOverViewLevel = overViewLevel;
    }

    public int getOverViewEmoji() {
        return mOverViewEmoji;
    }

    public void setOverViewEmoji(int overViewEmoji) {
        this.mOverViewEmoji = overViewEmoji;
    }

    public String getOverViewColor() {
        return mOverViewColor;
    }

    public void setOverViewColor(String overViewColor) {
        this.mOverViewColor = overViewColor;
    }
}
