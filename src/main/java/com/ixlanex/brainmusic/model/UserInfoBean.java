package com.ixlanex.brainmusic.model;

/**
 * One row of the account screen's list: its click type, title, second title (the value shown) and
 * whether the go-on arrow shows.
 */
public class UserInfoBean {
    private int type;
    private String title;
    private String secTitle;
    private boolean showGoIcon;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSecTitle() {
        return secTitle;
    }

    public void setSecTitle(String secTitle) {
        this.secTitle = secTitle;
    }

    public boolean isShowGoIcon() {
        return showGoIcon;
    }

    public void setShowGoIcon(boolean showGoIcon) {
        this.showGoIcon = showGoIcon;
    }
}
