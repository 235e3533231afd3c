/*
 * Read-only holder for an official playlist's head, with two nested Serializable types: styled
 * content tags, and the guide button's text, link and link metadata. Only getters exist, so unset
 * strings, lists and nested objects read as null and unset numbers read as 0.
 */
package com.fenroren.commonlib.utils.playlist;

import com.fenroren.commonlib.bean.LinkMetaBean;
import com.fenroren.commonlib.view.tag.TagInfo;

import java.io.Serializable;
import java.util.List;

/**
 * An official playlist's head (newborn/official/playlist/detail): name, art and colour, tags, counts,
 * the viewer's like and an optional guide button.
 */
public class PlayListTitleDetail implements Serializable {

    private String name;
    private String intro;
    private String bg_detail;
    /**
     * The colours arrive as one string that is not parsed here; working out its format is left to
     * the reader.
     */
    private String color_list;
    private String footer_remark;
    private String play_text;
    private int duration;
    private int online_listen;
    private int is_like;
    private int like_count;
    /**
     * An int flag for the guide button; guide_btn_content can still be null whatever this flag
     * holds, so callers must handle it being absent.
     */
    private int has_guide_btn;
    private GuideBtnContentBean guide_btn_content;
    private List<ContentTagsBean> content_tags;
    /**
     * The online tags reuse the tag view's TagInfo type, unlike content_tags, which has its own
     * bean.
     */
    private List<TagInfo> online_tag;

    public String getName() {
        return name;
    }

    public String getIntro() {
        return intro;
    }

    public String getBg_detail() {
        return bg_detail;
    }

    public String getColor_list() {
        return color_list;
    }

    public String getFooter_remark() {
        return footer_remark;
    }

    public String getPlay_text() {
        return play_text;
    }

    public int getDuration() {
        return duration;
    }

    public int getOnline_listen() {
        return online_listen;
    }

    public int getIs_like() {
        return is_like;
    }

    public int getLike_count() {
        return like_count;
    }

    public int getHas_guide_btn() {
        return has_guide_btn;
    }

    public GuideBtnContentBean getGuide_btn_content() {
        return guide_btn_content;
    }

    public List<ContentTagsBean> getContent_tags() {
        return content_tags;
    }

    public List<TagInfo> getOnline_tag() {
        return online_tag;
    }

    public static class ContentTagsBean implements Serializable {
        private String text;
        private String text_color;
        private String bg_color;
        /**
         * The opacity for bg_color is kept apart from the colour string, and this class does not
         * fix its scale.
         */
        private int bg_color_opacity;

        public String getText() {
            return text;
        }

        public String getText_color() {
            return text_color;
        }

        public String getBg_color() {
            return bg_color;
        }

        public int getBg_color_opacity() {
            return bg_color_opacity;
        }
    }

    public static class GuideBtnContentBean implements Serializable {
        private String text;
        private String link;
        /**
         * Extra data for the link, typed by the shared LinkMetaBean.
         */
        private LinkMetaBean link_meta;

        public String getText() {
            return text;
        }

        public String getLink() {
            return link;
        }

        public LinkMetaBean getLink_meta() {
            return link_meta;
        }
    }
}
