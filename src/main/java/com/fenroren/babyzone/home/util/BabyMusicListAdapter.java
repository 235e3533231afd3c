/*
 * Adapts a list of BabyMusicList items to BasePlayAudioAdapter so the music player can play them.
 * The constructor stores the category id, tag id, title and play-list type, and the overrides
 * return them unchanged. getAudio turns one item into an AudioBean. getType, getId and the bean
 * use the same null-safe helpers, so list ids and bean ids always agree. canLoadMore returns true
 * in every case.
 */
package com.fenroren.babyzone.home.util;

import com.fenroren.commonlib.muduleservice.baby.BabyMusicList;
import com.fenroren.commonlib.muduleservice.home.model.CategoryInfo;
import com.priteza.libmusic.BasePlayAudioAdapter;
import com.priteza.libmusic.model.AudioBean;

import java.util.List;

public class BabyMusicListAdapter extends BasePlayAudioAdapter<BabyMusicList> {

    private final long categoryId;
    private final long tagId;
    private final String title;
    private final int listType;

    /**
     * list goes to the base adapter; the other four values stay fixed for this adapter's lifetime.
     */
    public BabyMusicListAdapter(long categoryId, long tagId, String title, List<BabyMusicList> list, int listType) {
        super(list);
        this.categoryId = categoryId;
        this.tagId = tagId;
        this.title = title;
        this.listType = listType;
    }

    @Override
    public boolean canLoadMore() {
        return true;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    protected int getType(BabyMusicList data) {
        return getItemFuncType(data);
    }

    @Override
    protected long getId(BabyMusicList data) {
        // The id is first narrowed to an int by getItemId and then widened back to long, so it
        // matches the id stored in the AudioBean.
        return getItemId(data);
    }

    @Override
    public long getCategoryId() {
        return categoryId;
    }

    @Override
    public long getTagId() {
        return tagId;
    }

    @Override
    public int getPlayListType() {
        return listType;
    }

    @Override
    protected AudioBean getAudio(BabyMusicList musicList) {
        // An item counts as VIP unless needcoin is present and differs from 1: null gives true, 1
        // gives true, and 0 or 5 give false.
        boolean isVip = true;
        Integer needCoin = musicList.getNeedcoin();
        if(needCoin != null && needCoin != 1){
            isVip = false;
        }
        AudioBean audioBean = new AudioBean();
        // The first volume is fixed at full, 1.0.
        audioBean.setVolume1(1.0f);
        audioBean.setName(musicList.getName());
        audioBean.setId(getItemId(musicList));
        audioBean.setFuncType(getItemFuncType(musicList));
        // A null cover becomes an empty string for both the album and the player picture.
        audioBean.setAlbumPic(musicList.getCover() == null ? "" : musicList.getCover());
        audioBean.setPlayerPic(musicList.getCover() == null ? "" : musicList.getCover());
        audioBean.isVip1 = isVip;
        CategoryInfo categoryInfo = musicList.getCategory_info();
        // With no category info the description is empty; otherwise it is the category name.
        audioBean.setDescription(categoryInfo == null ? "" :categoryInfo.getName());
        return audioBean;
    }

    private int getItemId(BabyMusicList musicList) {
        Long id = musicList.getId();
        // A null id maps to 0, and intValue keeps only the low 32 bits, so 4294967297 becomes 1.
        return id == null ? 0: id.intValue();
    }

    private int getItemFuncType(BabyMusicList musicList) {
        // A null func type maps to 0; any other value is unboxed as it is.
        return musicList.getFunc_type() == null ? 0 : musicList.getFunc_type();
    }
}
