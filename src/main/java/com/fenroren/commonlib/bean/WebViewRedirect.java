package com.fenroren.commonlib.bean;

import java.io.Serializable;

/**
 * Where a web link leads inside the app (code picks the screen, id the item).
 */
public class WebViewRedirect implements Serializable {

    private static final long serialVersionUID = 1L;

    private int code;
    private int id;
    private String link;
    private String title;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
