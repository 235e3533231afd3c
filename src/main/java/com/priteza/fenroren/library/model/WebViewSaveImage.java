package com.priteza.fenroren.library.model;

/**
 * A web page's request to save the image at imgUrl to the gallery.
 */
public class WebViewSaveImage {
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
