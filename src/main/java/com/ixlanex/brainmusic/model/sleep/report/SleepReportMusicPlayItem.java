package com.ixlanex.brainmusic.model.sleep.report;

/**
 * One group row of the day report's "music played" list: the music type of the group, how many
 * records it has, and up to four cells shown as colours (brain mixes) or as covers with the ids
 * they open (the other types).
 */
public class SleepReportMusicPlayItem {

    private int type;
    private int count;
    private int[] colors;
    private String[] imgs;
    private int[] ids;

    public SleepReportMusicPlayItem(int type, int count, int[] colors, String[] imgs, int[] ids) {
        this.type = type;
        this.count = count;
        this.colors = colors;
        this.imgs = imgs;
        this.ids = ids;
    }

    public int getType() {
        return type;
    }

    public int getCount() {
        return count;
    }

    public int[] getColors() {
        return colors;
    }

    public String[] getImgs() {
        return imgs;
    }

    public int[] getIds() {
        return ids;
    }
}
