/*
 * Plain holder pairing a drawable resource id with a third-party login type code, both ints that
 * default to 0 and are never validated.
 */
package com.ixlanex.brainmusic.model;

public class ThirdLoginModel {
    private int mImageRes; // 第三方登录的图片
    private int mThirdType; // 第三方登录类型

    public int getImageRes() {
        return mImageRes;
    }

    public void setImageRes(int imageRes) {
        mImageRes = imageRes;
    }

    public int getThirdType() {
        return mThirdType;
    }

    public void setThirdType(int thirdType) {
        mThirdType = thirdType;
    }
}
