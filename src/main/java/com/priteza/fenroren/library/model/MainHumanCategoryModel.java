/*
 * A bean for the page answer: ad binds to the nested AdBean, and category_list to a list whose
 * elements each take HumanVoiceType's keys. Either stays null when the answer leaves it out, so
 * callers check both before use.
 */
package com.priteza.fenroren.library.model;

import com.fenroren.commonlib.bean.WebViewRedirect;

import java.util.List;

/**
 * The voice-category page: its banner ad and the categories.
 */
public class MainHumanCategoryModel {
    private AdBean ad;
    private List<HumanVoiceType> category_list;

    public AdBean getAd() {
        return ad;
    }

    public void setAd(AdBean ad) {
        this.ad = ad;
    }

    public List<HumanVoiceType> getCategory_list() {
        return category_list;
    }

    public void setCategory_list(List<HumanVoiceType> category_list) {
        this.category_list = category_list;
    }

    /**
     * The banner: its image (img_apng 1 when animated) and where a tap goes (meta, else link).
     */
    public static class AdBean {
        private String img;
        /**
         * img_apng is an int, not a boolean, and is 0 when the key is absent.
         */
        private int img_apng;
        private String link;
        /**
         * meta is typed as WebViewRedirect from the common library, so its keys follow that class;
         * it is null when absent.
         */
        private WebViewRedirect meta;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getImg_apng() {
            return img_apng;
        }

        public void setImg_apng(int img_apng) {
            this.img_apng = img_apng;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public WebViewRedirect getMeta() {
            return meta;
        }

        public void setMeta(WebViewRedirect meta) {
            this.meta = meta;
        }
    }
}
