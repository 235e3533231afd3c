/*
 * Holds the text, button label, link string and link_meta of a playlist ad as a plain mutable
 * record; unlike most beans here, it does not implement Serializable.
 */
package com.fenroren.commonlib.bean;

import com.fenroren.commonlib.bean.LinkMetaBean;

public class PlayListAD {

    private String intro;
    private String btn_text;
    private String link;
    /**
     * link and link_meta are filled by separate setters, each independent of the other.
     */
    private LinkMetaBean link_meta;

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getBtn_text() {
        return btn_text;
    }

    public void setBtn_text(String btn_text) {
        this.btn_text = btn_text;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public LinkMetaBean getLink_meta() {
        return link_meta;
    }

    public void setLink_meta(LinkMetaBean link_meta) {
        this.link_meta = link_meta;
    }

}
