/*
 * On each start command, this service posts a notification whose tap opens MainActivity with the
 * showAlarmRingType extra, then plays a fixed alarm track through the inherited mAlarmPlayer.
 */
package com.ixlanex.brainmusic.alarm;

import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.fenroren.commonlib.muduleservice.MusicInfoModel;
import com.ixlanex.alarmlib.AlarmPlayer;
import com.ixlanex.alarmlib.BaseAlarmService;
import com.ixlanex.brainmusic.ui.activity.MainActivity;

public class PureAlarmService extends BaseAlarmService {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        showHighNotification(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("showAlarmRingType", "ACTION_FENROREN_ALARM_COMPLETE"),
                this, "提醒", "唤醒正在响起，点击查看详情", 10, 2);
        // The track is built from the fixed file name alarm_duopule.mp3, not from server data; the
        // numeric arguments are passed through unchanged.
        MusicInfoModel tempAlarmInfoModel = new MusicInfoModel(-1, 0, 12, "多普勒", 0, 12, 1f, "alarm_duopule.mp3", true);
        mAlarmPlayer.playMusic(tempAlarmInfoModel, true);
        // If the process is killed, the system does not recreate the service, so the alarm will
        // not restart on its own.
        return START_NOT_STICKY;
    }

    @Override
    public void onPlayMusicAuthError(AlarmPlayer.OnPlayMusicAuthErrorResultEmitter emitter) {

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound, so no binder is returned.
        return null;
    }
}
