package com.priteza.fenroren.library.model;

/**
 * A web page's request to go to another screen (to); returnClose closes the page on the way back.
 */
public class WebRedirect {
    private String to;
    private boolean returnClose;

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public boolean isReturnClose() {
        return returnClose;
    }

    public void setReturnClose(boolean returnClose) {
        this.returnClose = returnClose;
    }
}
