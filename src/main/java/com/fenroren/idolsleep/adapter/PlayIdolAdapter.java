/*
 * Adapts idol star beans to the music library's play-adapter base, which is given either a whole
 * list or a single bean. The overridden hooks getAudio, getId and getType turn each bean into a
 * playable AudioBean and identify it. The playlist title, tag id and type are fixed at
 * construction and only read back afterwards.
 */
package com.fenroren.idolsleep.adapter;

import com.fenroren.commonlib.bean.CoaxStarInfo;
import com.priteza.libmusic.BasePlayAudioAdapter;
import com.priteza.libmusic.model.AudioBean;

import java.util.List;

public class PlayIdolAdapter extends BasePlayAudioAdapter<CoaxStarInfo.StarInfoBean> {

    private String title;
    private long tagId;
    private int type;

    public PlayIdolAdapter(List<CoaxStarInfo.StarInfoBean> list, String title,long tagId,int type) {
        super(list);
        this.title = title;
        this.tagId = tagId;
        this.type = type;
    }

    /**
     * Single-bean form: tagId and type are never set, so getTagId and getPlayListType return 0.
     */
    public PlayIdolAdapter(CoaxStarInfo.StarInfoBean coaxStarInfo, String title) {
        super(coaxStarInfo);
        this.title = title;
    }

    @Override
    protected AudioBean getAudio(CoaxStarInfo.StarInfoBean coaxStarInfo) {
        // The audio id is taken from func_id while getId reports star_id, so each bean carries two
        // different identifiers. VIP is always off and volume is full scale 1.0.
        AudioBean audioBean = new AudioBean();
        audioBean.setId(coaxStarInfo.getFunc_id());
        audioBean.setFuncType(coaxStarInfo.getFunc_type());
        audioBean.setAlbumPic(coaxStarInfo.getStar_avatar());
        audioBean.setPlayerPic(coaxStarInfo.getBg_detail());
        audioBean.setName(coaxStarInfo.getStar_name());
        audioBean.setVip1(false);
        audioBean.setDescription("爱豆哄睡");
        audioBean.setVolume1(1.0f);
        return audioBean;
    }

    @Override
    protected long getId(CoaxStarInfo.StarInfoBean coaxStarInfo) {
        return coaxStarInfo.getStar_id();
    }

    @Override
    protected int getType(CoaxStarInfo.StarInfoBean coaxStarInfo) {
        return coaxStarInfo.getFunc_type();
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
