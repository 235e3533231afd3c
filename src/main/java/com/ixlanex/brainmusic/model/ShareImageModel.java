package com.ixlanex.brainmusic.model;

/**
 * Data of a web page's share request: shareType 3 with an imgUrl shares that image, anything else
 * shares the page.
 */
public class ShareImageModel {
    private int shareType;
    private String imgUrl;

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
