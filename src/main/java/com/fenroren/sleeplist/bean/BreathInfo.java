/*
 * Mutable holder for one breathing-exercise entry: fields start as 0 or null and change only
 * through the paired getters and setters, which store and return values as given with no checks or
 * conversion.
 */
package com.fenroren.sleeplist.bean;

import com.fenroren.commonlib.bean.TagInfo;
import java.util.List;

public class BreathInfo {

    /**
     * prepare_id is a long while func_type and func_id are ints, so copying the id into either of
     * those can lose range.
     */
    private long prepare_id;
    private String prepare_title;
    private String prepare_desc;
    private String prepare_icon;
    private String prepare_icon_big;
    private int func_type;
    private int func_id;
    /**
     * Both prices are Strings, so nothing here parses or compares them as numbers; an unset price
     * stays null.
     */
    private String price;
    private String price_origin;
    /**
     * This list uses the commonlib.bean TagInfo, not the commonlib.view.tag TagInfo held by
     * CompilationInfo and ImmerseInfo, so the two kinds of tag list are not interchangeable.
     */
    private List<TagInfo> online_tag;
    /**
     * The breathing rhythm of the exercise (JSON texts as the sleep prepare list stores them),
     * taken from the authorised music; written with the rest into SleepPrepareModel.
     */
    private String prepare_cadence;
    /**
     * prepare_cadence2 and prepare_breath are plain Strings as well; nothing here checks or parses
     * their content.
     */
    private String prepare_cadence2;
    private String prepare_breath;

    public long getPrepare_id() {
        return prepare_id;
    }

    public void setPrepare_id(long prepare_id) {
        this.prepare_id = prepare_id;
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

    public List<TagInfo> getOnline_tag() {
        return online_tag;
    }

    /**
     * The list reference is kept as passed, not copied, so later changes the caller makes to that
     * list show through getOnline_tag.
     */
    public void setOnline_tag(List<TagInfo> online_tag) {
        this.online_tag = online_tag;
    }

    public String getPrepare_cadence() {
        return prepare_cadence;
    }

    public void setPrepare_cadence(String prepare_cadence) {
        this.prepare_cadence = prepare_cadence;
    }

    public String getPrepare_cadence2() {
        return prepare_cadence2;
    }

    public String getPrepare_breath() {
        return prepare_breath;
    }

    public void setPrepare_cadence2(String prepare_cadence2) {
        this.prepare_cadence2 = prepare_cadence2;
    }

    public void setPrepare_breath(String prepare_breath) {
        this.prepare_breath = prepare_breath;
    }
}
