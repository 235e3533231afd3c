/*
 * Builds a fixed list of three free background sounds. Each entry has a theme colour, a playback
 * volume, an icon from the app assets and a name. All entries have func_type 2, and their func ids
 * are 13, 15 and 17. Each call returns a new list that callers may change freely.
 */
package com.zenvitor.xinchao.selectmusicmodule.util;

import com.zenvitor.xinchao.selectmusicmodule.alarm.SelectMusicResult;

import java.util.ArrayList;
import java.util.List;

public class SelectMusicUtils {

    public static List<SelectMusicResult.SelectMusicModel> getYeYuZhuMianMusics() {
        List<SelectMusicResult.SelectMusicModel> models = new ArrayList<>();

        // Price and original price are both the string "0", which marks the entry as free; volume
        // is a fraction, here 0.75.
        SelectMusicResult.SelectMusicModel m1 = new SelectMusicResult.SelectMusicModel();
        m1.setColor("#3fa8f4");
        m1.setVolume(0.75f);
        m1.setPrice("0");
        m1.setOrigin_price("0");
        m1.setIcon("file:///android_asset/photo/Breathstudy_img01_BGM.png");
        m1.setName("雨打芭蕉");
        m1.setFunc_type(2);
        m1.setFunc_id(13);
        models.add(m1);

        SelectMusicResult.SelectMusicModel m2 = new SelectMusicResult.SelectMusicModel();
        m2.setColor("#ff785c");
        m2.setVolume(0.4f);
        m2.setPrice("0");
        m2.setOrigin_price("0");
        m2.setIcon("file:///android_asset/photo/Breathstudy_img03_BGM.png");
        m2.setName("红泥小炉");
        m2.setFunc_type(2);
        m2.setFunc_id(15);
        models.add(m2);

        // The variable is named m5 but it is the third and last entry; its icon is img05.
        SelectMusicResult.SelectMusicModel m5 = new SelectMusicResult.SelectMusicModel();

        m5.setColor("#065784");
        m5.setVolume(0.2f);
        m5.setPrice("0");
        m5.setOrigin_price("0");
        m5.setIcon("file:///android_asset/photo/Breathstudy_img05_BGM.png");
        m5.setName("夜虫唧唧");
        m5.setFunc_type(2);
        m5.setFunc_id(17);
        models.add(m5);

        return models;
    }
}
