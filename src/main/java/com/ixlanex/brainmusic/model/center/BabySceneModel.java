/*
 * Models a recommended baby scene read from JSON. The top level holds what the card shows,
 * MetaBean holds what a tap opens together with its online tags, and BabyMusicBean holds the
 * track's length. Each nested object stays null until set, so a scene without baby_music has null
 * there and callers must check it before reading music_length.
 */
package com.ixlanex.brainmusic.model.center;

import com.fenroren.commonlib.view.tag.TagInfo;

import java.util.List;

/**
 * A recommended baby scene: title, subtitle, cover, the content it opens (meta: func_type 41 a baby
 * track, 42 a baby zen scene) and, for a track, its music.
 */
public class BabySceneModel {
    private String title;
    private String subtitle;
    private String cover;
    private MetaBean meta;
    private BabyMusicBean baby_music;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public BabyMusicBean getBaby_music() {
        return baby_music;
    }

    public void setBaby_music(BabyMusicBean baby_music) {
        this.baby_music = baby_music;
    }

    public static class MetaBean {
        /**
         * func_type and func_id are boxed Integer rather than int, so a missing value stays null.
         * Comparing it with an int, as in func_type == 41, unboxes it and throws
         * NullPointerException when it is null.
         */
        private Integer func_type;
        private Integer func_id;
        /**
         * online_tag stays null until set, not empty.
         */
        private List<TagInfo> online_tag;

        public Integer getFunc_type() {
            return func_type;
        }

        public void setFunc_type(Integer func_type) {
            this.func_type = func_type;
        }

        public Integer getFunc_id() {
            return func_id;
        }

        public void setFunc_id(Integer func_id) {
            this.func_id = func_id;
        }

        public List<TagInfo> getOnline_tag() {
            return online_tag;
        }

        public void setOnline_tag(List<TagInfo> online_tag) {
            this.online_tag = online_tag;
        }
    }

    public static class BabyMusicBean {
        /**
         * A long that defaults to 0 when never set; its unit is not fixed by this class.
         */
        private long music_length;

        public long getMusic_length() {
            return music_length;
        }

        public void setMusic_length(long music_length) {
            this.music_length = music_length;
        }
    }
}
