/*
 * Plain data holder for one breathing-guide entry: an id, an int image reference, a use count kept
 * as text and a display name, each read and written through a matching getter and setter.
 */
package com.fenroren.sleeplist.bean;

public class BreatheGuideBean {

    private int id;
    //引导图地址
    private int mGuideImg;
    //数量
    private String mUseNum;
    //名字
    private String mGuideName;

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
