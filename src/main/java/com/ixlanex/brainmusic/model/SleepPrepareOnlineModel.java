/*
 * Holds two lists of entries of one shared nested type, each entry a flat record of numeric ids,
 * flags and text fields with a getter and setter for every field. Nothing in these classes reads,
 * checks or derives anything from the values. Every accessor passes its value straight through, so
 * a null list or an empty field comes back exactly as it was set.
 */
package com.ixlanex.brainmusic.model;

import java.util.List;

/**
 * Both lists stay null until their setters run, so callers must check them before iterating.
 */
public class SleepPrepareOnlineModel {

    private List<PrepareListBean> prepare_list;

    /**
     * Uses the same entry class as the list above, so one reader for entries serves both lists.
     */
    private List<PrepareListBean> breath_list;

    /**
     * Accessor names keep the underscores of their fields, for example getPrepare_list rather than
     * getPrepareList, so bean-style property lookups see the names exactly as the fields spell
     * them.
     */
    public List<PrepareListBean> getPrepare_list() {
        return prepare_list;
    }

    public void setPrepare_list(List<PrepareListBean> prepare_list) {
        this.prepare_list = prepare_list;
    }

    public List<PrepareListBean> getBreath_list() {
        return breath_list;
    }

    public void setBreath_list(List<PrepareListBean> breath_list) {
        this.breath_list = breath_list;
    }

    /**
     * The class is static nested, so instances need no outer SleepPrepareOnlineModel and can be
     * created and filled on their own.
     */
    public static class PrepareListBean {
        private int prepare_id;
        private String prepare_icon;
        private String prepare_title;
        private String prepare_desc;
        private int prepare_index;
        private int func_type;
        private int func_id;
        private int prepare_type;
        private int prepare_difficult;
        /**
         * Both price values are kept as strings, unlike the integer fields around them, so any
         * arithmetic on them needs parsing by the caller first.
         */
        private String price;
        private String price_origin;
        /**
         * Int fields read 0 until they are set, which cannot be told apart from an explicit 0.
         */
        private int needcoin;
        private String prepare_icon_big;
        private String prepare_bg;
        private String prepare_help;
        private String prepare_breath;
        private String prepare_cadence;

        private int single_auth;

        /**
         * single_auth is declared apart from the other fields but follows the same rule: a plain
         * get and set with no checks.
         */
        public int getSingle_auth() {
            return single_auth;
        }

        public void setSingle_auth(int single_auth) {
            this.single_auth = single_auth;
        }

        public int getFunc_id() {
            return func_id;
        }

        public void setFunc_id(int func_id) {
            this.func_id = func_id;
        }

        public int getFunc_type() {
            return func_type;
        }

        public void setFunc_type(int func_type) {
            this.func_type = func_type;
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

        public int getNeedcoin() {
            return needcoin;
        }

        public void setNeedcoin(int needcoin) {
            this.needcoin = needcoin;
        }

        public int getPrepare_difficult() {
            return prepare_difficult;
        }

        public void setPrepare_difficult(int prepare_difficult) {
            this.prepare_difficult = prepare_difficult;
        }

        public String getPrepare_breath() {
            return prepare_breath;
        }

        public void setPrepare_breath(String prepare_breath) {
            this.prepare_breath = prepare_breath;
        }

        public String getPrepare_cadence() {
            return prepare_cadence;
        }

        public void setPrepare_cadence(String prepare_cadence) {
            this.prepare_cadence = prepare_cadence;
        }

        public String getPrepare_help() {
            return prepare_help;
        }

        public void setPrepare_help(String prepare_help) {
            this.prepare_help = prepare_help;
        }

        public int getPrepare_type() {
            return prepare_type;
        }

        public void setPrepare_type(int prepare_type) {
            this.prepare_type = prepare_type;
        }

        public String getPrepare_icon_big() {
            return prepare_icon_big;
        }

        public void setPrepare_icon_big(String prepare_icon_big) {
            this.prepare_icon_big = prepare_icon_big;
        }

        public String getPrepare_bg() {
            return prepare_bg;
        }

        public void setPrepare_bg(String prepare_bg) {
            this.prepare_bg = prepare_bg;
        }

        public int getPrepare_id() {
            return prepare_id;
        }

        public void setPrepare_id(int prepare_id) {
            this.prepare_id = prepare_id;
        }

        public String getPrepare_icon() {
            return prepare_icon;
        }

        public void setPrepare_icon(String prepare_icon) {
            this.prepare_icon = prepare_icon;
        }

        public String getPrepare_title() {
            return prepare_title;
        }

        public void setPrepare_title(String prepare_title) {
            this.prepare_title = prepare_title;
        }

        public String getPrepare_desc() {
            return prepare_desc;
        }

        public void setPrepare_desc(String prepare_desc) {
            this.prepare_desc = prepare_desc;
        }

        public int getPrepare_index() {
            return prepare_index;
        }

        public void setPrepare_index(int prepare_index) {
            this.prepare_index = prepare_index;
        }
    }
}
