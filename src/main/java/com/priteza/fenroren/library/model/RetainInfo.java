package com.priteza.fenroren.library.model;

import java.util.List;

/**
 * What the "are you sure you want to leave" pay dialog shows: a title, a subtitle and the cards of
 * what the member would miss.
 */
public class RetainInfo {
    private String title;
    private String desc;
    private List<FlowTag> content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<FlowTag> getContent() {
        return content;
    }

    public void setContent(List<FlowTag> content) {
        this.content = content;
    }

    public static class FlowTag {
        private String title;
        private String desc;
        private String cover;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }
    }
}
