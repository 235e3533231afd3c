package com.example.listentogethermodule.model;

import java.util.List;

/**
 * A track or noise mix as the partners exchange it (the "item" of a sync command and the entries of
 * a shared play list). The JSON names are the ones the room messages carry.
 */
public class YQTMusicModel {

    private String id;

    private String title;

    private String subTitle;

    private String img;

    private int func_type;

    /**
     * Minutes for white noise, seconds for everything else.
     */
    private long duration;

    private ExtraModel extra;

    private List<CellItem> items;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getFunc_type() {
        return func_type;
    }

    public void setFunc_type(int func_type) {
        this.func_type = func_type;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public ExtraModel getExtra() {
        return extra;
    }

    public void setExtra(ExtraModel extra) {
        this.extra = extra;
    }

    public List<CellItem> getItems() {
        return items;
    }

    public void setItems(List<CellItem> items) {
        this.items = items;
    }

    /**
     * What the item's source needs besides the cells: its author, the tag of the queue it was
     * played from and whether that queue is a meditation sub class.
     */
    public static class ExtraModel {

        private String authorName;

        private int tagID;

        private boolean subClass;

        public String getAuthorName() {
            return authorName;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

        public int getTagID() {
            return tagID;
        }

        public void setTagID(int tagID) {
            this.tagID = tagID;
        }

        public boolean isSubClass() {
            return subClass;
        }

        public void setSubClass(boolean subClass) {
            this.subClass = subClass;
        }
    }

    /**
     * One sound unit of the item (one of a noise mix's sounds, or the track itself).
     */
    public static class CellItem {

        private int id;

        private int type;

        private String title;

        private String img;

        private String color;

        private float volume;

        private float speed;

        private float pitch;

        private boolean vip;

        private boolean play;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public float getVolume() {
            return volume;
        }

        public void setVolume(float volume) {
            this.volume = volume;
        }

        public float getSpeed() {
            return speed;
        }

        public void setSpeed(float speed) {
            this.speed = speed;
        }

        public float getPitch() {
            return pitch;
        }

        public void setPitch(float pitch) {
            this.pitch = pitch;
        }

        public boolean isVip() {
            return vip;
        }

        public void setVip(boolean vip) {
            this.vip = vip;
        }

        public boolean isPlay() {
            return play;
        }

        public void setPlay(boolean play) {
            this.play = play;
        }
    }
}
