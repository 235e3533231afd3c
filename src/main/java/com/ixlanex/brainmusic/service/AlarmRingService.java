/*
 * Raises the sleep-monitor alarm. The alarm action pauses other music and opens the alarm screen.
 * It then posts a full-screen high-priority notification while moving the service to the
 * foreground, and starts AlarmMusicService with its play action. The stop action forwards a stop
 * to AlarmMusicService only if that service is running, then removes the notification and leaves
 * the foreground before stopping. mNotificationManager is filled only by showHighNotification, so
 * cancelNotification does nothing if the alarm action never ran.
 */
package com.ixlanex.brainmusic.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.fenroren.sleepmonitor.util.ServiceUtils;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.ui.activity.AlarmShowActivity;

/**
 * 睡眠监听闹钟响铃服务
 */
public class AlarmRingService extends Service {


    /**
     * The same id is used for the NotificationChannel and the builder, so the notification lands
     * on this silent high-importance channel.
     */
    private static final String CHANNEL_ID = "FenroRen.SleepAlarm";
    private static final String CHANNEL_NAME = "FenroRen.SleepAlarmRingService";
    /**
     * The same id is used for startForeground and cancel, so the stop path removes exactly the
     * alarm notification.
     */
    private static final int NOTIFICATION_ID = 10;
    private NotificationManager mNotificationManager;

    private Notification notification;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if(intent==null || TextUtils.isEmpty(intent.getAction())){
            return super.onStartCommand(intent, flags, startId);
        }
        switch (intent.getAction()){
            case "com.fenroren.monitor.action.alarmservice":
                XinChaoMusicHelper.pauseAudio();//暂停音乐
                Intent toShowIntent = new Intent(this, AlarmShowActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).
                        putExtra("showAlarmRingType", "ACTION_FENROREN_ALARM_COMPLETE");
                // On Android 10 and above the activity is started directly only while the app
                // count is above zero; otherwise the notification's full-screen intent is what
                // opens the screen.
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q) {
                    if (BaseApplicationLike.getInstance().getAppCount() > 0) {
                        startActivity(toShowIntent);
                    }
                }else
                    startActivity(toShowIntent);
                // Moves this service to the foreground with the alarm notification before the ring
                // music starts.
                showHighNotification(toShowIntent,this);
                startService(new Intent(this, AlarmMusicService.class).setAction("com.fenroren.monitor.action.play"));//播放闹钟
                break;
            case "com.fenroren.action.alarmservice.stop"://停止播放
                // startService would create AlarmMusicService just to stop it, so the stop is sent
                // only when that service is already running.
                if(ServiceUtils.isServiceRunning(AlarmMusicService.class.getName(), BaseApplicationLike.getInstance().getApplication())){
                    startService(new Intent(this, AlarmMusicService.class).setAction("com.fenroren.action.alarmservice.stop"));
                }
                cancelNotification();
                // Passing true also removes the foreground notification.
                stopForeground(true);
                stopSelf();
                break;
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void showHighNotification(Intent intent, Context context) {

        NotificationChannel notificationChannel = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel itself has no sound or vibration; audio and vibration come from
            // AlarmMusicService.
            notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableVibration(false);
            notificationChannel.setSound(null, null);
        }
        // FLAG_UPDATE_CURRENT with request code 0 replaces the extras of an earlier pending intent
        // for the same activity, so the latest showAlarmRingType is delivered.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);


        // PRIORITY_MAX stands in for channel importance on devices below Android 8. The
        // full-screen intent reuses the pending intent used for taps.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_notification_app_logo)
                .setContentTitle(context.getResources().getString(R.string.str_alarm_notification_title))
                .setContentText("唤醒正在响起，点击查看详情")
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setContentIntent(pendingIntent)
                .setFullScreenIntent(pendingIntent, true);

        notification = mBuilder.build();
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotificationManager.createNotificationChannel(notificationChannel);
        }
        startForeground(NOTIFICATION_ID, notification);
    }

    private void cancelNotification() {
        if (mNotificationManager != null) {
            mNotificationManager.cancel(NOTIFICATION_ID);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
