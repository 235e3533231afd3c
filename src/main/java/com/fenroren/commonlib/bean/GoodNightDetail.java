/*
 * Holds one episode as read-only data: every field is private with a getter and no setter, so
 * nothing in this class changes a value once it is filled, and an unfilled field leaves ints at 0
 * and strings and lists at null. The nested ShareInfo, the MusicInfo entries and the TagInfo
 * entries all implement Serializable, so a whole episode can go through Java serialization as long
 * as each list is itself a serializable implementation.
 */
package com.fenroren.commonlib.bean;

import com.fenroren.commonlib.bean.TagInfo;

import java.io.Serializable;
import java.util.List;

/**
 * One good-night radio episode, as the radio list and the episode page read it: texts, cover and
 * background, duration in seconds, the noise icons of its background mix and its share card.
 */
public class GoodNightDetail implements Serializable {

    /**
     * A fixed version number lets streams written before a field was added still load; the new
     * field then reads its default.
     */
    private static final long serialVersionUID = 1L;

    private int broadcast_id;
    private int func_type;
    private int func_id;
    private String broadcast_title;
    private String broadcast_cover;
    private String cover_bigcard;
    private String bg_detail;
    private String broadcast_period;
    private String broadcast_author;
    private String broadcast_speaker;
    private String broadcast_audio_source;
    private String broadcast_content_text;
    private String broadcast_summary;
    /**
     * Read as seconds per the class comment, so 1800 here is a 30-minute episode; 0 is also what
     * an unfilled value reads.
     */
    private int broadcast_audio_duration;
    private int online_listen;
    /**
     * icons and broadcast_icons_data are separate lists, and nothing here ties their lengths or
     * order to each other.
     */
    private List<String> icons;
    private List<MusicInfo> broadcast_icons_data;
    private ShareInfo broadcast_share_info;
    private List<TagInfo> online_tag;

    /**
     * The share card of an episode.
     */
    public static class ShareInfo implements Serializable {
        /**
         * ShareInfo carries its own version number because, as a field of a Serializable class, it
         * is written out together with the episode.
         */
        private static final long serialVersionUID = 1L;
        private String title;
        private String desc;
        private String link;
        private String imgUrl;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getLink() {
            return link;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }

    public int getBroadcast_id() {
        return broadcast_id;
    }

    public int getFunc_type() {
        return func_type;
    }

    public int getFunc_id() {
        return func_id;
    }

    public String getBroadcast_title() {
        return broadcast_title;
    }

    public String getBroadcast_cover() {
        return broadcast_cover;
    }

    public String getCover_bigcard() {
        return cover_bigcard;
    }

    public String getBg_detail() {
        return bg_detail;
    }

    public String getBroadcast_period() {
        return broadcast_period;
    }

    public String getBroadcast_author() {
        return broadcast_author;
    }

    public String getBroadcast_speaker() {
        return broadcast_speaker;
    }

    public String getBroadcast_audio_source() {
        return broadcast_audio_source;
    }

    public String getBroadcast_content_text() {
        return broadcast_content_text;
    }

    public String getBroadcast_summary() {
        return broadcast_summary;
    }

    public int getBroadcast_audio_duration() {
        return broadcast_audio_duration;
    }

    public int getOnline_listen() {
        return online_listen;
    }

    public List<String> getIcons() {
        return icons;
    }

    public List<MusicInfo> getBroadcast_icons_data() {
        return broadcast_icons_data;
    }

    public ShareInfo getBroadcast_share_info() {
        return broadcast_share_info;
    }

    public List<TagInfo> getOnline_tag() {
        return online_tag;
    }
}
