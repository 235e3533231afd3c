/*
 * Turns saved play-history records into the AudioBean objects that BasePlayAudioAdapter plays, and
 * supplies the type and id that adapter reads from each record. getAudio copies the fields every
 * record has, then fills the three per-track channels for the brain-mix types. The list is a
 * fixed, single-page history with a fixed title and list type.
 */
package com.ixlanex.brainmusic.utils;

import com.fenroren.commonlib.bean.db.PlayHistoryModel;
import com.priteza.libmusic.BasePlayAudioAdapter;
import com.priteza.libmusic.model.AudioBean;

import java.util.List;

public class HistoryPlayListAdapter extends BasePlayAudioAdapter<PlayHistoryModel> {
    public HistoryPlayListAdapter(PlayHistoryModel playHistoryModel) {
        super(playHistoryModel);
    }

    public HistoryPlayListAdapter(List<PlayHistoryModel> playHistoryModels) {
        super(playHistoryModels);
    }

    @Override
    protected int getType(PlayHistoryModel bean) {
        // The record's func type is used directly as the adapter's type, so the same value also
        // picks the brain-mix branch in getAudio.
        return bean.getFunc_type();
    }

    @Override
    protected long getId(PlayHistoryModel bean) {
        // This returns the history row's own id, not the func_id that getAudio puts into the
        // AudioBean.
        return bean.getId();
    }

    @Override
    protected AudioBean getAudio(PlayHistoryModel historyModel) {
        AudioBean bean = new AudioBean();
        bean.setName(historyModel.getTitle());
        bean.setFuncType(historyModel.getFunc_type());
        bean.setAlbumPic(historyModel.getCover());
        // For func types 2 and 5 this id is overwritten below by bid1. For example, a type 5
        // record ends up with id = bid1 instead of func_id.
        bean.setId(historyModel.getFunc_id());
        bean.setVip1(historyModel.isBvip1());
        bean.setDescription(historyModel.getSec_tltle());
        // func types 2 and 5 carry a three-track brain mix
        if (2 == historyModel.getFunc_type() || 5 == historyModel.getFunc_type()) {
            bean.setId(historyModel.getBid1());
            bean.setId2(historyModel.getBid2());
            bean.setId3(historyModel.getBid3());
            bean.setBrainColor1(historyModel.getBcolor1());
            bean.setBrainColor2(historyModel.getBcolor2());
            bean.setBrainColor3(historyModel.getBcolor3());
            bean.setBrainName1(historyModel.getBname1());
            bean.setBrainName2(historyModel.getBname2());
            bean.setBrainName3(historyModel.getBname3());
            bean.setBrainIcon1(historyModel.getImg1());
            bean.setBrainIcon2(historyModel.getImg2());
            bean.setBrainIcon3(historyModel.getImg3());
            // The vip flag for the first track was already set above from isBvip1, so only tracks
            // two and three are set here.
            bean.setVip2(historyModel.isBvip2());
            bean.setVip3(historyModel.isBvip3());
            bean.setVolume1(historyModel.getVolume1());
            bean.setVolume2(historyModel.getVolume2());
            bean.setVolume3(historyModel.getVolume3());
            bean.setSpeed1(historyModel.getRate1());
            bean.setSpeed2(historyModel.getRate2());
            bean.setSpeed3(historyModel.getRate3());
            bean.setPitch1(historyModel.getPitch1());
            bean.setPitch2(historyModel.getPitch2());
            bean.setPitch3(historyModel.getPitch3());
        }
        return bean;
    }

    @Override
    public int getPlayListType() {
        return 7;
    }

    @Override
    public boolean canLoadMore() {
        // History is served as one complete list, so the adapter reports that no further page can
        // be loaded.
        return false;
    }

    @Override
    public String getTitle() {
        return "播放历史";
    }
}
