/*
 * Plain data holder for a task summary, a list of gifts, a today_sign int and a list of sign
 * records, each kept in its own nested static type. Values only pass through setters and getters,
 * and isUnlock in GiftDetailBean is the sole method that computes anything.
 * PointCenterMainExchangeModel reuses the gift type, along with its content, detail and category
 * beans, so changing that type affects both. No field is validated or copied: lists are stored and
 * returned as the same references, and unset fields keep the Java defaults of null or 0.
 */
package com.ixlanex.brainmusic.model;

import java.util.List;

/**
 * There is no constructor, so the object starts with every reference null and today_sign at 0
 * until the setters fill it.
 */
public class PointCenterData {
    /**
     * The single nested Task holds the point totals and the task list; it stays null until setTask
     * is called.
     */
    private Task task;
    /**
     * Gift entries keep the order in which the setter received them; nothing here sorts them by
     * gift_index.
     */
    private List<GiftListBean> gift_list;
    /**
     * Kept as a raw int; no code here maps its values, so callers decide what 0 or any other
     * number means.
     */
    private int today_sign;
    /**
     * The sign records list is stored as given; it may be null or empty, and nothing here checks
     * either case.
     */
    private List<SignRecordBean> sign_record;

    public Task getTask() {
        return task;
    }

    public void setTask(Task task) {
        this.task = task;
    }

    public int getToday_sign() {
        return today_sign;
    }

    public void setToday_sign(int today_sign) {
        this.today_sign = today_sign;
    }

    /**
     * Returns the stored list itself, so adding or removing items through the result also changes
     * this holder's gifts.
     */
    public List<GiftListBean> getGift_list() {
        return gift_list;
    }

    /**
     * Stores the caller's list without copying it, so later changes the caller makes to that list
     * show up here.
     */
    public void setGift_list(List<GiftListBean> gift_list) {
        this.gift_list = gift_list;
    }

    /**
     * Returns the same reference as the field; a null return means setSign_record was never called
     * or was passed null.
     */
    public List<SignRecordBean> getSign_record() {
        return sign_record;
    }

    public void setSign_record(List<SignRecordBean> sign_record) {
        this.sign_record = sign_record;
    }

    /**
     * As a static nested type it can be built without a PointCenterData instance and attached
     * later with setTask.
     */
    public static class Task {
        /**
         * Stored separately from task_point_total and from the task list; nothing here sums the
         * task_point values to check either number.
         */
        private int task_point_get;
        private int task_point_total;
        /**
         * getTask_list returns this same list object, so edits made by one caller are seen by
         * every holder of this Task.
         */
        private List<TaskListBean> task_list;

        public List<TaskListBean> getTask_list() {
            return task_list;
        }

        public void setTask_list(List<TaskListBean> task_list) {
            this.task_list = task_list;
        }

        public int getTask_point_total() {
            return task_point_total;
        }

        public void setTask_point_total(int task_point_total) {
            this.task_point_total = task_point_total;
        }

        /**
         * Returns the stored count as it was set; it is not computed from the completed tasks.
         */
        public int getTask_point_get() {
            return task_point_get;
        }

        public void setTask_point_get(int task_point_get) {
            this.task_point_get = task_point_get;
        }
    }

    /**
     * One gift entry, also used for PointCenterMainExchangeModel's list. Besides its own ints and
     * strings it links to a GiftContent and a GiftDetailBean, and either of these may be null.
     */
    public static class GiftListBean {
        /**
         * gift_count_remain and gift_month_limit are independent ints; no code here keeps the
         * remaining count at or below the limit.
         */
        private int gift_count_remain;
        private int gift_month_limit;
        private String gift_icon;
        private int gift_id;
        /**
         * A plain int with no range check, so a negative value would be stored and returned
         * unchanged.
         */
        private int gift_point;
        private int gift_type;
        /**
         * Kept as data only; nothing in this class reorders the gift list by this index.
         */
        private int gift_index;
        private String gift_name;
        /**
         * func_type and func_id also exist on GiftDetailBean and CategoryInfoBean; each copy is
         * set on its own, and nothing keeps the three in step.
         */
        private int func_type;
        private int func_id;
        private int gift_stk;
        /**
         * Holds the gift's text and banner list; it is null unless setGift_content was called.
         */
        private GiftContent gift_content;
        /**
         * The nested detail bean carries isUnlock, so callers must check it for null before
         * calling that method.
         */
        private GiftDetailBean gift_detail;

        public int getGift_count_remain() {
            return gift_count_remain;
        }

        public void setGift_count_remain(int gift_count_remain) {
            this.gift_count_remain = gift_count_remain;
        }

        public int getGift_month_limit() {
            return gift_month_limit;
        }

        public void setGift_month_limit(int gift_month_limit) {
            this.gift_month_limit = gift_month_limit;
        }

        public String getGift_icon() {
            return gift_icon;
        }

        public void setGift_icon(String gift_icon) {
            this.gift_icon = gift_icon;
        }

        public int getGift_id() {
            return gift_id;
        }

        public void setGift_id(int gift_id) {
            this.gift_id = gift_id;
        }

        public int getGift_point() {
            return gift_point;
        }

        public void setGift_point(int gift_point) {
            this.gift_point = gift_point;
        }

        public int getGift_type() {
            return gift_type;
        }

        public void setGift_type(int gift_type) {
            this.gift_type = gift_type;
        }

        public int getGift_index() {
            return gift_index;
        }

        public void setGift_index(int gift_index) {
            this.gift_index = gift_index;
        }

        public String getGift_name() {
            return gift_name;
        }

        public void setGift_name(String gift_name) {
            this.gift_name = gift_name;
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

        public int getGift_stk() {
            return gift_stk;
        }

        public void setGift_stk(int gift_stk) {
            this.gift_stk = gift_stk;
        }

        public GiftContent getGift_content() {
            return gift_content;
        }

        public void setGift_content(GiftContent gift_content) {
            this.gift_content = gift_content;
        }

        public GiftDetailBean getGift_detail() {
            return gift_detail;
        }

        public void setGift_detail(GiftDetailBean gift_detail) {
            this.gift_detail = gift_detail;
        }

        /**
         * A large static bean of per-item settings, mostly strings, plus a nested
         * CategoryInfoBean; its only logic is isUnlock.
         */
        public static class GiftDetailBean {
            private int id;
            private String musicdesc;
            private String musicdesc_web;
            /**
             * index is a String here, unlike the int gift_index and category_index, so comparing
             * it numerically needs a parse by the caller.
             */
            private String index;
            private String resdesc;
            private String resurl;
            /**
             * Several music strings sit side by side (musicurl, musicurl_try, the two etag fields
             * and musicurl_m4a); none is derived from another, so each must be set on its own.
             */
            private String musicurl;
            private String musicurl_try;
            private String musicurl_etag;
            private String musicurl_etag_m4a;
            /**
             * musiclength, music_play_count, needcoin, price and price_origin are Strings, so any
             * numeric use needs a parse by the caller, and that parse throws NumberFormatException
             * on text that is not a number.
             */
            private String musiclength;
            private String curver;
            private int category_id;
            private String music_play_count;
            private int huawei_only;
            private String needcoin;
            private String buytype;
            private String share_request_count;
            /**
             * No method here acts on updated_at or should_delete beyond returning them.
             */
            private int updated_at;
            private int should_delete;
            private String share_title;
            private String share_desc;
            private String share_imgurl;
            private String share_danmu;
            private String music_intro;
            /**
             * The page_* fields are all Strings, colors included, and nothing here parses or
             * checks their format.
             */
            private String page_bg_color;
            private String page_bg_img;
            private String page_title_img;
            private String page_play_img;
            private String page_stop_img;
            private String page_vote_img;
            private String page_time_color;
            private String page_wave_img;
            /**
             * Declared as Object, so any type can be stored here; callers must check and cast the
             * value they get back from getPayfuncid.
             */
            private Object payfuncid;
            /**
             * needvip is kept apart from isUnlock, so a bean can report itself unlocked while
             * needvip is nonzero.
             */
            private int needvip;
            private String price_origin;
            private String price;
            private int article_id;
            /**
             * Read by isUnlock, where only the exact value 1 counts.
             */
            private int single_auth;
            private int func_type;
            private int func_id;
            /**
             * This category bean has its own price, price_origin, func_type and func_id, separate
             * from the fields of the same names on this bean.
             */
            private CategoryInfoBean category_info;
            private String article_url;
            private String exchange_link;
            private String musicurl_m4a;
            private String music_secret;
            /**
             * The second input to isUnlock; as with single_auth, only 1 unlocks, so values such as
             * 2 or -1 do not.
             */
            private int free_limit_time;

            public String getExchange_link() {
                return exchange_link;
            }

            public void setExchange_link(String exchange_link) {
                this.exchange_link = exchange_link;
            }

            public int getFree_limit_time() {
                return free_limit_time;
            }

            public void setFree_limit_time(int free_limit_time) {
                this.free_limit_time = free_limit_time;
            }


            public String getMusicurl_m4a() {
                return musicurl_m4a;
            }

            public void setMusicurl_m4a(String musicurl_m4a) {
                this.musicurl_m4a = musicurl_m4a;
            }

            public String getMusicurl_etag_m4a() {
                return musicurl_etag_m4a;
            }

            public void setMusicurl_etag_m4a(String musicurl_etag_m4a) {
                this.musicurl_etag_m4a = musicurl_etag_m4a;
            }

            public String getMusic_secret() {
                return music_secret;
            }

            public void setMusic_secret(String music_secret) {
                this.music_secret = music_secret;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getMusicdesc() {
                return musicdesc;
            }

            public void setMusicdesc(String musicdesc) {
                this.musicdesc = musicdesc;
            }

            public String getMusicdesc_web() {
                return musicdesc_web;
            }

            public void setMusicdesc_web(String musicdesc_web) {
                this.musicdesc_web = musicdesc_web;
            }

            public String getIndex() {
                return index;
            }

            public void setIndex(String index) {
                this.index = index;
            }

            public String getResdesc() {
                return resdesc;
            }

            public void setResdesc(String resdesc) {
                this.resdesc = resdesc;
            }

            public String getResurl() {
                return resurl;
            }

            public void setResurl(String resurl) {
                this.resurl = resurl;
            }

            public String getMusicurl() {
                return musicurl;
            }

            public void setMusicurl(String musicurl) {
                this.musicurl = musicurl;
            }

            public String getMusicurl_try() {
                return musicurl_try;
            }

            public void setMusicurl_try(String musicurl_try) {
                this.musicurl_try = musicurl_try;
            }

            public String getMusicurl_etag() {
                return musicurl_etag;
            }

            public void setMusicurl_etag(String musicurl_etag) {
                this.musicurl_etag = musicurl_etag;
            }

            public String getMusiclength() {
                return musiclength;
            }

            public void setMusiclength(String musiclength) {
                this.musiclength = musiclength;
            }

            public String getCurver() {
                return curver;
            }

            public void setCurver(String curver) {
                this.curver = curver;
            }

            public int getCategory_id() {
                return category_id;
            }

            public void setCategory_id(int category_id) {
                this.category_id = category_id;
            }

            public String getMusic_play_count() {
                return music_play_count;
            }

            public void setMusic_play_count(String music_play_count) {
                this.music_play_count = music_play_count;
            }

            public int getHuawei_only() {
                return huawei_only;
            }

            public void setHuawei_only(int huawei_only) {
                this.huawei_only = huawei_only;
            }

            public String getNeedcoin() {
                return needcoin;
            }

            public void setNeedcoin(String needcoin) {
                this.needcoin = needcoin;
            }

            public String getBuytype() {
                return buytype;
            }

            public void setBuytype(String buytype) {
                this.buytype = buytype;
            }

            public String getShare_request_count() {
                return share_request_count;
            }

            public void setShare_request_count(String share_request_count) {
                this.share_request_count = share_request_count;
            }

            public int getUpdated_at() {
                return updated_at;
            }

            public void setUpdated_at(int updated_at) {
                this.updated_at = updated_at;
            }

            public int getShould_delete() {
                return should_delete;
            }

            public void setShould_delete(int should_delete) {
                this.should_delete = should_delete;
            }

            public String getShare_title() {
                return share_title;
            }

            public void setShare_title(String share_title) {
                this.share_title = share_title;
            }

            public String getShare_desc() {
                return share_desc;
            }

            public void setShare_desc(String share_desc) {
                this.share_desc = share_desc;
            }

            public String getShare_imgurl() {
                return share_imgurl;
            }

            public void setShare_imgurl(String share_imgurl) {
                this.share_imgurl = share_imgurl;
            }

            public String getShare_danmu() {
                return share_danmu;
            }

            public void setShare_danmu(String share_danmu) {
                this.share_danmu = share_danmu;
            }

            public String getMusic_intro() {
                return music_intro;
            }

            public void setMusic_intro(String music_intro) {
                this.music_intro = music_intro;
            }

            public String getPage_bg_color() {
                return page_bg_color;
            }

            public void setPage_bg_color(String page_bg_color) {
                this.page_bg_color = page_bg_color;
            }

            public String getPage_bg_img() {
                return page_bg_img;
            }

            public void setPage_bg_img(String page_bg_img) {
                this.page_bg_img = page_bg_img;
            }

            public String getPage_title_img() {
                return page_title_img;
            }

            public void setPage_title_img(String page_title_img) {
                this.page_title_img = page_title_img;
            }

            public String getPage_play_img() {
                return page_play_img;
            }

            public void setPage_play_img(String page_play_img) {
                this.page_play_img = page_play_img;
            }

            public String getPage_stop_img() {
                return page_stop_img;
            }

            public void setPage_stop_img(String page_stop_img) {
                this.page_stop_img = page_stop_img;
            }

            public String getPage_vote_img() {
                return page_vote_img;
            }

            public void setPage_vote_img(String page_vote_img) {
                this.page_vote_img = page_vote_img;
            }

            public String getPage_time_color() {
                return page_time_color;
            }

            public void setPage_time_color(String page_time_color) {
                this.page_time_color = page_time_color;
            }

            public String getPage_wave_img() {
                return page_wave_img;
            }

            public void setPage_wave_img(String page_wave_img) {
                this.page_wave_img = page_wave_img;
            }

            public Object getPayfuncid() {
                return payfuncid;
            }

            public void setPayfuncid(Object payfuncid) {
                this.payfuncid = payfuncid;
            }

            public int getNeedvip() {
                return needvip;
            }

            public void setNeedvip(int needvip) {
                this.needvip = needvip;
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

            public int getArticle_id() {
                return article_id;
            }

            public void setArticle_id(int article_id) {
                this.article_id = article_id;
            }

            public int getSingle_auth() {
                return single_auth;
            }

            public void setSingle_auth(int single_auth) {
                this.single_auth = single_auth;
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

            public CategoryInfoBean getCategory_info() {
                return category_info;
            }

            public void setCategory_info(CategoryInfoBean category_info) {
                this.category_info = category_info;
            }

            public String getArticle_url() {
                return article_url;
            }

            public void setArticle_url(String article_url) {
                this.article_url = article_url;
            }

            /**
             * True when single_auth or free_limit_time equals exactly 1, and either one is enough.
             * With single_auth 0 and free_limit_time 1 the result is true. With both at 0, or with
             * single_auth 2 and free_limit_time 0, it is false. needvip, price and needcoin play
             * no part in the result.
             */
            public boolean isUnlock(){
                return this.single_auth==1||this.free_limit_time == 1;
            }

            /**
             * Nested under GiftDetailBean and reached through getCategory_info; its category_id is
             * stored independently of GiftDetailBean's own category_id.
             */
            public static class CategoryInfoBean {
                private int category_id;
                private String category_name;
                private int category_index;
                private String category_icon;
                /**
                 * price and price_origin are Strings with no link to the detail bean's price
                 * fields, so either pair may differ from the other.
                 */
                private String price;
                private String price_origin;
                private int func_type;
                private int func_id;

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

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getPrice_origin() {
                    return price_origin;
                }

                public void setPrice_origin(String price_origin) {
                    this.price_origin = price_origin;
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
            }
        }


    }

    /**
     * Nested in PointCenterData rather than in GiftListBean, so it can be built on its own; it
     * holds title, detail and desc strings plus a list of banner strings.
     */
    public static class GiftContent {
        private String title;
        private String detail;
        /**
         * Banner strings kept in list order; the getter hands back this same list, which stays
         * null until setBanners runs.
         */
        private List<String> banners;

        public List<String> getBanners() {
            return banners;
        }

        public void setBanners(List<String> banners) {
            this.banners = banners;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        /**
         * Declaring this field after the methods makes no difference in Java; it is an ordinary
         * field like the three above.
         */
        private String desc;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }

    /**
     * One task in Task's list. Its completion is held twice, as the int task_complete and in an
     * optional TaskCompleteDetailBean, and nothing here keeps the two consistent.
     */
    public static class TaskListBean {
        private String task_icon;
        private int task_id;
        private int task_point;
        private String task_name;
        /**
         * Carried as data only; nothing here sorts Task's list by it.
         */
        private int task_index;
        private int task_complete;
        /**
         * May be null, and getTask_complete_detail returns it as is, so callers must check it
         * before reading its ids.
         */
        private TaskCompleteDetailBean task_complete_detail;

        public String getTask_icon() {
            return task_icon;
        }

        public void setTask_icon(String task_icon) {
            this.task_icon = task_icon;
        }

        public int getTask_id() {
            return task_id;
        }

        public void setTask_id(int task_id) {
            this.task_id = task_id;
        }

        public int getTask_point() {
            return task_point;
        }

        public void setTask_point(int task_point) {
            this.task_point = task_point;
        }

        public String getTask_name() {
            return task_name;
        }

        public void setTask_name(String task_name) {
            this.task_name = task_name;
        }

        public int getTask_index() {
            return task_index;
        }

        public void setTask_index(int task_index) {
            this.task_index = task_index;
        }

        /**
         * Returns the raw int; whether a task counts as done is left to the caller, since nothing
         * here compares it to any value.
         */
        public int getTask_complete() {
            return task_complete;
        }

        public void setTask_complete(int task_complete) {
            this.task_complete = task_complete;
        }

        public TaskCompleteDetailBean getTask_complete_detail() {
            return task_complete_detail;
        }

        public void setTask_complete_detail(TaskCompleteDetailBean task_complete_detail) {
            this.task_complete_detail = task_complete_detail;
        }

        /**
         * Holds two ints, complete_id and complete_task_status, and no code here gives either a
         * meaning.
         */
        public static class TaskCompleteDetailBean {
            private int complete_id;
            private int complete_task_status;

            public int getComplete_id() {
                return complete_id;
            }

            public void setComplete_id(int complete_id) {
                this.complete_id = complete_id;
            }

            public int getComplete_task_status() {
                return complete_task_status;
            }

            public void setComplete_task_status(int complete_task_status) {
                this.complete_task_status = complete_task_status;
            }
        }
    }

    /**
     * One sign record made of two ints; PointCenterData keeps these in sign_record without sorting
     * them or removing duplicate sign_id values.
     */
    public static class SignRecordBean {
        private int sign_id;
        /**
         * Stored as an int, whose range ends at 2147483647; nothing here converts it to any date
         * or time type.
         */
        private int created_at;

        public int getSign_id() {
            return sign_id;
        }

        public void setSign_id(int sign_id) {
            this.sign_id = sign_id;
        }

        public int getCreated_at() {
            return created_at;
        }

        public void setCreated_at(int created_at) {
            this.created_at = created_at;
        }
    }
}
