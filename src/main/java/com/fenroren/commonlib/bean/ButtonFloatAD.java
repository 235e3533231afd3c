package com.fenroren.commonlib.bean;

import java.io.Serializable;

/**
 * There is no serialVersionUID, so field changes break old serialized copies. Any LinkMetaBean
 * reached through button_link_custom must also be Serializable.
 */
public class ButtonFloatAD implements Serializable {
    private String button_text;
    private String button_link;
    private ButtonLinkCustom button_link_custom;
    private String button_float;

    /**
     * This pair is camelCase, unlike the other accessors. The field itself keeps the snake_case
     * name.
     */
    public ButtonLinkCustom getButtonLinkCustom() {
        return button_link_custom;
    }

    public void setButtonLinkCustom(ButtonLinkCustom button_link_custom) {
        this.button_link_custom = button_link_custom;
    }

    public String getButton_text() {
        return button_text;
    }

    public void setButton_text(String button_text) {
        this.button_text = button_text;
    }

    public String getButton_link() {
        return button_link;
    }

    public void setButton_link(String button_link) {
        this.button_link = button_link;
    }

    public String getButton_float() {
        return button_float;
    }

    public void setButton_float(String button_float) {
        this.button_float = button_float;
    }

    /**
     * Declared static, so it holds no reference to a ButtonFloatAD and serializes independently of
     * one.
     */
    public static class ButtonLinkCustom implements Serializable {
        private String link;
        private LinkMetaBean link_meta;

        public LinkMetaBean getLink_meta() {
            return link_meta;
        }

        public void setLink_meta(LinkMetaBean link_meta) {
            this.link_meta = link_meta;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
