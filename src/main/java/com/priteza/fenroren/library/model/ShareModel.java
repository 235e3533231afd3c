/*
 * One nesting level: the outer object holds only type1, and a null type1 means no link card was
 * given; Type1Bean keeps its four strings as set, unchecked.
 */
package com.priteza.fenroren.library.model;

/**
 * What a web page offers to share: type1 is a link card (title, description, link, image).
 */
public class ShareModel {
    private Type1Bean type1;

    public Type1Bean getType1() {
        return type1;
    }

    public void setType1(Type1Bean type1) {
        this.type1 = type1;
    }

    public static class Type1Bean {
        private String title;
        private String desc;
        private String link;
        /**
         * Each of the four strings is null until set, so a card may lack its image or link;
         * readers must check before loading.
         */
        private String imgUrl;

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

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
