/*
 * Bridges the alarm feature to a music picker and to the stored alarm volume. Volume reads and
 * writes pass straight to AlarmHelper. The two navigation methods open the same routed picker page
 * with the same extras, and the show variant adds one more id. Each starts the page for a result
 * under the caller's request code. The JSON the picker hands back is turned into a MusicInfoModel
 * by parseSelectMusicResult, which falls back to a fixed default model when parsing yields nothing
 * or throws.
 */
package com.ixlanex.brainmusic.moduleservice;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.muduleservice.AlarmMusicModuleService;
import com.fenroren.commonlib.muduleservice.MusicInfoModel;
import com.zenvitor.xinchao.selectmusicmodule.alarm.SelectMusicResult;
import com.ixlanex.brainmusic.sleep.AlarmHelper;

import java.util.ArrayList;
import java.util.List;

public class AlarmMusicModuleServiceImpl implements AlarmMusicModuleService {

    /**
     * Extra keys shared by both navigation methods, so the receiving page must read these exact
     * strings.
     */
    private static final String SELECT_MUSIC_TITLE = "select.music.title";
    private static final String FORCE_DARK_MODE = "force.dark.mode";
    private static final String SELECT_MUSIC_TAB = "select.music.tab";

    @Override
    public void setAlarmMusicVolume(float volume) {
        AlarmHelper.setAlarmMusicVolume(volume);
    }

    @Override
    public float getAlarmMusicVolume() {
        return AlarmHelper.getAlarmMusicVolume();
    }

    @Override
    public void goSelectMusic(Activity activity, long requestId, int musicId, int funcId, int funcType, String musicSpellName, int scene, int tab, boolean isDarkMode, int requestCode) {
        // The request id travels as a string extra, not a long. Navigating with a request code
        // starts the page for a result, so the answer comes back to the activity's result callback
        // under that code.
        ARouter.getInstance()
                .build("/select/music")
                .withString("select.music.extra", String.valueOf(requestId))
                .withInt("select.music.id", musicId)
                .withInt("select.music.func.id", funcId)
                .withInt("select.music.func.type", funcType)
                .withString(SELECT_MUSIC_TITLE, musicSpellName)
                .withBoolean(FORCE_DARK_MODE, isDarkMode)
                .withInt("select.music.scene", scene)
                .withInt(SELECT_MUSIC_TAB, tab)
                .navigation(activity, requestCode);
    }

    @Override
    public void goShowMusic(Activity activity, long requestId, int musicId, int funcId, int funcType, String musicSpellName, int scene, int tab, int showId, boolean isDarkMode, int requestCode) {
        // Differs from goSelectMusic only by the extra select.show.music.id, which carries showId.
        ARouter.getInstance()
                .build("/select/music")
                .withString("select.music.extra", String.valueOf(requestId))
                .withInt("select.music.id", musicId)
                .withInt("select.music.func.id", funcId)
                .withInt("select.music.func.type", funcType)
                .withString(SELECT_MUSIC_TITLE, musicSpellName)
                .withBoolean(FORCE_DARK_MODE, isDarkMode)
                .withInt("select.music.scene", scene)
                .withInt(SELECT_MUSIC_TAB, tab)
                .withInt("select.show.music.id", showId)
                .navigation(activity, requestCode);
    }

    @Override
    public MusicInfoModel parseSelectMusicResult(String json) {
        // A null parse result and any exception both yield the default model. Since
        // model2SelectResult always builds a new object, this method never returns null.
        try {
            SelectMusicResult selectMusicResult = JSON.parseObject(json, SelectMusicResult.class);
            if (selectMusicResult == null) {
                return getDefaultSelectMusicResult();
            }

            return model2SelectResult(selectMusicResult);
        } catch (Exception e) {
            e.printStackTrace();
            return getDefaultSelectMusicResult();
        }
    }

    /**
     * Copies the top-level fields, then maps at most the first three picked tracks into the
     * numbered slots 1 to 3. Later list entries are ignored, unfilled slots are left unset, and a
     * missing list counts as empty. For two tracks with paths "a.mp3" and "", the result has
     * readRaw1 true with path1 "a.mp3", readRaw2 false, and nothing in slot 3.
     */
    private MusicInfoModel model2SelectResult(SelectMusicResult selectResult) {
        MusicInfoModel musicInfo = new MusicInfoModel();
        musicInfo.setId(selectResult.getId());
        musicInfo.setFunc_id(selectResult.getFunc_id());
        musicInfo.setFunc_type(selectResult.getFunc_type());
        musicInfo.setTab(selectResult.getTab());

        musicInfo.setTabName(selectResult.getTabName());
        musicInfo.setId(selectResult.getId());

        musicInfo.setName(selectResult.getName());

        List<SelectMusicResult.SelectMusicModel> musicList = selectResult.getSelectMusicModels();
        if (musicList == null) {
            musicList = new ArrayList<>();
        }

        for (int i = 0; i < musicList.size(); i++) {
            if (i == 0) {
                SelectMusicResult.SelectMusicModel musicModel = musicList.get(0);
                String path1 = musicModel.getPath();
                musicInfo.setFunc_id1(musicModel.getFunc_id());
                musicInfo.setFunc_type1(musicModel.getFunc_type());
                musicInfo.setVolume1(musicModel.getVolume());
                // The readRaw flag is true exactly when the track has a non-empty path;
                // TextUtils.isEmpty also treats null as empty.
                musicInfo.setReadRaw1(!TextUtils.isEmpty(path1));
                musicInfo.setPath1(path1);
            } else if (i == 1) {
                SelectMusicResult.SelectMusicModel musicModel = musicList.get(1);
                String path2 = musicModel.getPath();
                musicInfo.setFunc_id2(musicModel.getFunc_id());
                musicInfo.setFunc_type2(musicModel.getFunc_type());
                musicInfo.setVolume2(musicModel.getVolume());
                musicInfo.setReadRaw2(!TextUtils.isEmpty(path2));
                musicInfo.setPath2(path2);
            } else if (i == 2) {
                SelectMusicResult.SelectMusicModel musicModel = musicList.get(2);
                String path3 = musicModel.getPath();
                musicInfo.setFunc_id3(musicModel.getFunc_id());
                musicInfo.setFunc_type3(musicModel.getFunc_type());
                musicInfo.setVolume3(musicModel.getVolume());
                musicInfo.setReadRaw3(!TextUtils.isEmpty(path3));
                musicInfo.setPath3(path3);
            }
        }

        return musicInfo;
    }

    /**
     * Fallback for parse failures, built fresh on each call, so a caller that changes it through
     * its setters affects no other caller.
     */
    private MusicInfoModel getDefaultSelectMusicResult() {
        return new MusicInfoModel(0, -100, 12, "静音", -100, 12, 0f, true);
    }

    @Override
    public void init(Context context) {

    }
}
