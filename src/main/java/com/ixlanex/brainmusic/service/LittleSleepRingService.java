/*
 * Rings the end of a nap: the ring action opens the alarm screen and posts a high-priority
 * notification whose full-screen intent targets the same screen, while the stop action removes
 * that notification and stops the service. The static startRing and stopRing helpers build these
 * intents. The stop path can only clear the notification through the manager kept by a ring in the
 * same service instance.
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

public class LittleSleepRingService extends Service {
	private NotificationManager mNotificationManager;
	private static final int NOTIFICATION_ID = 10;
	private static final String CHANNEL_ID = "FenroRen.LittleSleep";//设置通知通道ID，用于Android8.0及以上。
	private static final String CHANNEL_NAME = "FenroRen.LittleSleepRingService";//设置通知通道名称，用于Android8.0及以上。
	private Notification notification;

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public int onStartCommand (Intent intent, int flags, int startId) {
		if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
			switch (intent.getAction()) {
				case "com.fenroren.action.little.sleep.ring":
					// Each ring builds one intent that serves both as the direct launch and as the
					// notification's full-screen target, tagging the screen type and forwarding
					// musicName, which is null when the one-argument startRing was used.
					Intent intentMsg = new Intent(LittleSleepRingService.this, AlarmShowActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("showAlarmRingType", "ACTION_FENROREN_TIMER_COMPLETE").putExtra("musicName", intent.getStringExtra("musicName"));
					// From Android 10 the activity is launched directly only when getAppCount() is
					// above zero; otherwise the full-screen notification intent is left to bring
					// up the screen.
					if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
						if (BaseApplicationLike.getInstance().getAppCount() > 0) {
							startActivity(intentMsg);
						}
						showHighNotification(intentMsg,LittleSleepRingService.this);
					}else{
						startActivity(intentMsg);
						showHighNotification(intentMsg,LittleSleepRingService.this);
					}
					break;
				case "com.fenroren.action.little.sleep.stop":
					cancelNotification();
					stopSelf();
					break;
			}
		}
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * 开始闹钟
	 *
	 */
	public static void startRing(Context context) {
		startRing(context, null);
	}

	/**
	 * 开始闹钟, with the name of the ringing music passed on to the ring screen as "musicName"
	 */
	public static void startRing(Context context, String musicName) {
		// Playback is paused before the ring intent is sent.
		XinChaoMusicHelper.pauseAudio();
		context.startService(new Intent(context, LittleSleepRingService.class).setAction("com.fenroren.action.little.sleep.ring").putExtra("musicName", musicName));
	}

	/**
	 * 关闭闹钟
	 *
	 */
	public static void stopRing(Context context) {
		// The stop intent is sent only if the service is already running, since startService would
		// otherwise create the service just to stop it.
		if (ServiceUtils.isServiceRunning(LittleSleepRingService.class.getName(), BaseApplicationLike.getInstance().getApplication())) {
			context.startService(new Intent(context, LittleSleepRingService.class).setAction("com.fenroren.action.little.sleep.stop"));
		}
	}

	/**
	 * 显示悬浮通知
	 */
	private void showHighNotification(Intent intent, Context context) {

		NotificationChannel channel = null;
		// The channel exists only on Android 8.0 and above; it has no sound or vibration, and its
		// importance is high so the notification can appear as a heads-up.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
			channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
			channel.enableVibration(false);
			channel.setSound(null,null);
		}

		// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
		// extras, so each ring carries the latest musicName.
		PendingIntent fullScreenPendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		notification = new NotificationCompat.Builder(context, CHANNEL_ID)
						.setSmallIcon(R.mipmap.ic_notification_app_logo)
						.setContentTitle(context.getResources().getString(R.string.str_alarm_notification_title))
						.setContentText("小憩时间结束，点击查看详情")
						.setPriority(NotificationCompat.PRIORITY_MAX)
						.setCategory(Notification.CATEGORY_CALL)
						.setFullScreenIntent(fullScreenPendingIntent, true)
						.build();

		mNotificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			mNotificationManager.createNotificationChannel(channel);
		}
		// A fixed id makes repeated rings replace one notification instead of stacking, and it is
		// the id cancelNotification removes.
		mNotificationManager.notify(NOTIFICATION_ID, notification);
	}

	private void cancelNotification(){
		if(mNotificationManager != null){
			mNotificationManager.cancel(NOTIFICATION_ID);
		}
	}

}
