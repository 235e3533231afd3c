/*
 * Groups three parts of the search screen's setup, each null until set: one input-default bean, a
 * list of hot keywords and one picture bean. The hot keyword type plugs into shared interfaces for
 * titles and link metadata, so code written against those interfaces can read its title and link
 * data without knowing this class.
 */
package com.priteza.fenroren.library.model;

import java.util.List;

/**
 * The search screen's settings from the server: the input box's default hint and keyword, the hot
 * keywords, and the picture (with its link) shown beside the box.
 */
public class SearchConfig {
    private InputDefaultBean input_default;
    /**
     * Returned as stored, not copied; null when never set, so check before looping.
     */
    private List<SearchHotBean> search_hot;
    private SearchPhotoBean search_photo;

    public InputDefaultBean getInput_default() {
        return input_default;
    }

    public void setInput_default(InputDefaultBean input_default) {
        this.input_default = input_default;
    }

    public List<SearchHotBean> getSearch_hot() {
        return search_hot;
    }

    public void setSearch_hot(List<SearchHotBean> search_hot) {
        this.search_hot = search_hot;
    }

    public SearchPhotoBean getSearch_photo() {
        return search_photo;
    }

    public void setSearch_photo(SearchPhotoBean search_photo) {
        this.search_photo = search_photo;
    }

    /**
     * Keeps the hint text and the keyword in separate fields, so what the box shows can differ
     * from the keyword.
     */
    public static class InputDefaultBean {
        private String content;
        private String keyword;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }
    }

    /**
     * A hot keyword: searched for when tapped, unless it carries a link or a jump code (link_meta),
     * which it then opens. Its title is the keyword.
     */
    public static class SearchHotBean implements com.fenroren.commonlib.bean.itf.IHolderMessageMetaData,
            com.fenroren.commonlib.bean.itf.ITitleBean {
        /**
         * Single store for both the keyword and the interface title: setTitle and setKeyword write
         * this same field, so the last call wins.
         */
        private String keyword;
        /**
         * Has no meaning assigned in this class and reads 0 when not set.
         */
        private int label_type;
        private String link;
        /**
         * Structured link data, exposed through getLinkMeta and setLinkMeta, the interface's
         * names, rather than snake-case accessors.
         */
        private com.fenroren.commonlib.bean.MessageMetaData link_meta;

        @Override
        public String getLink() {
            return link;
        }

        @Override
        public void setLink(String link) {
            this.link = link;
        }

        @Override
        public com.fenroren.commonlib.bean.MessageMetaData getLinkMeta() {
            return link_meta;
        }

        @Override
        public void setLinkMeta(com.fenroren.commonlib.bean.MessageMetaData linkMeta) {
            this.link_meta = linkMeta;
        }

        /**
         * Maps the interface title onto keyword, e.g. a bean with keyword "rain" reports the title
         * "rain".
         */
        @Override
        public String getTitle() {
            return keyword;
        }

        @Override
        public void setTitle(String title) {
            this.keyword = title;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public int getLabel_type() {
            return label_type;
        }

        public void setLabel_type(int label_type) {
            this.label_type = label_type;
        }
    }

    public static class SearchPhotoBean {
        private String img;
        private String link;
        /**
         * Plain text here, unlike the structured link_meta of a hot keyword; nothing in this class
         * parses it.
         */
        private String link_meta;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getLink_meta() {
            return link_meta;
        }

        public void setLink_meta(String link_meta) {
            this.link_meta = link_meta;
        }
    }
}
