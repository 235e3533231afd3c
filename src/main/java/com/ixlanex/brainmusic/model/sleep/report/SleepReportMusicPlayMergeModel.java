package com.ixlanex.brainmusic.model.sleep.report;

import java.util.List;

/**
 * The day report's merged "music played" card: the count shown on the card and the four cells
 * it displays.
 */
public class SleepReportMusicPlayMergeModel {

    private int readMusicItemCount;
    private List<MusicItem> displayPlayMusicList;

    public int getReadMusicItemCount() {
        return readMusicItemCount;
    }

    public void setReadMusicItemCount(int readMusicItemCount) {
        this.readMusicItemCount = readMusicItemCount;
    }

    public List<MusicItem> getDisplayPlayMusicList() {
        return displayPlayMusicList;
    }

    public void setDisplayPlayMusicList(List<MusicItem> displayPlayMusicList) {
        this.displayPlayMusicList = displayPlayMusicList;
    }

    /**
     * One cell: its background colour, the music type (0 for an empty cell) and its cover.
     */
    public static class MusicItem {
        private int type;
        private int color;
        private String img;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
