/*
 * A nap-alarm service driven by start intents. Four actions map to modes: stop, immediate play,
 * delayed play, and gradual play. Stop cancels the fade, releases the player and cancels
 * vibration. Each play mode reuses one CoPlayer and installs a listener that switches to the
 * bundled default track on a matching error state. It starts the track through playAlarmMusic and
 * passes the track name to LittleSleepRingService. The gradual mode also fades the volume up over
 * the configured wake-up time. Every command returns START_NOT_STICKY.
 */
package com.ixlanex.brainmusic.service;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.media.AudioManager;
import android.os.IBinder;
import android.text.TextUtils;

import com.zenvitor.xinchao.selectmusicmodule.alarm.SelectMusicResult;
import com.priteza.libmusic.model.AudioBean;
import com.priteza.model.CoPlayState;
import com.priteza.player.CoPlayer;
import com.ixlanex.alarmlib.AlarmPlayer;
import com.ixlanex.alarmlib.BaseAlarmService;
import com.ixlanex.brainmusic.model.NapSettingConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 小睡的播放闹钟服务
 */

public class NapAlarmService extends BaseAlarmService {
    public static final String ACTION_PLAY_MUSIC = "action.play.music";
    public static final String ACTION_STOP_MUSIC = "action.stop.music";
    public static final String ACTION_PLAY_MUSIC_DELAY = "action.play.music.delay";
    public static final String ACTION_PLAY_MUSIC_WITH_NO_PAIN = "action.play.music.with.no.pain";

    /**
     * Shared by all modes: created lazily by the play paths, then released and set to null by stop
     * so the next play creates a fresh one.
     */
    private CoPlayer coPlayer;
    /**
     * The volume fade of the gradual mode; it is cancelled by stop, by onDestroy and before each
     * new fade starts.
     */
    private ValueAnimator mValueAnimator;
    /**
     * Target volume of each selected wake-up track, cleared and filled again on each gradual
     * start, then read by the fade's update listener.
     */
    private List<Float> volumes = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();

    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onPlayMusicAuthError(AlarmPlayer.OnPlayMusicAuthErrorResultEmitter resultEmitter) {

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or an empty action does nothing, and the service is not restarted.
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            return START_NOT_STICKY;
        }
        // Actions are first mapped to an int mode; an unknown action gives -1, which falls into
        // the empty case.
        int musicPlayMode;
        switch (intent.getAction()) {
            case ACTION_PLAY_MUSIC:
                musicPlayMode = 1;
                break;
            case ACTION_STOP_MUSIC:
                musicPlayMode = 0;
                break;
            case ACTION_PLAY_MUSIC_DELAY:
                musicPlayMode = 2;
                break;
            case ACTION_PLAY_MUSIC_WITH_NO_PAIN:
                musicPlayMode = 3;
                break;
            default:
                musicPlayMode = -1;
        }
        switch (musicPlayMode) {
            case -1:

                break;
            case 0:
                if (mValueAnimator != null) {
                    mValueAnimator.cancel();
                }
                if (coPlayer != null) {
                    coPlayer.release();
                    coPlayer = null;
                }
                mAlarmPlayer.cancelVibrate();
                break;
            case 1:
                final NapSettingConfig napSettingConfig = NapSettingConfig.getLatestInstance();
                // When a gradual wake-up time is set, this action starts no sound and only
                // vibration may start.
                if (napSettingConfig.getNoPainWakeUpTime() == 0) {
                    if (coPlayer == null) {
                        coPlayer = new CoPlayer();
                    }
                    coPlayer.setStateListener(new CoPlayer.OnStateListener() {
                        @Override
                        public void onStateChanged(AudioBean audioBean, CoPlayState coPlayState) {
                            // 播放出错时改用默认铃声
                            if (coPlayState.getState() == 3 && coPlayState.getErrorCode() == 32) {
                                resetDefaultMusic(audioBean);
                            }
                        }
                    });
                    // playAlarmMusic needs coPlayer, so it must run after the player is created.
                    // It returns the track name, or "" without preparing or playing when the music
                    // id is -100.
                    LittleSleepRingService.startRing(NapAlarmService.this, playAlarmMusic());
                }
                if (napSettingConfig.isVibration()) {
                    mAlarmPlayer.startVibrate();
                }
                break;
            case 2:
                NapSettingConfig settingConfig = NapSettingConfig.getLatestInstance();
                if (coPlayer == null) {
                    coPlayer = new CoPlayer();
                }
                coPlayer.setStateListener(new CoPlayer.OnStateListener() {
                    @Override
                    public void onStateChanged(AudioBean audioBean, CoPlayState coPlayState) {
                        if (coPlayState.getState() == 3 && coPlayState.getErrorCode() == 32) {
                            resetDefaultMusic(audioBean);
                        }
                    }
                });
                LittleSleepRingService.startRing(NapAlarmService.this, playAlarmMusic());
                if (settingConfig.isVibration()) {
                    mAlarmPlayer.startVibrate();
                }
                break;
            case 3:
                NapSettingConfig napSettingConfig2 = NapSettingConfig.getLatestInstance();
                if (coPlayer == null) {
                    coPlayer = new CoPlayer();
                }
                coPlayer.setStateListener(new CoPlayer.OnStateListener() {
                    @Override
                    public void onStateChanged(AudioBean audioBean, CoPlayState coPlayState) {
                        if (coPlayState.getState() == 3 && coPlayState.getErrorCode() == 32) {
                            resetDefaultMusic(audioBean);
                        }
                    }
                });
                LittleSleepRingService.startRing(NapAlarmService.this, playAlarmMusic());
                // Cleared first, so a repeated gradual command does not add to the volumes of an
                // earlier one.
                volumes.clear();
                List<SelectMusicResult.SelectMusicModel> arrayList = napSettingConfig2.getWakeUpMusicModels();
                for (SelectMusicResult.SelectMusicModel model : arrayList) {
                    volumes.add(model.getVolume());
                }
                if (mValueAnimator != null) {
                    mValueAnimator.cancel();
                }
                mValueAnimator = ValueAnimator.ofFloat(0, 1);
                // The configured time is in seconds; for example, 30 gives a 30000 ms fade from
                // fraction 0 to 1.
                mValueAnimator.setDuration(NapSettingConfig.getLatestInstance().getNoPainWakeUpTime() * 1000L);
                mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // Each target volume is scaled by the fraction; for example, volumes [0.8,
                        // 0.5, 1.0] at fraction 0.5 give 0.4, 0.25 and 0.5. With a single track
                        // only the first channel fades and the other two are set to 1; with any
                        // other count the volume is left unchanged.
                        float fraction = animation.getAnimatedFraction();
                        if (coPlayer != null) {
                            if (volumes.size() == 3) {
                                coPlayer.setVolume(volumes.get(0) * fraction, volumes.get(1) * fraction, volumes.get(2) * fraction);
                            } else if (volumes.size() == 1) {
                                coPlayer.setVolume(volumes.get(0) * fraction, 1, 1);
                            }
                        }
                    }
                });
                mValueAnimator.start();
                break;
            default:
                break;
        }
        return START_NOT_STICKY;
    }

    /**
     * Builds an AudioBean from the saved nap settings, with up to three tracks and the function
     * type of the first one. It falls back to the bundled file if reading the settings throws,
     * then sets the stream, loops, prepares, plays and returns the name to show.
     */
    private String playAlarmMusic() {
        NapSettingConfig napSettingConfig = NapSettingConfig.getLatestInstance();
        String name = "多普勒";
        AudioBean audioBean = new AudioBean();
        if (napSettingConfig.getWakeUpMusicId() == -100) {
            return "";
        }
        try {
            if (napSettingConfig.getWakeUpMusicModels().size() > 0) {
                audioBean.setFuncType(napSettingConfig.getWakeUpMusicModels().get(0).getFunc_type());
                // Only indices 0 to 2 are copied into the bean; any further models are ignored.
                for (int i = 0; i < napSettingConfig.getWakeUpMusicModels().size(); i++) {
                    switch (i) {
                        case 0:
                            int id = napSettingConfig.getWakeUpMusicModels().get(0).getFunc_id();
                            audioBean.setId(id);
                            String mPath = napSettingConfig.getWakeUpMusicModels().get(0).getPath();
                            audioBean.setmPath(mPath);
                            break;
                        case 1:
                            audioBean.setId2(napSettingConfig.getWakeUpMusicModels().get(1).getFunc_id());
                            audioBean.setmPath2(napSettingConfig.getWakeUpMusicModels().get(1).getPath());
                            break;
                        case 2:
                            audioBean.setId3(napSettingConfig.getWakeUpMusicModels().get(2).getFunc_id());
                            audioBean.setmPath3(napSettingConfig.getWakeUpMusicModels().get(2).getPath());
                            break;
                    }
                }
            } else {
                // With no models, the stored single music id and type are used instead.
                audioBean.setId(napSettingConfig.getWakeUpMusicId());
                audioBean.setFuncType(napSettingConfig.getWakeUpMusicType());
            }
            name = napSettingConfig.getWakeUpMusicName();
        } catch (Exception e) {
            // Any exception while reading the settings leaves the bundled file as the track; the
            // name keeps its default value if the exception came before it was read.
            audioBean.setId(0);
            audioBean.setmPath("alarm_duopule.mp3");
        }
        // The id 0 and type 12 combination, which resetDefaultMusic also saves, is always played
        // from the bundled file under the default name.
        if (audioBean.getId() == 0 && audioBean.getFuncType() == 12) {
            audioBean.setmPath("alarm_duopule.mp3");
            name = "多普勒";
        }
        // Alarm mode plays on the music stream, otherwise on the ring stream; looping keeps the
        // alarm sounding until it is stopped.
        coPlayer.setAudioStreamType(napSettingConfig.isAlarmMode() ? AudioManager.STREAM_MUSIC : AudioManager.STREAM_RING);
        coPlayer.setLoop(true);
        coPlayer.prepare(audioBean);
        coPlayer.play();
        return name;
    }


    @Override
    public void onDestroy() {
        // The fade is cancelled first so its listener does not call setVolume on a released
        // player.
        super.onDestroy();
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
        }
        if (coPlayer != null) {
            coPlayer.release();
        }
    }

    /**
     * Drops the second and third tracks, replays the bundled file at full volume on all channels,
     * and then saves that default as the wake-up music so later alarms start from it.
     */
    private void resetDefaultMusic(AudioBean audioBean) {
        audioBean.setId(0);
        audioBean.setmPath("alarm_duopule.mp3");
        audioBean.setId2(0);
        audioBean.setmPath2(null);
        audioBean.setId3(0);
        audioBean.setmPath3(null);
        coPlayer.prepare(audioBean);
        coPlayer.setVolume(1, 1, 1);
        coPlayer.play();
        NapSettingConfig napSettingConfig = NapSettingConfig.getLatestInstance();
        napSettingConfig.setWakeUpMID(-1);
        napSettingConfig.setWakeUpMusicId(0);
        napSettingConfig.setWakeUpMusicType(12);
        napSettingConfig.setWakeUpMusicName("多普勒");
        napSettingConfig.setWakeUpMusicTab(106);
        napSettingConfig.commit();
    }

}
