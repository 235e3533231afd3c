/*
 * Runs as a started service that raises and clears a sleep alert. A "show" action saves the alert
 * type, opens the dialog activity, posts a high-priority full-screen notification, and starts the
 * alarm music through AlarmMusicService. A "stop" action stops that music service if it is
 * running, removes the notification, and stops this service. onBind returns null, so the service
 * can only be started, not bound.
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
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.sleep.AlarmHelper;
import com.ixlanex.brainmusic.ui.activity.SleepAlertDialogActivity;

import java.text.SimpleDateFormat;

public class SleepAlertRingService extends Service {

    private static final String CHANNEL_ID = "FenroRen.SleepPrepare";
    private static final String CHANNEL_NAME = "FenroRen.SleepPrepareRingService";
    /**
     * Used both for posting and for cancelling, so a stop removes the notification that show
     * posted.
     */
    private static final int NOTIFICATION_ID = 10;
    private NotificationManager mNotificationManager;
    private Notification notification;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Formats the current time for the type-0 message, for example "22:30".
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
            switch (intent.getAction()) {
                case "com.fenroren.sleep.prepare.action.show":
                    int type = intent.getIntExtra("type", 0);
                    // The type is saved to preferences as well as sent as an extra, so it can be
                    // read back without this intent.
                    BaseApplicationLike.getInstance().sp.edit().putInt("SLEEP_ALERT_DIALOG_ACTIVITY_TYPE", type).apply();
                    Intent intentActivity = new Intent(this, SleepAlertDialogActivity.class);
                    intentActivity.putExtra("type", type);
                    // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a Service
                    // context.
                    intentActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("showAlarmRingType", "ACTION_FENROREN_ALARM_COMPLETE");
                    // From Android 10 on, activities are started directly only when getAppCount()
                    // is above zero. Otherwise the full-screen notification is the way to reach
                    // the dialog.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        if (BaseApplicationLike.getInstance().getAppCount() > 0) {
                            startActivity(intentActivity);
                        }
                        showHighNotification(intentActivity, this, type);
                    } else {
                        startActivity(intentActivity);
                        showHighNotification(intentActivity, this, type);
                    }
                    // The alarm sound is started for both branches, after the activity and
                    // notification are set up.
                    startService(new Intent(this, AlarmMusicService.class).setAction("com.fenroren.sleep.prepare.action.play"));
                    break;
                case "com.fenroren.sleep.prepare.action.stop":
                    // The stop action is sent only if AlarmMusicService is running, so stopping
                    // does not start that service.
                    if (ServiceUtils.isServiceRunning(AlarmMusicService.class.getName(), BaseApplicationLike.getInstance().getApplication())) {
                        startService(new Intent(this, AlarmMusicService.class).setAction("com.fenroren.action.alarmservice.stop"));
                    }
                    cancelNotification();
                    stopSelf();
                    break;
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }


    private void showHighNotification(Intent intent, Context context, int type) {
        NotificationChannel mChannel = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A high-importance channel lets the full-screen intent be shown. Vibration follows
            // the alarm setting, and the channel itself plays no sound.
            mChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            mChannel.enableVibration(AlarmHelper.isAlarmVibration());
            mChannel.setSound(null, null);
        }
        // FLAG_UPDATE_CURRENT replaces the extras of an existing intent with request code 0, so
        // the newest type is delivered.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Type 0 gives a tip that includes the current time. Any other type gives the prepare-tip
        // text.
        String contentString = type == 0 ?
                getResources().getString(R.string.str_click_start_sleep_tips, simpleDateFormat.format(System.currentTimeMillis())) + getResources().getString(R.string.str_click_start_sleep) :
                getResources().getString(R.string.str_click_start_sleep_prepare_tips) + getResources().getString(R.string.str_click_start_sleep_prepare);
        notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_notification_app_logo)
                .setContentTitle(context.getResources().getString(R.string.str_alarm_notification_title))
                .setContentText(contentString)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setFullScreenIntent(pendingIntent, true)
                .build();

        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel has to exist before notify on Android 8 and later. Creating it again
            // with the same id does not add a second channel.
            mNotificationManager.createNotificationChannel(mChannel);
        }
        mNotificationManager.notify(NOTIFICATION_ID, notification);
    }

    private void cancelNotification() {
        // The manager is null if show never ran in this instance, and then there is nothing to
        // cancel.
        if (mNotificationManager != null)
            mNotificationManager.cancel(NOTIFICATION_ID);
    }
}
