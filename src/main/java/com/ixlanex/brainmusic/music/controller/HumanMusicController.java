/*
 * Queues every HumanListModel in a RealmList as an AudioBean at volume 1.0 and starts playback at
 * the entry whose id matches, or at the first entry when none does. playOrPause first asks the
 * controller to toggle with argument 4 and rebuilds the queue only when that returns false.
 */
package com.ixlanex.brainmusic.music.controller;

import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.priteza.libmusic.model.AudioBean;
import com.ixlanex.brainmusic.model.HumanListModel;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class HumanMusicController {

    public static final int LOOP_STATE_SINGLE_LOOP = 1;
    public static final int LOOP_STATE_SINGLE_PLAY = 2;
    public static final int LOOP_STATE_LIST_LOOP = 3;
    public static final int LOOP_STATE_LIST_RANDOM = 4;


    public static void playHumanMusicBeanById(int id, RealmList<HumanListModel> humanListModels) {
        if (XinChaoMusicHelper.musicController == null) return;
        // A list that ListUtils.isEmpty rejects returns before the controller is called.
        if (ListUtils.isEmpty(humanListModels)) return;
        List<AudioBean> audioBeans = new ArrayList<>();
        int index = 0;
        // Unlike CoaxMusicController, no entry is skipped, so i is also the queue position.
        // Example: ids 5, 8 and 9 with id 8 start playback at 1, and if several entries share the
        // id, the last wins.
        for (int i = 0; i < humanListModels.size(); i++) {
            audioBeans.add(new AudioBean(humanListModels.get(i).getId(), 1.0F,
                    humanListModels.get(i).getMusicurl(),
                    humanListModels.get(i).getRealPath(),
                    humanListModels.get(i).getDecryptionPath(),
                    humanListModels.get(i).getMusicdesc(),
                    humanListModels.get(i).getResurl(),
                    humanListModels.get(i).getFunc_type(),
                    humanListModels.get(i).getMusic_secret()));
            if (humanListModels.get(i).getId() == id) index = i;
        }
        try {
            XinChaoMusicHelper.musicController.playMusicByPosition(audioBeans, index);
        } catch (Exception e) {
            e.printStackTrace();
        }
        resetPlayMode();
    }

    private static void resetPlayMode() {
    }

    public static void playOrPause(int id, RealmList<HumanListModel> humanListModels) {
        try {
            resetPlayMode();
            // A false result from the toggle rebuilds the whole queue starting at id.
            if (!XinChaoMusicHelper.musicController.playOrPause(4)) {
                playHumanMusicBeanById(id, humanListModels);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
