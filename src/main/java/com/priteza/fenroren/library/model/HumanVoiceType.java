/*
 * A bean that holds one category's fields under names that follow the answer's snake_case keys,
 * with a getter and setter for each and no other logic, so nothing here checks, converts or links
 * the values. It implements Serializable so whole objects can be written to streams or put into
 * bundles. As no serialVersionUID is declared, the runtime derives one from the class shape, and
 * adding, removing or retyping a field changes it.
 */
package com.priteza.fenroren.library.model;

import java.io.Serializable;

/**
 * One voice category (a course of human-voice tracks) with its covers, texts and price.
 */
public class HumanVoiceType implements Serializable {
    /**
     * category_id is an int; a missing key leaves it 0, which cannot be told from a real 0.
     */
    private int category_id;
    private String category_name;
    private String category_subtitle;
    private String category_info;
    private String category_intro;
    private String category_use;
    /**
     * The icon and both covers are plain strings; the class does not check that they are urls or
     * that cover2 differs from cover.
     */
    private String category_icon;
    private String category_cover;
    private String category_cover2;
    /**
     * category_count is kept as sent; nothing here compares it with any list.
     */
    private int category_count;
    private int func_type;
    private int func_id;
    /**
     * Both prices are text, not numbers, so any sum or comparison must parse them first; each is
     * null when absent.
     */
    private String price;
    private String price_origin;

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

    public String getCategory_info() {
        return category_info;
    }

    public void setCategory_info(String category_info) {
        this.category_info = category_info;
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

    public int getCategory_count() {
        return category_count;
    }

    public void setCategory_count(int category_count) {
        this.category_count = category_count;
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
}
