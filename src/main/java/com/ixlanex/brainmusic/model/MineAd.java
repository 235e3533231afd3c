package com.ixlanex.brainmusic.model;

import com.fenroren.commonlib.bean.WebViewRedirect;

/**
 * The server's banner on the Mine tab ("my/ad"): a picture (or animated PNG) that opens its
 * jump target (meta) or else its web link.
 */
public class MineAd {

    private String img;
    private int img_apng;
    private String link;
    private WebViewRedirect meta;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getImg_apng() {
        return img_apng;
    }

    public void setImg_apng(int img_apng) {
        this.img_apng = img_apng;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public WebViewRedirect getMeta() {
        return meta;
    }

    public void setMeta(WebViewRedirect meta) {
        this.meta = meta;
    }
}
