/*
 * Previews a ring and vibration setting outside any alarm. start and stop send action intents to
 * this service through the application context. onStartCommand pauses other music and plays the
 * parsed ring, or only vibrates. stopPreview stops the player and the service and resumes any
 * music it paused.
 */
package com.fenroren.purealarmclock.alarm.service;

import android.content.Context;
import android.content.Intent;

import com.fenroren.commonlib.bean.ClockPreviewDataModel;
import com.fenroren.commonlib.muduleservice.MusicInfoModel;
import com.fenroren.purealarmclock.util.RingInfoUtil;
import com.ixlanex.alarmlib.AlarmPlayer;

/**
 * 铃声、震动 预览 Service
 */
public class ClockPreviewAlarmService extends BaseClockAlarmService {

    /**
     * Set by each start command; read by stopPreview to decide whether to resume music.
     */
    private boolean isStartBeforeGlobalPlaying;


    public static void start(Context context, ClockPreviewDataModel data) {
        if (context == null || data == null) {
            return;
        }
        Context applicationContext = context.getApplicationContext();

        Intent startIntent = new Intent(applicationContext, ClockPreviewAlarmService.class)
                .putExtra("clock_preview_data", data)
                .setAction("action_start_clock_preview");

        applicationContext.startService(startIntent);
    }

    /**
     * Delivered as a start command carrying the stop action, so it is handled in onStartCommand
     * like the start request.
     */
    public static void stop(Context context) {
        if (context == null) {
            return;
        }
        Context applicationContext = context.getApplicationContext();

        Intent stopIntent = new Intent(applicationContext, ClockPreviewAlarmService.class)
                .setAction("action_stop_clock_preview");

        applicationContext.startService(stopIntent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getAction();
            if ("action_start_clock_preview".equals(action)) {
                ClockPreviewDataModel previewClockOrRemind = (ClockPreviewDataModel) intent.getSerializableExtra("clock_preview_data");
                if (previewClockOrRemind != null) {
                    if (isStartBeforeGlobalPlaying = isMusicPlaying()) {
                        pauseMusic();
                    }

                    MusicInfoModel musicInfo = RingInfoUtil.parseRingMusic(previewClockOrRemind.getType(), previewClockOrRemind.getRingInfo());
                    // A func_id1 of -100 means no music is played; only vibration runs, and only
                    // if it is enabled.
                    if (musicInfo.getFunc_id1() == -100) {
                        if (previewClockOrRemind.isVibrate()) {
                            mAlarmPlayer.startVibrate();
                        }
                    } else {
                        // Unlike the remind services, the preview passes the record's ring volume
                        // and no-pain wake time to the player.
                        mAlarmPlayer.playMusic(musicInfo, previewClockOrRemind.isAlwaysPlayOutsideSound(), previewClockOrRemind.getRingVolume(), previewClockOrRemind.getNoPainWakeTime(), previewClockOrRemind.isVibrate());
                    }

                }
            } else if ("action_stop_clock_preview".equals(action)) {
                stopPreview();
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also runs on destroy, so playback is stopped when the system destroys the service.
        stopPreview();
    }

    private void stopPreview() {
        mAlarmPlayer.stopAll();
        stopSelf();
        if (isStartBeforeGlobalPlaying) {
            resumeMusic();
        }
    }

    /**
     * 铃声权限错误回调
     */
    @Override
    public void onPlayMusicAuthError(final AlarmPlayer.OnPlayMusicAuthErrorResultEmitter emitter) {

    }
}
