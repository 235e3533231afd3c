/*
 * Static entry points that route brain-wave playback requests to the shared
 * XinChaoMusicHelper.musicController, and several of them return silently when that controller is
 * null. A single track is either loaded into whichever slot getFreePlayer reports, or, when its id
 * is already in slot 1, 2 or 3 of the current play state, that slot is toggled instead. A
 * three-track set is built from database lookups into one combined AudioBean and played as a
 * one-item list. The stored reverb settings, a sensor on/off event and the default forced timer
 * follow it. Exceptions are printed and swallowed, so callers get no failure signal.
 */
package com.ixlanex.brainmusic.music.controller;

import android.os.RemoteException;

import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.priteza.libmusic.model.AudioBean;
import com.priteza.libmusic.model.PlayStateCurrent;
import com.ixlanex.brainmusic.dao.BrainMusicDao;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.ixlanex.brainmusic.music.helper.BrainMusicConfigHelper;

import java.util.ArrayList;
import java.util.List;

public class BrainMusicController {

    /**
     * This call does not touch musicController itself; playMusicBeanSet and the play-list
     * controller read the stored level back through BrainMusicConfigHelper when they start
     * playback.
     */
    public static void setPresetReverbLevel(int level) {
        BrainMusicConfigHelper.setPresetReverbLevel(level);
    }

    /**
     * Forwards to the controller's setTimerForce. playMusicBeanSet ends with this call using the
     * configured default minutes, and a RemoteException is only printed.
     */
    public static void setTimerForce(int minute) {
        if (XinChaoMusicHelper.musicController == null) return;
        try {
            XinChaoMusicHelper.musicController.setTimerForce(minute);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same guard and error handling as setTimerForce, but calls the controller's plain setTimer.
     */
    public static void setTimer(int minute) {
        if (XinChaoMusicHelper.musicController == null) return;
        try {
            XinChaoMusicHelper.musicController.setTimer(minute);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * With no current play state, the track is loaded into a free slot. Otherwise nothing happens
     * unless the function type is 2 or 5. In that case an id already held in slot 1, 2 or 3
     * toggles that slot only, and any other id is loaded into a free slot. Example: state ids 10,
     * 11 and 12 with model id 11 give playOrPauseBrainOnly(2).
     */
    public static void playBrainOneMusic(PlayStateCurrent stateCurrent, MusicPlusBrainListModel brainListModel) {
        if (XinChaoMusicHelper.musicController == null) return;
        if (stateCurrent == null) {
            // 开始播放
            try {
                // getMusicdesc() fills two of the constructor arguments, and the etag comes from
                // getTrueEtag rather than getMusicurl_etag as in playMusicBeanSet.
                AudioBean audioBean = new AudioBean(brainListModel.getId(), brainListModel.getTrueMusicUrl(), brainListModel.getRealPath(), brainListModel.getTrueEtag(), brainListModel.getMusicdesc(), brainListModel.getMusic_secret(), brainListModel.getResurl(), brainListModel.getColor_music_plus(), brainListModel.getMusicdesc());
                // getFreePlayer picks the target slot. Only the values 1, 2 and 3 are handled, so
                // any other return value leaves the track unloaded without an error.
                switch (XinChaoMusicHelper.musicController.getFreePlayer()) {
                    case 1:
                        XinChaoMusicHelper.musicController.justChangeBrain(audioBean, 1);
                        break;
                    case 2:
                        XinChaoMusicHelper.musicController.justChangeBrain(audioBean, 2);
                        break;
                    case 3:
                        XinChaoMusicHelper.musicController.justChangeBrain(audioBean, 3);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // 播放中切换脑波，判断功能类型
            if (stateCurrent.getFuncType() == 2 || stateCurrent.getFuncType() == 5) {
                // 脑波播放
                //正在播放的id

                if (brainListModel.getId() == stateCurrent.getId1()) {
                    try {
                        XinChaoMusicHelper.musicController.playOrPauseBrainOnly(1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Returning here keeps a matched id from also being loaded into a free slot by
                    // the code below.
                    return;
                } else if (brainListModel.getId() == stateCurrent.getId2()) {
                    try {

                        XinChaoMusicHelper.musicController.playOrPauseBrainOnly(2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                } else if (brainListModel.getId() == stateCurrent.getId3()) {
                    try {

                        XinChaoMusicHelper.musicController.playOrPauseBrainOnly(3);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }

                // Reached only when the id matches none of the three slot ids; the new track then
                // goes to the free slot exactly as in the start branch.
                try {
                    AudioBean audioBean = new AudioBean(brainListModel.getId(), brainListModel.getTrueMusicUrl(), brainListModel.getRealPath(), brainListModel.getTrueEtag(), brainListModel.getMusicdesc(), brainListModel.getMusic_secret(), brainListModel.getResurl(), brainListModel.getColor_music_plus(), brainListModel.getMusicdesc());
                    switch (XinChaoMusicHelper.musicController.getFreePlayer()) {
                        case 1:
                            XinChaoMusicHelper.musicController.justChangeBrain(audioBean, 1);
                            break;
                        case 2:
                            XinChaoMusicHelper.musicController.justChangeBrain(audioBean, 2);
                            break;
                        case 3:
                            XinChaoMusicHelper.musicController.justChangeBrain(audioBean, 3);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }
    }


    /**
     * Asks the controller to toggle with argument 2. When that returns false, the set is rebuilt
     * from the database by id and started with all three open flags true and the given volumes.
     */
    public static void playOrPause(BrainMusicDao brainMusicDao,int id1,int id2,int id3,float volume1,float volume2,float volume3) {
        try {
            if (!XinChaoMusicHelper.musicController.playOrPause(2)) {
                playBrainMusicBeanById(brainMusicDao,id1, id2,id3, volume1, volume2, volume3, true, true, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 播放脑波组合
     */
    public static void playMusicBeanSet(MusicPlusBrainListModel brainListModel1, MusicPlusBrainListModel brainListModel2, MusicPlusBrainListModel brainListModel3, float volume1, float volume2, float volume3, boolean openMusic1, boolean openMusic2, boolean openMusic3) {
        // All three models are required: if any is null the method does nothing, so no reverb,
        // sensor event or forced timer is applied either.
        if (brainListModel1 == null || brainListModel2 == null || brainListModel3 == null)
            return;
        List<AudioBean> audioBeans = new ArrayList<>();
        // One AudioBean carries all three tracks: per-track ids, volumes, urls, local paths,
        // etags, secrets, speeds, pitches, resource urls, colours and descriptions. It also
        // carries the fixed name string and the fixed values 2 and 3, which the play-list builder
        // passes as well.
        AudioBean bean = new AudioBean(brainListModel1.getId(), brainListModel2.getId(), brainListModel3.getId(), volume1, volume2, volume3, brainListModel1.getTrueMusicUrl(), brainListModel1.getRealPath(), brainListModel2.getTrueMusicUrl(), brainListModel2.getRealPath(), brainListModel3.getTrueMusicUrl(), brainListModel3.getRealPath(), brainListModel1.getMusicurl_etag(), brainListModel2.getMusicurl_etag(), brainListModel3.getMusicurl_etag(), "白噪音", 2, 3, brainListModel1.getMusic_secret(), brainListModel2.getMusic_secret(), brainListModel3.getMusic_secret(), brainListModel1.getSpeed(), brainListModel2.getSpeed(), brainListModel3.getSpeed(), brainListModel1.getPitch(), brainListModel2.getPitch(), brainListModel3.getPitch(), brainListModel1.getResurl(), brainListModel2.getResurl(), brainListModel3.getResurl(), brainListModel1.getColor_music_plus(), brainListModel2.getColor_music_plus(), brainListModel3.getColor_music_plus(), brainListModel1.getMusicdesc(), brainListModel2.getMusicdesc(), brainListModel3.getMusicdesc());
        audioBeans.add(bean);
        try {
            // The list holds exactly one entry, so position 0 starts the set. Reverb level and
            // enable are pushed only after the play call, read from BrainMusicConfigHelper.
            XinChaoMusicHelper.musicController.playMusicByPosition(audioBeans, 0);
            XinChaoMusicHelper.musicController.setPresetReverbLevel(BrainMusicConfigHelper.getPresetReverbLevel());
            XinChaoMusicHelper.musicController.setPresetReverbEnable(BrainMusicConfigHelper.isPresetReverbEnable());
            // Only reverb level 7 posts "enable3dSensor" on the OttoBus. Every other level posts
            // "disable3dSensor", so each start that gets this far emits exactly one of the two
            // events.
            if (BrainMusicConfigHelper.getPresetReverbLevel() == 7)
                OttoBus.getInstance().post("enable3dSensor");
            else OttoBus.getInstance().post("disable3dSensor");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs outside the try, so the default timer is still forced when the play or reverb calls
        // threw.
        setTimerForce(BrainMusicConfigHelper.getDefaultTimerMinute());
    }

    /**
     * 播放脑音频的组合，传入三个id
     */
    public static void playBrainMusicBeanById(BrainMusicDao brainMusicDao,int id1, int id2, int id3, float volume1, float volume2, float volume3, boolean openMusic1, boolean openMusic2, boolean openMusic3) {
        // The controller check comes before the three queryById calls, so no lookups run without a
        // controller. If any lookup returns null, playMusicBeanSet returns without playing.
        if (XinChaoMusicHelper.musicController == null) return;
        MusicPlusBrainListModel brainListModel1 = brainMusicDao.queryById(id1);
        MusicPlusBrainListModel brainListModel2 = brainMusicDao.queryById(id2);
        MusicPlusBrainListModel brainListModel3 = brainMusicDao.queryById(id3);
        playMusicBeanSet(brainListModel1, brainListModel2, brainListModel3, volume1, volume2, volume3, openMusic1, openMusic2, openMusic3);

    }


}
