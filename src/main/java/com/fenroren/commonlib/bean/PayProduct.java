/*
 * Holds one product as a mutable record whose constructors fill different subsets of fields: each
 * non-empty form sets name, func_type, func_id and the two price strings, one adds extColor, one
 * adds extColor and music_volume, and one adds authed. Whatever a constructor leaves out stays at
 * its default, so new PayProduct("a", 1, 7L, "6", "9") has authed false, extColor null, playing 0,
 * music_volume 0.0 and module 0.
 */
package com.fenroren.commonlib.bean;

import java.io.Serializable;

/**
 * One paid sound (or one cell of a noise group) that a play or purchase is about. Prices are server strings.
 */
public class PayProduct implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String extColor;
    private int func_type;
    /**
     * func_id is a long, wider than the int func_id of PriceInfo and PackagingFuncModel, so
     * copying it into them needs a narrowing cast that drops bits beyond the int range.
     */
    private long func_id;
    private String price;
    private String price_origin;
    /**
     * authed is set only by the last constructor or by setAuthed; every other constructor leaves
     * it false.
     */
    private boolean authed;
    private int playing;
    private float music_volume;
    /**
     * module is a bare int set only through setModule; no constructor takes it.
     */
    private int module;

    public PayProduct() {
    }

    public PayProduct(String name, int func_type, long func_id, String price, String price_origin) {
        this.name = name;
        this.func_type = func_type;
        this.func_id = func_id;
        this.price = price;
        this.price_origin = price_origin;
    }

    public PayProduct(String name, String extColor, int func_type, long func_id, String price, String price_origin) {
        this.name = name;
        this.extColor = extColor;
        this.func_type = func_type;
        this.func_id = func_id;
        this.price = price;
        this.price_origin = price_origin;
    }

    public PayProduct(String name, String extColor, int func_type, long func_id, String price, String price_origin,
                      float music_volume) {
        // Delegating with this(...) reuses the six-argument constructor, so only music_volume is
        // set here; Java requires that call to come first.
        this(name, extColor, func_type, func_id, price, price_origin);
        this.music_volume = music_volume;
    }

    public PayProduct(String name, int func_type, long func_id, String price, String price_origin, boolean authed) {
        this.name = name;
        this.func_type = func_type;
        this.func_id = func_id;
        this.price = price;
        this.price_origin = price_origin;
        this.authed = authed;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExtColor() {
        return extColor;
    }

    public void setExtColor(String extColor) {
        this.extColor = extColor;
    }

    public int getFunc_type() {
        return func_type;
    }

    public void setFunc_type(int func_type) {
        this.func_type = func_type;
    }

    public long getFunc_id() {
        return func_id;
    }

    public void setFunc_id(long func_id) {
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

    public boolean isAuthed() {
        return authed;
    }

    public void setAuthed(boolean authed) {
        this.authed = authed;
    }

    public int getPlaying() {
        return playing;
    }

    public void setPlaying(int playing) {
        this.playing = playing;
    }

    public float getMusic_volume() {
        return music_volume;
    }

    public void setMusic_volume(float music_volume) {
        this.music_volume = music_volume;
    }

    public int getModule() {
        return module;
    }

    public void setModule(int module) {
        this.module = module;
    }

}
