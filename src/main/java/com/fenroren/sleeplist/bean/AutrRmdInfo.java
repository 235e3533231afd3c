/*
 * Holds one recommendation: its id, name, cover, tags, music list, a func_type code, a play length
 * in minutes and a needcoin figure. Every field except func_type and needcoin has both a getter
 * and a setter; func_type has only a getter, and needcoin has neither.
 */
package com.fenroren.sleeplist.bean;

import com.fenroren.commonlib.bean.MusicInfo;
import com.fenroren.commonlib.bean.TagInfo;

import java.util.List;

public class AutrRmdInfo {
    private List<TagInfo> online_tag;
    /**
     * Stored as a long, so an id beyond the int range is kept whole.
     */
    private long recommend_id;
    private String recommend_name;
    private String recommend_cover_origin;
    private int func_type;
    /**
     * Null until set, so callers must check it before reading tracks.
     */
    private List<MusicInfo> recommend_music;
    /**
     * Whole minutes, and 0 when it was never set.
     */
    private int play_minute;
    private int needcoin;

    public List<TagInfo> getOnline_tag() {
        return online_tag;
    }

    public void setOnline_tag(List<TagInfo> online_tag) {
        this.online_tag = online_tag;
    }

    public long getRecommend_id() {
        return recommend_id;
    }

    public void setRecommend_id(long recommend_id) {
        this.recommend_id = recommend_id;
    }

    public String getRecommend_name() {
        return recommend_name;
    }

    public void setRecommend_name(String recommend_name) {
        this.recommend_name = recommend_name;
    }

    public String getRecommend_cover_origin() {
        return recommend_cover_origin;
    }

    public void setRecommend_cover_origin(String recommend_cover_origin) {
        this.recommend_cover_origin = recommend_cover_origin;
    }

    public List<MusicInfo> getRecommend_music() {
        return recommend_music;
    }

    public void setRecommend_music(List<MusicInfo> recommend_music) {
        this.recommend_music = recommend_music;
    }

    public int getFunc_type() {
        return func_type;
    }

    public int getPlay_minute() {
        return play_minute;
    }

    public void setPlay_minute(int play_minute) {
        this.play_minute = play_minute;
    }

    @Override
    public String toString() {
        // Prints only the id, name, cover, music and tags; func_type, play_minute and needcoin are
        // left out, and the two lists print through their own toString.
        return "AutrRmdInfo{" +
                "recommend_id=" + recommend_id +
                ", recommend_name='" + recommend_name + '\'' +
                ", recommend_cover_origin='" + recommend_cover_origin + '\'' +
                ", recommend_music=" + recommend_music +
                ", online_tag=" + online_tag +
                '}';
    }
}
