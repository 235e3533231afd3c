/*
 * Converts a favourited entry into the player library's AudioBean and tags it with the like-list
 * type. getAudio takes one of two paths. An entry with no single item is a combination, and its
 * first three items fill the three numbered voice slots. An entry with an item becomes a single
 * track that uses slot one only. Entries of func_type 19 yield null instead of a bean, and getId
 * takes identity from the database id.
 */
package com.ixlanex.brainmusic.adapter.audioadapter;

import com.fenroren.commonlib.bean.FavouriteBean;
import com.priteza.libmusic.BasePlayAudioAdapter;
import com.priteza.libmusic.model.AudioBean;
import com.ixlanex.brainmusic.view.player.adapter.PlayerListPagerAdapter;

import java.util.List;

public class FavouriteAudioAdpter extends BasePlayAudioAdapter<FavouriteBean> {
    public FavouriteAudioAdpter(FavouriteBean audio) {
        super(audio);
    }

    public FavouriteAudioAdpter(List<FavouriteBean> audioList) {
        super(audioList);
    }

    @Override
    public int getPlayListType() {
        return PlayerListPagerAdapter.TYPE_LIKE;
    }

    @Override
    protected AudioBean getAudio(FavouriteBean favouriteBean) {
        AudioBean model=new AudioBean();

        // The check runs before any field is set, so the bean built just above is discarded.
        if (19 == favouriteBean.getFunc_type()) {//专栏课程不支持后台播放
            return null;
        }
        model.setModuleType(PlayerListPagerAdapter.TYPE_LIKE);
        FavouriteBean.Item item = favouriteBean.getItem();
        if(item == null){
            //组合音：取前三个声音
            model.setName(favouriteBean.getFav_name());
            model.setFuncType(2);
            // Indexes 0 to 2 are read without a guard, so a combination needs at least three
            // items: a shorter list throws IndexOutOfBoundsException, and items past the third are
            // ignored.
            List<FavouriteBean.Item> itemList = favouriteBean.getItems();
            model.setId(itemList.get(0).getId());
            model.setId2(itemList.get(1).getId());
            model.setId3(itemList.get(2).getId());
            model.setBrainName1(itemList.get(0).getName());
            model.setBrainName2(itemList.get(1).getName());
            model.setBrainName3(itemList.get(2).getName());
            model.setBrainColor1(itemList.get(0).getColor_music_plus());
            model.setBrainColor2(itemList.get(1).getColor_music_plus());
            model.setBrainColor3(itemList.get(2).getColor_music_plus());
            model.setBrainIcon1(itemList.get(0).getImg());
            model.setBrainIcon2(itemList.get(1).getImg());
            model.setBrainIcon3(itemList.get(2).getImg());
            model.setVolume1(itemList.get(0).getVolume());
            model.setVolume2(itemList.get(1).getVolume());
            model.setVolume3(itemList.get(2).getVolume());
            // Playing and needVip are integer flags; only values above zero count as true, so 0 or
            // a negative value turns the slot off.
            model.setPlay1(itemList.get(0).getPlaying()>0);
            model.setPlay2(itemList.get(1).getPlaying()>0);
            model.setPlay3(itemList.get(2).getPlaying()>0);
            model.setVip1(itemList.get(0).getNeedVip()>0);
            model.setVip2(itemList.get(1).getNeedVip()>0);
            model.setVip3(itemList.get(2).getNeedVip()>0);
            model.setSpeed1(itemList.get(0).getRate());
            model.setSpeed2(itemList.get(1).getRate());
            model.setSpeed3(itemList.get(2).getRate());
            model.setPitch1(itemList.get(0).getPitch());
            model.setPitch2(itemList.get(1).getPitch());
            model.setPitch3(itemList.get(2).getPitch());
        }else{
            model.setName(favouriteBean.getItem().getName());
            model.setFuncType(favouriteBean.getFunc_type());
            // A single track's id is the entry's func_id, whereas a combination takes its id from
            // its first item.
            model.setId(favouriteBean.getFunc_id());
            model.setDescription(favouriteBean.getItem().getSec_title());
            // Only slot one is switched on, at volume 1; the second and third slots keep whatever
            // defaults AudioBean has.
            model.setPlay1(true);
            model.setVolume1(1);
            model.setAlbumPic(favouriteBean.getItem().getImg());
            model.setVip1(favouriteBean.getItem().getNeedVip() > 0 ? true : false);
        }
        return model;
    }

    @Override
    protected long getId(FavouriteBean favouriteBean) {
        // Returns the dbId, not the func_id that getAudio stores as a single track's AudioBean id.
        return favouriteBean.getDbId();
    }

}
