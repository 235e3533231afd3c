package com.priteza.fenroren.library.model;

/**
 * A web page's jump request: the app screen code to open, its activity link, and close 1 to close
 * the page after jumping.
 */
public class WebViewRedirect {
    private int code;
    private String activity_link;
    private int close;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getActivity_link() {
        return activity_link;
    }

    public void setActivity_link(String activity_link) {
        this.activity_link = activity_link;
    }

    public int getClose() {
        return close;
    }

    public void setClose(int close) {
        this.close = close;
    }
}
