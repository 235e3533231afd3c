/*
 * The home page reply, filled field by field through setters. It holds the recommended music
 * group, three banner lists, the encyclopedia block with its cards, voice and dream lists, hot
 * articles, broadcasts and sleep stars. Nested beans describe parts used only here. List items
 * reuse types from other model classes, so they parse exactly as they do elsewhere. sleep_star has
 * the element type that HomeCoaxData carries, so it can be handed on without conversion.
 */
package com.ixlanex.brainmusic.model;

import com.fenroren.commonlib.bean.WebViewRedirect;
import java.util.List;

/**
 * Home page data. Lists stay null when the reply has none, so callers check before reading
 * them.
 */
public class HomeDataModel {
    private MusicGroupBean music_group;
    /**
     * Three banner lists with one element type. They differ only in the reply field they come
     * from.
     */
    private List<ScrollpicListBean> scrollpic_list;
    private List<ScrollpicListBean> scrollpic_list_vip;
    private List<ScrollpicListBean> scrollpic_list_footer;
    private CyclopedicBean cyclopedic;
    /**
     * voice_list and dream share the element type HumanRaw.
     */
    private List<HumanRaw> voice_list;
    private List<HumanRaw> dream;
    /**
     * Reuses the community article bean, so hot articles parse the same way as community items.
     */
    private List<CommunityModel.ArticleListBean> article_hot;
    /**
     * Same element type as GetRadioListModel.broadcast_list.
     */
    private List<RadioListModel> broadcast;
    /**
     * Matches HomeCoaxData's list type, so this list can be wrapped as is.
     */
    private List<CoaxStarInfo.StarInfoBean> sleep_star;

    public MusicGroupBean getMusic_group() {
        return music_group;
    }

    public void setMusic_group(MusicGroupBean music_group) {
        this.music_group = music_group;
    }

    public List<ScrollpicListBean> getScrollpic_list() {
        return scrollpic_list;
    }

    public void setScrollpic_list(List<ScrollpicListBean> scrollpic_list) {
        this.scrollpic_list = scrollpic_list;
    }

    public List<ScrollpicListBean> getScrollpic_list_vip() {
        return scrollpic_list_vip;
    }

    public void setScrollpic_list_vip(List<ScrollpicListBean> scrollpic_list_vip) {
        this.scrollpic_list_vip = scrollpic_list_vip;
    }

    public List<ScrollpicListBean> getScrollpic_list_footer() {
        return scrollpic_list_footer;
    }

    public void setScrollpic_list_footer(List<ScrollpicListBean> scrollpic_list_footer) {
        this.scrollpic_list_footer = scrollpic_list_footer;
    }

    public CyclopedicBean getCyclopedic() {
        return cyclopedic;
    }

    public void setCyclopedic(CyclopedicBean cyclopedic) {
        this.cyclopedic = cyclopedic;
    }

    public List<HumanRaw> getVoice_list() {
        return voice_list;
    }

    public void setVoice_list(List<HumanRaw> voice_list) {
        this.voice_list = voice_list;
    }

    public List<HumanRaw> getDream() {
        return dream;
    }

    public void setDream(List<HumanRaw> dream) {
        this.dream = dream;
    }

    public List<CommunityModel.ArticleListBean> getArticle_hot() {
        return article_hot;
    }

    public void setArticle_hot(List<CommunityModel.ArticleListBean> article_hot) {
        this.article_hot = article_hot;
    }

    public List<RadioListModel> getBroadcast() {
        return broadcast;
    }

    public void setBroadcast(List<RadioListModel> broadcast) {
        this.broadcast = broadcast;
    }

    public List<CoaxStarInfo.StarInfoBean> getSleep_star() {
        return sleep_star;
    }

    public void setSleep_star(List<CoaxStarInfo.StarInfoBean> sleep_star) {
        this.sleep_star = sleep_star;
    }

    /**
     * The recommended music block: a topic string and its list, either of which stays null if the
     * reply omits it.
     */
    public static class MusicGroupBean {
        private String recommend_topic;
        private List<MusicRecommend> recommend_list;

        public String getRecommend_topic() {
            return recommend_topic;
        }

        public void setRecommend_topic(String recommend_topic) {
            this.recommend_topic = recommend_topic;
        }

        public List<MusicRecommend> getRecommend_list() {
            return recommend_list;
        }

        public void setRecommend_list(List<MusicRecommend> recommend_list) {
            this.recommend_list = recommend_list;
        }
    }

    /**
     * A banner picture. img_apng 1 marks an animated PNG; meta, when set, is followed instead
     * of the link.
     */
    public static class ScrollpicListBean {
        /**
         * scrollpic_id is the banner's numeric id from the reply.
         */
        private int scrollpic_id;
        private String scrollpic_img;
        private String scrollpic_link;
        /**
         * An int flag rather than a boolean. Test it against 1, since only 1 marks an animated
         * PNG.
         */
        private int img_apng;
        /**
         * When meta is null, the plain scrollpic_link is what remains to follow.
         */
        private WebViewRedirect meta;

        public int getScrollpic_id() {
            return scrollpic_id;
        }

        public void setScrollpic_id(int scrollpic_id) {
            this.scrollpic_id = scrollpic_id;
        }

        public String getScrollpic_img() {
            return scrollpic_img;
        }

        public void setScrollpic_img(String scrollpic_img) {
            this.scrollpic_img = scrollpic_img;
        }

        public String getScrollpic_link() {
            return scrollpic_link;
        }

        public void setScrollpic_link(String scrollpic_link) {
            this.scrollpic_link = scrollpic_link;
        }

        public int getImg_apng() {
            return img_apng;
        }

        public void setImg_apng(int img_apng) {
            this.img_apng = img_apng;
        }

        public WebViewRedirect getMeta() {
            return meta;
        }

        public void setMeta(WebViewRedirect meta) {
            this.meta = meta;
        }
    }

    /**
     * The encyclopedia block: a header image with its own link and redirect, plus a list of cards.
     */
    public static class CyclopedicBean {
        private String image_url;
        private String image_link;
        private WebViewRedirect meta;
        /**
         * May be null or empty, so check it before indexing.
         */
        private List<CardListBean> card_list;

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getImage_link() {
            return image_link;
        }

        public void setImage_link(String image_link) {
            this.image_link = image_link;
        }

        public WebViewRedirect getMeta() {
            return meta;
        }

        public void setMeta(WebViewRedirect meta) {
            this.meta = meta;
        }

        public List<CardListBean> getCard_list() {
            return card_list;
        }

        public void setCard_list(List<CardListBean> card_list) {
            this.card_list = card_list;
        }

        /**
         * One encyclopedia card: its title, short description, cover and where a tap leads.
         */
        public static class CardListBean {
            private String title;
            private String desc;
            private String image_url;
            /**
             * A card has no plain link field, so meta is its only tap target and may be null.
             */
            private WebViewRedirect meta;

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

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            public WebViewRedirect getMeta() {
                return meta;
            }

            public void setMeta(WebViewRedirect meta) {
                this.meta = meta;
            }
        }
    }
}
