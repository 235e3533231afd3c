/*
 * Turns a saved list of three-track favourites into a play queue and starts it at a chosen
 * position. Each PlayListItemModel contributes one AudioBean, built from the first three items of
 * its FavouriteBean, with ids, volumes, rates and pitches per track. Urls, paths, etags and
 * secrets are empty strings, while names, colours, icons, flags and prices are copied through
 * setters. After the queue is handed over, list-loop mode and the stored reverb settings are
 * applied and a sensor on/off event is posted.
 */
package com.ixlanex.brainmusic.music.controller;

import com.fenroren.commonlib.bean.FavouriteBean;
import com.fenroren.commonlib.bean.db.PlayListItemModel;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.priteza.libmusic.model.AudioBean;
import com.ixlanex.brainmusic.music.helper.BrainMusicConfigHelper;

import java.util.ArrayList;
import java.util.List;

public class BrainPlayListController {

    /**
     * Value passed to setLoopPlayModel after the queue starts. It matches LOOP_STATE_LIST_LOOP in
     * the other controllers.
     */
    public static final int LOOP_STATE_LIST_LOOP = 3;

    public static void playListPosition(List<PlayListItemModel> data, int position, String from, int module_id) {

        List<AudioBean> audioBeans = new ArrayList<>();

        // Every entry needs a FavouriteBean with at least three items, since indexes 0 to 2 are
        // read without any size check and outside the try.
        for (int i = 0; i < data.size(); i++) {
            List<FavouriteBean.Item> items = data.get(i).getFavouriteBean().getItems();
            // Url, path, etag and secret arguments are empty strings. The favourite's name goes in
            // the name slot, and the list item's timing and id are passed last.
            AudioBean bean = new AudioBean(items.get(0).getId(), items.get(1).getId(), items.get(2).getId(),
                    items.get(0).getVolume(), items.get(1).getVolume(), items.get(2).getVolume(),
                    "", "", "", "", "", "",
                    "", "", "", data.get(i).getFavouriteBean().getFav_name(),
                    2, 3,
                    "", "", "",
                    items.get(0).getRate(),
                    items.get(1).getRate(),
                    items.get(2).getRate(),
                    items.get(0).getPitch(),
                    items.get(1).getPitch(),
                    items.get(2).getPitch(),
                    data.get(i).getTiming(), data.get(i).getId());
            // Every bean is tagged with module type 52 and the caller's module_id, and the collect
            // id repeats the list item's id.
            bean.setModuleType(52);
            bean.setModuleId(module_id);
            bean.setCollectId(data.get(i).getId());

            bean.setBrainName1(items.get(0).getName());
            bean.setBrainName2(items.get(1).getName());
            bean.setBrainName3(items.get(2).getName());

            bean.setBrainColor1(items.get(0).getColor_music_plus());
            bean.setBrainColor2(items.get(1).getColor_music_plus());
            bean.setBrainColor3(items.get(2).getColor_music_plus());

            bean.setBrainIcon1(items.get(0).getImg());
            bean.setBrainIcon2(items.get(1).getImg());
            bean.setBrainIcon3(items.get(2).getImg());

            // Counts become booleans, with any value above 0 meaning true: playing 0 gives false
            // and 1 gives true, and needVip is handled the same way.
            bean.setPlay1(items.get(0).getPlaying() > 0);
            bean.setPlay2(items.get(1).getPlaying() > 0);
            bean.setPlay3(items.get(2).getPlaying() > 0);

            bean.setVip1(items.get(0).getNeedVip() > 0);
            bean.setVip2(items.get(1).getNeedVip() > 0);
            bean.setVip3(items.get(2).getNeedVip() > 0);

            // Prices and original prices are stored as strings produced by String.valueOf.
            bean.setPrice(String.valueOf(items.get(0).getPrice()));
            bean.setPrice2(String.valueOf(items.get(1).getPrice()));
            bean.setPrice3(String.valueOf(items.get(2).getPrice()));

            bean.setOrigin_price(String.valueOf(items.get(0).getPrice_origin()));
            bean.setOrigin_price2(String.valueOf(items.get(1).getPrice_origin()));
            bean.setOrigin_price3(String.valueOf(items.get(2).getPrice_origin()));
            // Stores the loop index i, which equals the bean's position in audioBeans and so in
            // the queue.
            bean.setBrainPlayListPosition(i);
            audioBeans.add(bean);
        }
        try {
            // position indexes audioBeans, which holds one bean per data entry in the same order.
            // from and the fixed 9, 0, 0 and false arguments are passed through unchanged.
            XinChaoMusicHelper.musicController.playMusicByPositionInFunction(audioBeans, position, 9, 0, 0, from, false);
            XinChaoMusicHelper.musicController.setLoopPlayModel(LOOP_STATE_LIST_LOOP);
            XinChaoMusicHelper.musicController.setPresetReverbLevel(BrainMusicConfigHelper.getPresetReverbLevel());
            XinChaoMusicHelper.musicController.setPresetReverbEnable(BrainMusicConfigHelper.isPresetReverbEnable());
            // As in BrainMusicController, only reverb level 7 posts "enable3dSensor"; any other
            // level posts "disable3dSensor".
            if (BrainMusicConfigHelper.getPresetReverbLevel() == 7)
                OttoBus.getInstance().post("enable3dSensor");
            else OttoBus.getInstance().post("disable3dSensor");

        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
