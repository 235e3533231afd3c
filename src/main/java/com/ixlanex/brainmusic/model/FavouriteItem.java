package com.ixlanex.brainmusic.model;

import com.fenroren.commonlib.bean.FavouriteBean;
import com.fenroren.commonlib.bean.db.PlayHistoryModel;

/**
 * One row of the favourites and history lists. A brain row (isBrain) shows its three sounds as nItems; a
 * single row shows title and desc. detail is the favourite it was built from, playHistoryModel the history
 * entry; musicUniq is the key compared with the playing state.
 */
public class FavouriteItem {

    private String title;
    private String desc;
    private boolean brain;
    private NItem[] nItems;
    private FavouriteBean detail;
    private PlayHistoryModel playHistoryModel;
    private String musicUniq;
    private boolean select;
    private boolean play;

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

    public boolean isBrain() {
        return brain;
    }

    public void setBrain(boolean brain) {
        this.brain = brain;
    }

    public NItem[] getnItems() {
        return nItems;
    }

    public void setnItems(NItem[] nItems) {
        this.nItems = nItems;
    }

    public FavouriteBean getDetail() {
        return detail;
    }

    public void setDetail(FavouriteBean detail) {
        this.detail = detail;
    }

    public PlayHistoryModel getPlayHistoryModel() {
        return playHistoryModel;
    }

    public void setPlayHistoryModel(PlayHistoryModel playHistoryModel) {
        this.playHistoryModel = playHistoryModel;
    }

    public String getMusicUniq() {
        return musicUniq;
    }

    public void setMusicUniq(String musicUniq) {
        this.musicUniq = musicUniq;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isPlay() {
        return play;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }

    /**
     * One of the three sounds of a brain row.
     */
    public static class NItem {
        private String img;
        private String name;
        private boolean vip;
        private boolean play;

        public NItem(String img, String name, boolean vip, boolean play) {
            this.img = img;
            this.name = name;
            this.vip = vip;
            this.play = play;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public boolean isVip() {
            return vip;
        }

        public boolean isPlay() {
            return play;
        }
    }
}
