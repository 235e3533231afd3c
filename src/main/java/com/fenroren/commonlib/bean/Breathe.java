/*
 * Serializable record for one entry: display text, image URLs, ordering, type and difficulty
 * codes, and price fields. Each field has a plain getter and setter, and no setter checks its
 * input. An unset int reads as 0 and an unset String reads as null.
 */
package com.fenroren.commonlib.bean;

import java.io.Serializable;

public class Breathe implements Serializable {
    /**
     * Field names use snake case and carry no renaming annotations, so any name-based mapper must
     * see keys spelled exactly this way.
     */
    private int prepare_id;
    private String prepare_icon;
    private String prepare_icon_big;
    private String prepare_bg;
    private String prepare_title;
    private String prepare_desc;
    /**
     * Defaults to 0 when never set, which cannot be told apart from an explicit 0.
     */
    private int prepare_index;
    private String prepare_breath;
    private String prepare_cadence;
    private String prepare_help;
    /**
     * Type and difficulty are bare ints. Nothing here limits them to a known range, so any value
     * is stored as given.
     */
    private int prepare_type;
    private int prepare_difficult;
    /**
     * needcoin is an int count, while price and price_origin below are strings. The two kinds of
     * cost are never compared or converted in this class.
     */
    private int needcoin;
    /**
     * Kept as a String, so any formatting such as decimal places stays exactly as the source gave
     * it. The value is never parsed here.
     */
    private String price;
    private String price_origin;
    /**
     * func_id and func_type are ints, like the accessors BaseSelectMusic declares, but this class
     * does not extend it.
     */
    private int func_id;
    private int func_type;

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

    public int getPrepare_difficult() {
        return prepare_difficult;
    }

    public void setPrepare_difficult(int prepare_difficult) {
        this.prepare_difficult = prepare_difficult;
    }

    public int getNeedcoin() {
        return needcoin;
    }

    public void setNeedcoin(int needcoin) {
        this.needcoin = needcoin;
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

    /**
     * The func_type accessors are placed before the func_id accessors, the reverse of the field
     * order. This has no effect on behavior.
     */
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
