package com.priteza.fenroren.library.model;

/**
 * A web page's request to go to another screen (to, a screen code as link metadata takes it);
 * returnClose closes the page on the way back.
 */
public class WebRedirect {
    private int to;
    private boolean returnClose;

    public int getTo() {
        return to;
    }

    public void setTo(int to) {
        this.to = to;
    }

    public boolean isReturnClose() {
        return returnClose;
    }

    public void setReturnClose(boolean returnClose) {
        this.returnClose = returnClose;
    }
}
