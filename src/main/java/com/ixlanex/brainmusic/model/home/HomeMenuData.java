/*
 * Holds one home-menu entry as plain mutable state: a title and a cover string at the top, plus
 * two nested holders. One nested holder carries a type, an id and a tag; the other carries a full
 * category record. Every member is a field with a get/set pair and no logic, so values come back
 * exactly as set. The nested holders stay null until a caller sets them.
 */
package com.ixlanex.brainmusic.model.home;

public class HomeMenuData {
    private String title;
    private String cover;
    /**
     * meta and meditation start null, so a chain such as getMeta().getTag() needs a null check on
     * a freshly built or partly filled instance.
     */
    private MetaBean meta;
    private MeditationBean meditation;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public MeditationBean getMeditation() {
        return meditation;
    }

    public void setMeditation(MeditationBean meditation) {
        this.meditation = meditation;
    }

    /**
     * Small routing record. func_type and func_id are plain ints, so a value that was never set
     * reads as 0 and cannot be told apart from a real 0.
     */
    public static class MetaBean {

        private int func_type;
        private int func_id;
        /**
         * tag is the only String here and starts null, not empty.
         */
        private String tag;

        public int getFunc_type() {
            return func_type;
        }

        public void setFunc_type(int func_type) {
            this.func_type = func_type;
        }

        public int getFunc_id() {
            return func_id;
        }

        public void setFunc_id(int func_id) {
            this.func_id = func_id;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }

    /**
     * Category details. Its func_type and func_id are separate fields from the ones in MetaBean,
     * so setting one pair leaves the other unchanged.
     */
    public static class MeditationBean {

        private int category_id;
        private String category_name;
        private String category_subtitle;
        private String category_intro;
        private String category_use;
        /**
         * category_index is an int like category_id, so an unset index also reads as 0.
         */
        private int category_index;
        private String category_icon;
        private String category_cover;
        private String category_cover2;
        /**
         * Both prices are kept as strings and never parsed here. Any comparison or arithmetic
         * needs the caller to convert them, and null or non-numeric text passes through untouched.
         */
        private String price_origin;
        private String price;
        private String sourceid;
        private int func_type;
        private int func_id;
        /**
         * category_count is a String, unlike the int category_id and category_index. A count
         * therefore comes back as text and is never checked to be numeric.
         */
        private String category_count;

        public int getCategory_id() {
            return category_id;
        }

        public void setCategory_id(int category_id) {
            this.category_id = category_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public String getCategory_subtitle() {
            return category_subtitle;
        }

        public void setCategory_subtitle(String category_subtitle) {
            this.category_subtitle = category_subtitle;
        }

        public String getCategory_intro() {
            return category_intro;
        }

        public void setCategory_intro(String category_intro) {
            this.category_intro = category_intro;
        }

        public String getCategory_use() {
            return category_use;
        }

        public void setCategory_use(String category_use) {
            this.category_use = category_use;
        }

        public int getCategory_index() {
            return category_index;
        }

        public void setCategory_index(int category_index) {
            this.category_index = category_index;
        }

        public String getCategory_icon() {
            return category_icon;
        }

        public void setCategory_icon(String category_icon) {
            this.category_icon = category_icon;
        }

        public String getCategory_cover() {
            return category_cover;
        }

        public void setCategory_cover(String category_cover) {
            this.category_cover = category_cover;
        }

        public String getCategory_cover2() {
            return category_cover2;
        }

        public void setCategory_cover2(String category_cover2) {
            this.category_cover2 = category_cover2;
        }

        public String getPrice_origin() {
            return price_origin;
        }

        public void setPrice_origin(String price_origin) {
            this.price_origin = price_origin;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSourceid() {
            return sourceid;
        }

        public void setSourceid(String sourceid) {
            this.sourceid = sourceid;
        }

        public int getFunc_type() {
            return func_type;
        }

        public void setFunc_type(int func_type) {
            this.func_type = func_type;
        }

        public int getFunc_id() {
            return func_id;
        }

        public void setFunc_id(int func_id) {
            this.func_id = func_id;
        }

        public String getCategory_count() {
            return category_count;
        }

        public void setCategory_count(String category_count) {
            this.category_count = category_count;
        }
    }
}
