/*
 * Schedules night mode alarms for a bound client. The AIDL binder receives a start and an end time
 * and stores them; when any value changed, it cancels the old alarms and sets two exact wake-up
 * alarms that broadcast the start and end actions to AlarmReceiver. cancelNightMode resets the
 * times to the unset value -1 and cancels both alarms. The binder and the scheduling methods share
 * the four time fields and the stored AlarmManager and PendingIntent pairs.
 */
package com.ixlanex.brainmusic.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;

import com.priteza.fenroren.library.service.AidlNightMode;
import com.ixlanex.brainmusic.broadcast.AlarmReceiver;
import com.ixlanex.brainmusic.utils.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class NightModeService extends Service {
	private AlarmManager alarmManagerStart;
	private AlarmManager alarmManagerEnd;
	private PendingIntent pendingIntentStart;
	private PendingIntent pendingIntentEnd;

	/**
	 *  Binder
	 */

	AidlNightMode.Stub mBinder = new AidlNightMode.Stub() {
		@Override
		public void startNightMode(int start_hour, int start_minute, int end_hour, int end_minute) throws RemoteException {
			// Sending the same four values again leaves the existing alarms as they are.
			boolean isDiff = false;
			if(startHour != start_hour){
				isDiff = true;
				startHour = start_hour;
			}
			if(startMinute != start_minute){
				isDiff = true;
				startMinute = start_minute;
			}
			if(endHour != end_hour){
				isDiff = true;
				endHour = end_hour;
			}
			if(endMinute != end_minute){
				isDiff = true;
				endMinute = end_minute;
			}
			if(isDiff){
				checkNightMode();
			}
		}

		@Override
		public void cancelNightMode() throws RemoteException {
			startHour  = -1;
			startMinute  = -1;
			endHour  = -1;
			endMinute  = -1;
			cancelNightModeAlarm();
		}
	};
	/**
	 * -1 marks a time as not set, so the first call with real times counts as a change.
	 */
	int startHour = -1;
	int startMinute = -1;
	int endHour = -1;
	int endMinute = -1;

	@Override
	public IBinder onBind(Intent intent) {
		return mBinder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public int onStartCommand (Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, flags, startId);
	}

	private void checkNightMode(){
			// Cancelling first removes the alarms built from the previous times before both are
			// rebuilt.
			cancelNightModeAlarm();
			startNightModeAlarm();
			endNightModeAlarm();
	}

	/**
	 * 取消夜间模式
	 */
	private void cancelNightModeAlarm(){
		// Each cancel has its own catch, so a failure on the start pair, such as the fields still
		// being null before any alarm was set, does not skip the end pair.
		try {
			alarmManagerStart.cancel(pendingIntentStart);
		}catch (Exception e){}
		try {
			alarmManagerEnd.cancel(pendingIntentEnd);
		}catch (Exception e){}
	}

	/**
	 * 开启夜间模式闹钟
	 */
	private void startNightModeAlarm(){
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY,startHour);
		c.set(Calendar.MINUTE,startMinute);
		c.set(Calendar.SECOND,0);
		c.set(Calendar.MILLISECOND,0);
		// A time already past today moves to tomorrow: at 23:30 a start of 22:00 becomes 22:00
		// tomorrow, while a start of 23:45 stays today.
		if(System.currentTimeMillis() > c.getTimeInMillis()){
			c.add(Calendar.DAY_OF_YEAR,1);
		}
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		LogUtils.v(getClass(),"开始夜间模式时间在"+simpleDateFormat.format(c.getTime()));
		Intent startIntent = new Intent(this, AlarmReceiver.class);
		startIntent.setAction("ACTION_FENROREN_NIGHT_MODE_START");
		// The end alarm also uses request code 0; the two PendingIntents stay distinct because
		// their actions differ.
		pendingIntentStart = PendingIntent.getBroadcast(this, 0, startIntent, 0);
		alarmManagerStart = (AlarmManager) getSystemService(ALARM_SERVICE);
		// From Android 6.0 the alarm can fire in Doze; from 4.4 setExact keeps exact timing, which
		// plain set no longer guarantees there.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			alarmManagerStart.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), pendingIntentStart);
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			alarmManagerStart.setExact(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), pendingIntentStart);
		} else {
			alarmManagerStart.set(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), pendingIntentStart);
		}
	}

	/**
	 * 结束夜间模式闹钟
	 */
	private void endNightModeAlarm(){
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY,endHour);
		c.set(Calendar.MINUTE,endMinute);
		c.set(Calendar.SECOND,0);
		c.set(Calendar.MILLISECOND,0);
		// The end time rolls over independently of the start time: at 23:30 with 22:00 to 07:00,
		// the end is 07:00 tomorrow and the start is 22:00 tomorrow.
		if(System.currentTimeMillis() > c.getTimeInMillis()){
			c.add(Calendar.DAY_OF_YEAR,1);
		}
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		LogUtils.v(getClass(),"结束夜间模式时间在"+simpleDateFormat.format(c.getTime()));
		Intent startIntent = new Intent(this, AlarmReceiver.class);
		startIntent.setAction("ACTION_FENROREN_NIGHT_MODE_END");
		pendingIntentEnd = PendingIntent.getBroadcast(this, 0, startIntent, 0);
		alarmManagerEnd = (AlarmManager) getSystemService(ALARM_SERVICE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			alarmManagerEnd.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), pendingIntentEnd);
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			alarmManagerEnd.setExact(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), pendingIntentEnd);
		} else {
			alarmManagerEnd.set(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), pendingIntentEnd);
		}
	}

}
