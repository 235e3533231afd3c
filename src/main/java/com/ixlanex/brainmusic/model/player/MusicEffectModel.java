/*
 * Holds one sound effect card as plain fields with a getter and setter each, and no logic of its
 * own. Every field is an int, boolean or String, so the whole object serializes when it is put
 * into fragment arguments.
 */
package com.ixlanex.brainmusic.model.player;

import java.io.Serializable;

/**
 * A sound effect card. music_effect is the player's effect number; bg_color is a colour
 * string; the audition path is an asset played as a preview. It travels in fragment arguments,
 * so it is Serializable.
 */
public class MusicEffectModel implements Serializable {
    /**
     * Unset numbers stay 0 and unset strings stay null, since no field has an initializer and
     * there is no constructor that sets defaults.
     */
    private int id;
    private String name;
    private String intro;
    private String cover;
    /**
     * The colour is kept as text; turning it into a colour value is left to the code that draws
     * the card.
     */
    private String bg_color;
    private int type;
    /**
     * Kept as the raw number the player takes; nothing here checks its range.
     */
    private int music_effect;
    /**
     * The three flags are set independently, so this class does not stop a card from being both
     * free and needing coins.
     */
    private boolean is_free;
    private boolean is_new;
    private boolean is_needcoin;
    /**
     * Holds the preview asset path as given; it is null unless set.
     */
    private String vip_audition_music_path;
    private int state;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getBg_color() {
        return bg_color;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMusic_effect() {
        return music_effect;
    }

    public void setMusic_effect(int music_effect) {
        this.music_effect = music_effect;
    }

    public boolean isIs_free() {
        return is_free;
    }

    public void setIs_free(boolean is_free) {
        this.is_free = is_free;
    }

    public boolean isIs_new() {
        return is_new;
    }

    public void setIs_new(boolean is_new) {
        this.is_new = is_new;
    }

    public boolean isIs_needcoin() {
        return is_needcoin;
    }

    public void setIs_needcoin(boolean is_needcoin) {
        this.is_needcoin = is_needcoin;
    }

    public String getVip_audition_music_path() {
        return vip_audition_music_path;
    }

    public void setVip_audition_music_path(String vip_audition_music_path) {
        this.vip_audition_music_path = vip_audition_music_path;
    }

    public void setState(int state) {
        this.state = state;
    }
}
