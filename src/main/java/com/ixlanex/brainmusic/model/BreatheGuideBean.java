/*
 * Mutable holder for one breathing-guide entry: an id, an image as an int, a name and a use count.
 * It has only getters and setters and does no validation.
 */
package com.ixlanex.brainmusic.model;

public class BreatheGuideBean {
    /**
     * The use count is held as a String, so it is stored exactly as given.
     */
    private String mUseNum;
    private int mGuideImg;
    private String mGuideName;
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGuideImg() {
        return mGuideImg;
    }

    public void setGuideImg(int mGuideImg) {
        this.mGuideImg = mGuideImg;
    }

    public String getUseNum() {
        return mUseNum;
    }

    public void setUseNum(String mUseNum) {
        this.mUseNum = mUseNum;
    }

    public String getGuideName() {
        return mGuideName;
    }

    public void setGuideName(String mGuideName) {
        this.mGuideName = mGuideName;
    }
}
