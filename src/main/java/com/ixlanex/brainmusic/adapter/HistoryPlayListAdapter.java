/*
 * Adapts stored play-history records to BasePlayAudioAdapter by supplying each record's type, its
 * id, and its conversion to an AudioBean. Records with func type 2 or 5 describe a mix of three
 * brain tracks, so their per-track ids, colours, names, icons, VIP flags, volumes, speeds and
 * pitches are copied too. The list is fixed, with no loading of more items. It reports playlist
 * type 7 and the title 播放历史 ("play history").
 */
package com.ixlanex.brainmusic.adapter;

import com.fenroren.commonlib.bean.db.PlayHistoryModel;
import com.priteza.libmusic.BasePlayAudioAdapter;
import com.priteza.libmusic.model.AudioBean;

import java.util.List;

public class HistoryPlayListAdapter extends BasePlayAudioAdapter<PlayHistoryModel> {


    public HistoryPlayListAdapter(PlayHistoryModel playHistoryModel) {
        super(playHistoryModel);
    }

    public HistoryPlayListAdapter(List<PlayHistoryModel> audioList) {
        super(audioList);
    }

    @Override
    protected int getType(PlayHistoryModel item) {
        return item.getFunc_type();
    }

    @Override
    protected long getId(PlayHistoryModel item) {
        // This is the record's own id, which differs from the func_id put into the AudioBean.
        return item.getId();
    }

    @Override
    protected AudioBean getAudio(PlayHistoryModel item) {
        AudioBean audio = new AudioBean();
        audio.setName(item.getTitle());
        audio.setFuncType(item.getFunc_type());
        audio.setAlbumPic(item.getCover());
        // For func types 2 and 5 this id is replaced below by bid1, so a mixed entry plays under
        // its first track's id.
        audio.setId(item.getFunc_id());
        // The first VIP flag is set for every record. vip2 and vip3 are set only for the
        // three-track types.
        audio.setVip1(item.isBvip1());
        audio.setDescription(item.getSec_tltle());
        // func types 2 and 5 carry three mixed brain tracks
        if (2 == item.getFunc_type() || 5 == item.getFunc_type()) {
            audio.setId(item.getBid1());
            audio.setId2(item.getBid2());
            audio.setId3(item.getBid3());
            audio.setBrainColor1(item.getBcolor1());
            audio.setBrainColor2(item.getBcolor2());
            audio.setBrainColor3(item.getBcolor3());
            audio.setBrainName1(item.getBname1());
            audio.setBrainName2(item.getBname2());
            audio.setBrainName3(item.getBname3());
            audio.setBrainIcon1(item.getImg1());
            audio.setBrainIcon2(item.getImg2());
            audio.setBrainIcon3(item.getImg3());
            audio.setVip2(item.isBvip2());
            audio.setVip3(item.isBvip3());
            audio.setVolume1(item.getVolume1());
            audio.setVolume2(item.getVolume2());
            audio.setVolume3(item.getVolume3());
            // The stored rate fields become the audio's speeds one for one. For example, rate2
            // becomes speed2.
            audio.setSpeed1(item.getRate1());
            audio.setSpeed2(item.getRate2());
            audio.setSpeed3(item.getRate3());
            audio.setPitch1(item.getPitch1());
            audio.setPitch2(item.getPitch2());
            audio.setPitch3(item.getPitch3());
        }
        return audio;
    }

    @Override
    public boolean canLoadMore() {
        // History is handed over as one complete list, so paging is never requested.
        return false;
    }

    @Override
    public int getPlayListType() {
        return 7;
    }

    @Override
    public String getTitle() {
        return "播放历史";
    }
}
