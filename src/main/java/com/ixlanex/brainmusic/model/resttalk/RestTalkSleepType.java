/*
 * Plain holder for one sleep option's display values: a background resource, an icon, a title, a
 * ready-made sleep time string and two colours. Unlike RestTalkNapType it does not extend
 * RealmObject and has no logic, so every setter applies unconditionally.
 */
package com.ixlanex.brainmusic.model.resttalk;

public class RestTalkSleepType {
    /**
     * mBgRes and mBgColor are both ints, so nothing stops a colour being passed where a resource
     * id is expected, or the reverse.
     */
    private int mBgRes;
    private int mSleepIcon;
    private String mTitle;
    /**
     * The sleep time is kept as display text, not as a number, so no arithmetic or unit handling
     * happens here.
     */
    private String mSleepTimeText;
    private int mTextColor;//字体的颜色
    private int mBgColor;//背景的颜色

    public int getBgRes() {
        return mBgRes;
    }

    public void setBgRes(int mBgRes) {
        this.mBgRes = mBgRes;
    }

    public int getSleepIcon() {
        return mSleepIcon;
    }

    public void setSleepIcon(int mSleepIcon) {
        this.mSleepIcon = mSleepIcon;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getSleepTimeText() {
        return mSleepTimeText;
    }

    public void setSleepTimeText(String mSleepTimeText) {
        this.mSleepTimeText = mSleepTimeText;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextColor(int mTextColor) {
        this.mTextColor = mTextColor;
    }

    public int getBgColor() {
        return mBgColor;
    }

    public void setBgColor(int mBgColor) {
        this.mBgColor = mBgColor;
    }
}
