package com.ixlanex.brainmusic.model;

import com.fenroren.commonlib.bean.WebViewRedirect;

import java.io.Serializable;
import java.util.List;

/**
 * The search box configuration: the default hint (input_default) or the rolling hints (input_list), the
 * categories a search can be narrowed to (func_type), the hot keywords (search_hot, a link opens a page) and the
 * picture shown above them (search_photo).
 */
public class SearchConfig {
    private InputDefaultBean input_default;
    private List<InputDefaultBean> input_list;
    private List<FuncTypeBean> func_type;
    private List<SearchHotBean> search_hot;
    private SearchPhotoBean search_photo;

    public InputDefaultBean getInput_default() {
        return input_default;
    }

    public void setInput_default(InputDefaultBean input_default) {
        this.input_default = input_default;
    }

    public List<InputDefaultBean> getInput_list() {
        return input_list;
    }

    public void setInput_list(List<InputDefaultBean> input_list) {
        this.input_list = input_list;
    }

    public List<FuncTypeBean> getFunc_type() {
        return func_type;
    }

    public void setFunc_type(List<FuncTypeBean> func_type) {
        this.func_type = func_type;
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
     * A hint: content is shown in the box, keyword is searched when the box is left empty. Passed between
     * screens as an extra.
     */
    public static class InputDefaultBean implements Serializable {
        private static final long serialVersionUID = 1L;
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
     * A category a search can be narrowed to.
     */
    public static class FuncTypeBean {
        private int type_id;
        private String type_name;

        public int getType_id() {
            return type_id;
        }

        public void setType_id(int type_id) {
            this.type_id = type_id;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }
    }

    /**
     * A hot keyword; with a link, a tap opens the page instead of searching.
     */
    public static class SearchHotBean {
        private String keyword;
        private String link;

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }

    /**
     * The picture above the hot keywords (img_apng 1: an animated PNG) and where a tap leads (meta, else link).
     */
    public static class SearchPhotoBean {
        private String img;
        private int img_apng;
        private String link;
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
