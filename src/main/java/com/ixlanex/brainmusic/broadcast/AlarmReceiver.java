/*
 * Receives alarm, timer and night-mode broadcasts and dispatches each one by its action string.
 * Night-mode actions are reposted as plain strings on OttoBus. Alarm and unlock actions open
 * AlarmShowActivity and start AlarmService with the matching action. Time-out actions pause audio
 * through XinChaoMusicHelper and then notify the service. The alarm id is read from the incoming
 * "id" extra, defaults to 1, and is passed on to both the activity and the service. Intents with
 * no action, or with an action not in the switch, are ignored.
 */
package com.ixlanex.brainmusic.broadcast;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.service.AlarmService;
import com.ixlanex.brainmusic.ui.activity.AlarmShowActivity;

public class AlarmReceiver extends BroadcastReceiver {


    /**
     * Notifications built by showHighNotification are posted to this channel id. On Android 8.0
     * and later, a channel with this id must already be registered or the system drops the
     * notification.
     */
    private static final String CHANNEL_ID = "FenroRen.Alarm";

    /**
     * Wraps the given activity intent in a PendingIntent and posts a high-priority call-category
     * notification that uses it as its full-screen intent. The system may then launch the activity
     * directly, which a receiver cannot reliably do from the background on Android 10 and later.
     */
    private void showHighNotification(Intent intent, Context context) {
        // Request code 0 with FLAG_UPDATE_CURRENT means every intent that matches by component and
        // action reuses one PendingIntent, and the extras are replaced by the latest ones. The
        // complete and delay intents, which carry no action, therefore share a single slot.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_notification_app_logo)
                .setContentTitle(context.getResources().getString(R.string.str_alarm_notification_title))
                .setContentText("唤醒正在响起，点击查看详情")
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setAutoCancel(true)
                .setFullScreenIntent(pendingIntent, true)
                .build();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed notification id 1 means a new alarm notification replaces any earlier one
        // still showing, rather than stacking beside it.
        notificationManager.notify(1, notification);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Without this guard a null action would reach the string switch, which throws a
        // NullPointerException on null.
        if (TextUtils.isEmpty(intent.getAction())) {
            return;
        }
        switch (intent.getAction()) {
            case "ACTION_FENROREN_NIGHT_MODE_START":
                OttoBus.getInstance().post("ACTION_FENROREN_NIGHT_MODE_START");
                break;
            case "ACTION_FENROREN_NIGHT_MODE_END":
                OttoBus.getInstance().post("ACTION_FENROREN_NIGHT_MODE_END");
                break;
            case "ACTION_FENROREN_ALARM_COMPLETE":
                // If the incoming intent has no "id" extra, 1 is forwarded. The activity is told
                // which ring type to show through "showAlarmRingType".
                Intent fenrorenShowIntent = new Intent(context, AlarmShowActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("showAlarmRingType", "ACTION_FENROREN_ALARM_COMPLETE")
                        .putExtra("id", intent.getIntExtra("id", 1));
                // On API 29 (Q) and above, the full-screen notification path is used. Older
                // versions allow startActivity with FLAG_ACTIVITY_NEW_TASK from a receiver.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    showHighNotification(fenrorenShowIntent, context);
                } else {
                    context.startActivity(fenrorenShowIntent);
                }
                // The service receives the same action and id, so the screen and the service act
                // on the same alarm.
                Intent serviceIntent = new Intent(context, AlarmService.class)
                        .setAction("ACTION_FENROREN_ALARM_COMPLETE")
                        .putExtra("id", intent.getIntExtra("id", 1));
                context.startService(serviceIntent);
                break;
            case "ACTION_FENROREN_ALARM_DELAY":
                // Builds the same activity intent and ring type as the complete case. Only the
                // action given to AlarmService differs.
                Intent fenrorenShowDelayIntent = new Intent(context, AlarmShowActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("showAlarmRingType", "ACTION_FENROREN_ALARM_COMPLETE")
                        .putExtra("id", intent.getIntExtra("id", 1));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    showHighNotification(fenrorenShowDelayIntent, context);
                } else {
                    context.startActivity(fenrorenShowDelayIntent);
                }
                Intent serviceDelayIntent = new Intent(context, AlarmService.class)
                        .setAction("ACTION_FENROREN_ALARM_DELAY")
                        .putExtra("id", intent.getIntExtra("id", 1));
                context.startService(serviceDelayIntent);
                break;
            case "ACTION_CLOSE_ALARM_SHOW":
                // Only the service is started here. The ring type extra is set to the
                // timer-complete value and no id is passed.
                Intent fenrorenTimerIntent = new Intent(context, AlarmService.class)
                        .setAction("ACTION_CLOSE_ALARM_SHOW")
                        .putExtra("showAlarmRingType", "ACTION_FENROREN_TIMER_COMPLETE");
                context.startService(fenrorenTimerIntent);
                break;
            case "ACTION_ALARM_UNLOCK":
                // The service is told about the unlock before the activity screen is shown.
                context.startService(new Intent(context, AlarmService.class)
                        .setAction("ACTION_ALARM_UNLOCK"));

                Intent unlockIntent = new Intent(context, AlarmShowActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .setAction("ACTION_ALARM_UNLOCK")
                        .putExtra("showAlarmRingType", "ACTION_FENROREN_ALARM_COMPLETE")
                        .putExtra("id", intent.getIntExtra("id", 1));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    showHighNotification(unlockIntent, context);
                } else {
                    context.startActivity(unlockIntent);
                }
                break;
            case "ACTION_TIMER_UNLOCK":
                context.startService(new Intent(context, AlarmService.class)
                        .setAction("ACTION_TIMER_UNLOCK"));

                // The timer screen intent carries only its action, with no id or ring type.
                // Because its action differs, it gets its own PendingIntent, separate from the
                // alarm intents.
                Intent timerIntent = new Intent(context, AlarmShowActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .setAction("ACTION_TIMER_UNLOCK");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    showHighNotification(timerIntent, context);
                } else {
                    context.startActivity(timerIntent);
                }
                break;
            case "ACTION_FENROREN_ALARM_TIME_OUT":
                // Playback is paused before the service is notified, so audio stops even if the
                // service handles the action later.
                XinChaoMusicHelper.pauseAudio();
                context.startService(new Intent(context, AlarmService.class)
                        .setAction("ACTION_FENROREN_ALARM_TIME_OUT"));
                break;
            case "ACTION_FENROREN_ALARM_TIMER_TIME_OUT":
                XinChaoMusicHelper.pauseAudio();
                // If the sender gave no "AlarmTimerTimeOutTime", the current wall-clock time in
                // milliseconds is forwarded instead.
                context.startService(new Intent(context, AlarmService.class)
                        .setAction("ACTION_FENROREN_ALARM_TIMER_TIME_OUT")
                        .putExtra("AlarmTimerTimeOutTime", intent.getLongExtra("AlarmTimerTimeOutTime", System.currentTimeMillis())));
                break;
        }
    }
}
