/*
 * Adapts star info records to AudioBean entries for the shared audio play-list adapter, returning
 * the play-list type, tag id and title given at construction.
 */
package com.fenroren.sleeplist.ui.adapter;

import com.fenroren.commonlib.bean.CoaxStarInfo;
import com.fenroren.commonlib.bean.CoaxStarInfo.StarInfoBean;
import com.priteza.libmusic.BasePlayAudioAdapter;
import com.priteza.libmusic.model.AudioBean;

import java.util.List;

public class PlayIdolAdapter extends BasePlayAudioAdapter<CoaxStarInfo.StarInfoBean> {
    private String title;
    private long tagId;
    private int type;

    public PlayIdolAdapter(List<StarInfoBean> list,String title,long tagId,int type) {
        super(list);
        this.title = title;
        this.tagId = tagId;
        this.type = type;
    }
    /**
     * This single-item constructor sets only the title, so getTagId returns 0 and getPlayListType
     * returns 0.
     */
    public PlayIdolAdapter(StarInfoBean starInfoBean,String title) {
        super(starInfoBean);
        this.title = title;
    }

    @Override
    protected AudioBean getAudio(StarInfoBean starInfoBean) {
        // The bean's id is the function id, while getId returns the star id, so the two ids can
        // differ. VIP is always false, volume is full, and the description is a fixed label.
        AudioBean audio = new AudioBean();
        audio.setId(starInfoBean.getFunc_id());
        audio.setFuncType(starInfoBean.getFunc_type());
        audio.setAlbumPic(starInfoBean.getStar_avatar());
        audio.setPlayerPic(starInfoBean.getBg_detail());
        audio.setName(starInfoBean.getStar_name());
        audio.setVip1(false);
        audio.setDescription("爱豆哄睡");
        audio.setVolume1(1f);
        return audio;
    }

    @Override
    protected long getId(StarInfoBean starInfoBean) {
        // Returns the star id, not the function id written into the bean.
        return starInfoBean.getStar_id();
    }

    @Override
    protected int getType(StarInfoBean starInfoBean) {
        return starInfoBean.getFunc_type();
    }

    @Override
    public int getPlayListType() {
        return type;
    }

    @Override
    public long getTagId() {
        return tagId;
    }

    @Override
    public String getTitle() {
        return title;
    }

}
