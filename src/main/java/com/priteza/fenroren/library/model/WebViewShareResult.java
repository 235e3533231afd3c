package com.priteza.fenroren.library.model;

/**
 * Answer to a web page after a share: how it was shared (share_type) and to where (share_to).
 */
public class WebViewShareResult {
    private int share_type;
    private int share_to;

    public WebViewShareResult(int share_type, int share_to) {
        this.share_type = share_type;
        this.share_to = share_to;
    }

    public int getShare_type() {
        return share_type;
    }

    public int getShare_to() {
        return share_to;
    }
}
