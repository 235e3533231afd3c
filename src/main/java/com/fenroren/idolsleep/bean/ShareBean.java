/*
 * Models one share-panel entry: an icon resource id, the label text and a shareType code that
 * picks the target from the SHARE_TYPE_ constants below.
 */
package com.fenroren.idolsleep.bean;

public class ShareBean {
    /**
     * The eight codes run from 1001 to 1008, one per target, and a shareType outside that range
     * matches none of them.
     */
    public static final int SHARE_TYPE_PIC = 1001;
    public static final int SHARE_TYPE_WX = 1002;
    public static final int SHARE_TYPE_WX_ZONE = 1003;
    public static final int SHARE_TYPE_SINA = 1004;
    public static final int SHARE_TYPE_QQ = 1005;
    public static final int SHARE_TYPE_QQ_ZONE = 1006;
    public static final int SHARE_TYPE_MORE = 1007;
    public static final int SHARE_TYPE_ARTICLE = 1008;

    private int mIcon;
    private String txt;
    private int shareType;

    public int getIcon() {
        return mIcon;
    }

    public void setIcon(int mIcon) {
        this.mIcon = mIcon;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }
}
