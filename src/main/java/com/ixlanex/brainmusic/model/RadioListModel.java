/*
 * Holds one radio broadcast item as mapped from JSON key names, and derives local file locations
 * for its audio. getRealPath, getDecryptionPath and getFileName all build from the same
 * broadcast_audio_link through Utils.url2FileName, so the three names stay in step. Each returns
 * "" when the link is empty or null, the same condition noneNormalUrl reports. The class and its
 * nested ShareInfo are Serializable, so an item can travel whole through Java serialization, and
 * getIcons turns the broadcast_icons JSON text into a list on demand.
 */
package com.ixlanex.brainmusic.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.priteza.fenroren.library.utils.Utils;
import com.ixlanex.brainmusic.config.StressConfig;

import java.io.Serializable;
import java.util.List;

/**
 * Property names such as broadcast_id match snake_case JSON keys, which fastjson binds through the
 * setters, so renaming a getter/setter pair changes which key fills that field.
 */
public class RadioListModel implements Serializable {

    private int broadcast_id;
    private String broadcast_title;
    private String broadcast_cover;
    private String broadcast_period;
    private String broadcast_audio_link;
    private String broadcast_audio_source;
    /**
     * Stored as raw JSON array text, not a list, and getIcons parses it, so it must hold a JSON
     * array of strings for that call to succeed.
     */
    private String broadcast_icons;
    private String broadcast_author;
    private String broadcast_content_text;
    private String broadcast_content_card;
    /**
     * The play, praise and comment counts are kept as text rather than numbers, so any arithmetic
     * or comparison needs parsing first.
     */
    private String broadcast_play_count;
    private String broadcast_praise_count;
    private String broadcast_comment_count;
    private long created_at;
    private long broadcast_audio_duration;
    private String broadcast_audio_etag;
    private String broadcast_speaker;
    /**
     * Its type must stay Serializable, as ShareInfo is, because a non-serializable field would
     * make serializing the whole item throw NotSerializableException.
     */
    private ShareInfo broadcast_share_info;
    private int broadcast_praise_status;
    /**
     * Only its emptiness is read in this class: a non-empty value adds the .zenvitor suffix in
     * getRealPath, which makes that path differ from getDecryptionPath.
     */
    private String music_secret;
    private int curver;

    public int getCurver() {
        return curver;
    }

    public void setCurver(int curver) {
        this.curver = curver;
    }

    public String getMusic_secret() {
        return music_secret;
    }

    public void setMusic_secret(String music_secret) {
        this.music_secret = music_secret;
    }

    public ShareInfo getBroadcast_share_info() {
        return broadcast_share_info;
    }

    public void setBroadcast_share_info(ShareInfo broadcast_share_info) {
        this.broadcast_share_info = broadcast_share_info;
    }

    public String getBroadcast_speaker() {
        return broadcast_speaker;
    }

    public void setBroadcast_speaker(String broadcast_speaker) {
        this.broadcast_speaker = broadcast_speaker;
    }

    public String getBroadcast_audio_etag() {
        return broadcast_audio_etag;
    }

    public void setBroadcast_audio_etag(String broadcast_audio_etag) {
        this.broadcast_audio_etag = broadcast_audio_etag;
    }

    public int getBroadcast_praise_status() {
        return broadcast_praise_status;
    }

    public void setBroadcast_praise_status(int broadcast_praise_status) {
        this.broadcast_praise_status = broadcast_praise_status;
    }

    public int getBroadcast_id() {
        return broadcast_id;
    }

    public void setBroadcast_id(int broadcast_id) {
        this.broadcast_id = broadcast_id;
    }

    public String getBroadcast_title() {
        return broadcast_title;
    }

    public void setBroadcast_title(String broadcast_title) {
        this.broadcast_title = broadcast_title;
    }

    public String getBroadcast_cover() {
        return broadcast_cover;
    }

    public void setBroadcast_cover(String broadcast_cover) {
        this.broadcast_cover = broadcast_cover;
    }

    public String getBroadcast_period() {
        return broadcast_period;
    }

    public void setBroadcast_period(String broadcast_period) {
        this.broadcast_period = broadcast_period;
    }

    public String getBroadcast_audio_link() {
        return broadcast_audio_link;
    }

    public void setBroadcast_audio_link(String broadcast_audio_link) {
        this.broadcast_audio_link = broadcast_audio_link;
    }

    public String getBroadcast_audio_source() {
        return broadcast_audio_source;
    }

    public void setBroadcast_audio_source(String broadcast_audio_source) {
        this.broadcast_audio_source = broadcast_audio_source;
    }

    public String getBroadcast_icons() {
        return broadcast_icons;
    }

    public void setBroadcast_icons(String broadcast_icons) {
        this.broadcast_icons = broadcast_icons;
    }

    public String getBroadcast_author() {
        return broadcast_author;
    }

    public void setBroadcast_author(String broadcast_author) {
        this.broadcast_author = broadcast_author;
    }

    public String getBroadcast_content_text() {
        return broadcast_content_text;
    }

    public void setBroadcast_content_text(String broadcast_content_text) {
        this.broadcast_content_text = broadcast_content_text;
    }

    public String getBroadcast_content_card() {
        return broadcast_content_card;
    }

    public void setBroadcast_content_card(String broadcast_content_card) {
        this.broadcast_content_card = broadcast_content_card;
    }

    public String getBroadcast_play_count() {
        return broadcast_play_count;
    }

    public void setBroadcast_play_count(String broadcast_play_count) {
        this.broadcast_play_count = broadcast_play_count;
    }

    public String getBroadcast_praise_count() {
        return broadcast_praise_count;
    }

    public void setBroadcast_praise_count(String broadcast_praise_count) {
        this.broadcast_praise_count = broadcast_praise_count;
    }

    public String getBroadcast_comment_count() {
        return broadcast_comment_count;
    }

    public void setBroadcast_comment_count(String broadcast_comment_count) {
        this.broadcast_comment_count = broadcast_comment_count;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    /**
     * Parses broadcast_icons anew on each call, so every call returns a fresh list and editing
     * that list leaves broadcast_icons unchanged; malformed text makes fastjson throw rather than
     * return a partial list.
     */
    public List<String> getIcons() {
        return JSON.parseArray(broadcast_icons, String.class);
    }

    public long getBroadcast_audio_duration() {
        return broadcast_audio_duration;
    }

    public void setBroadcast_audio_duration(long broadcast_audio_duration) {
        this.broadcast_audio_duration = broadcast_audio_duration;
    }

    /**
     * Carries the four share fields; it declares its own serialVersionUID because Java
     * serialization checks the UID of each class separately, nested ones included.
     */
    public static class ShareInfo implements Serializable {
        private static final long serialVersionUID = -1859614321193758166L;
        private String title;
        private String desc;
        private String link;
        private String imgUrl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }

    /**
     * A fixed UID lets serialized items still deserialize after compatible field changes, while
     * changing this constant makes previously serialized items fail with InvalidClassException.
     */
    private static final long serialVersionUID = -560245997013735174L;

    /**
     * An empty or null audio link gives "" rather than a bare root path. Otherwise, if
     * url2FileName returns "a.m4a", the path is AUDIO_ROOT_PATH() + "a.m4a", with ".zenvitor"
     * added only when music_secret is non-empty.
     */
    public String getRealPath() {
        // Checked first so url2FileName never receives an empty or null link and no bare root path
        // is returned.
        if(TextUtils.isEmpty(getBroadcast_audio_link()))return "";
        return StressConfig.AUDIO_ROOT_PATH() + Utils.url2FileName(getBroadcast_audio_link()) + (!TextUtils.isEmpty(getMusic_secret()) ? ".zenvitor":"");
    }

    /**
     * True exactly when getRealPath, getFileName and getDecryptionPath would all return "", so a
     * caller can test this first instead of comparing a path against "".
     */
    public boolean noneNormalUrl(){
        return TextUtils.isEmpty(getBroadcast_audio_link());
    }

    /**
     * This is the bare file name with no root and no ".zenvitor" suffix; it is "" when there is no
     * link.
     */
    public String getFileName(){
        if(TextUtils.isEmpty(getBroadcast_audio_link()))return "";
        return Utils.url2FileName(getBroadcast_audio_link());
    }

    /**
     * 获取解密路径
     */
    public String getDecryptionPath() {
        // This is the same path as getRealPath without the ".zenvitor" suffix. For an item with no
        // music_secret the two paths are equal, so a decrypted file and its source would share one
        // path.
        if(TextUtils.isEmpty(getBroadcast_audio_link()))return "";
        return StressConfig.AUDIO_ROOT_PATH() + Utils.url2FileName(getBroadcast_audio_link());
    }
}
