/*
 * Process-wide entry point that controls MonitorService through command intents and collects its
 * report; init must run before getInstance returns anything but null. start clears stored data and
 * saves user settings on an io thread, then sends START. stopSleep and onlyReport save further
 * user info, register a receiver for the ACTION_MONITOR broadcast the service sends when it
 * finishes, then send STOP or GENREPORT. The receiver builds the report through ReportTransform,
 * and a 22-second timer reports failure and clears data if no broadcast arrives first.
 */
package com.fenroren.sleepmonitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.fenroren.sleepmonitor.bean.ReportInfo;
import com.fenroren.sleepmonitor.bean.SleepUserInfo;
import com.fenroren.sleepmonitor.data.MonitorRepository;
import com.fenroren.sleepmonitor.monitor.MonitorConfig;
import com.fenroren.sleepmonitor.monitor.MonitorErrorLog;
import com.fenroren.sleepmonitor.monitor.ReportTransform;
import com.fenroren.sleepmonitor.util.ServiceUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SleepMonitor {

	/**
	 * Seconds that stopAndReport waits for the service's finish broadcast.
	 */
	public static final int REPORT_TIME_OUT = 22;

	public static final String ACTION_MONITOR = "com.fenroren.monitor.action";

	private static SleepMonitor instance;

	private final MonitorRepository repository;
	private final Context appContext;
	private SimpleUserInfoHelper userInfoHelper;
	private ReportTransform reporttransform;
	/**
	 * False from registering the report receiver until it is unregistered, either by the broadcast
	 * or by the timeout, which checks this flag.
	 */
	private volatile boolean mReportReceived;
	/**
	 * Counts stopAndReport calls so that only the timer of the latest call can time out.
	 */
	private int mReportRequest;

	private SleepMonitor(Context appContext) {
		repository = new MonitorRepository(new MonitorConfig(appContext), appContext);
		this.appContext = appContext;
	}

	public static void init(Context applicationContext) {
		instance = new SleepMonitor(applicationContext);
	}

	public static SleepMonitor getInstance() {
		return instance;
	}

	public interface OnLastTimeStatus {
		/**
		 * @param status 未结束睡眠   uploadLastSleepData
		 * @param alive  1手机炸了 2手机还在
		 */
		void status(boolean status, boolean alive);
	}

	public boolean isRuning() {
		// Most public methods are gated on this check, so each command is sent only when the
		// service is in the right state.
		return ServiceUtils.isServiceRunning(MonitorService.class.getName(), appContext);
	}

	/**
	 * 关闭传感器
	 */
	public void turnOffPhone() {
		if (isRuning()) {
			// true makes the service continue monitoring; it acts only in roll mode while the
			// screen is on.
			postSensor2Service(true);
		}
	}

	/**
	 * 打开传感器
	 */
	public void turnOnPhone() {
		if (isRuning()) {
			postSensor2Service(false);
		}
	}

	/**
	 * 更新闹钟时间
	 */
	public void updateAlarmClock(long alarmTimeStamp) {
		if (isRuning()) {
			postOderToService(MonitorService.ALARM, IUserInfoHelper.MODE_NORMAL, alarmTimeStamp);
		}
	}

	public void start(final SimpleUserInfoHelper userInfoHelper) {
		// A second start while the service runs is ignored rather than restarting the session.
		if (isRuning()) {
			return;
		}
		final IUserInfoHelper paramsHelper = userInfoHelper;
		Observable.create(new Observable.OnSubscribe<Void>() {
			@Override public void call(Subscriber<? super Void> subscriber) {
				// Runs on an io thread and clears the previous session's stored data before this
				// session's user info is saved.
				repository.cleanData();
				SleepUserInfo info = new SleepUserInfo();
				info.setUserId(paramsHelper.getUserId());
				info.setBreatheTrain(paramsHelper.breatheTrain());
				info.setSleepPrepare(paramsHelper.sleepPrepare());
				repository.updateUserInfo(info);
				repository.savePrepareData(paramsHelper.sleepPrepareData());
				subscriber.onNext(null);
			}
		})
		.subscribeOn(Schedulers.io())
		.observeOn(AndroidSchedulers.mainThread())
		.subscribe(new Action1<Void>() {
			@Override public void call(Void aVoid) {
				// Sent on the main thread only after the save step has emitted, so the service
				// starts with the new user info stored.
				postOderToService(MonitorService.START, paramsHelper.monitorMode(), paramsHelper.getAlarmClock());
			}
		});
	}

	public void stopSleep(SimpleUserInfoHelper userInfoHelper, ReportTransform reportTransform) {
		if (!isRuning()) {
			// The service is not running, so code 2 is reported at once and no receiver is
			// registered.
			if (null != reportTransform) {
				reportTransform.fail(2, "报告生成异常");
				MonitorErrorLog.recordError(3);
			}
			return;
		}
		stopAndReport(MonitorService.STOP, userInfoHelper, reportTransform);
	}

	public void existBreakOffSleep(final long userId, final OnLastTimeStatus onLastTimeStatus) {
		Observable.create(new Observable.OnSubscribe<Integer>() {
			@Override public void call(Subscriber<? super Integer> subscriber) {
				// Emits 0 for none, 1 for an unfinished session started over 20 hours ago, and 2
				// for one started more recently; example: a start 21 hours ago exceeds 72,000,000
				// ms, giving 1, then status true and alive false.
				if (isRuning()) {
					subscriber.onNext(0);
				} else if (repository.getUserInfo().getUserId() != userId) {
					subscriber.onNext(0);
				} else {
					long startTime = repository.getSleepStartTime();
					// A start time of 0 means no session start has been stored.
					if (startTime == 0) {
						subscriber.onNext(0);
					} else if (System.currentTimeMillis() - startTime > 20 * 60 * 60 * 1000) {
						subscriber.onNext(1);
					} else {
						subscriber.onNext(2);
					}
				}
			}
		})
		.subscribeOn(Schedulers.io())
		.observeOn(AndroidSchedulers.mainThread())
		.subscribe(new Action1<Integer>() {
			@Override public void call(Integer integer) {
				boolean status = false, alive = false;
				switch (integer) {
					case 1:
						status = true;
						break;
					case 2:
						status = true;
						alive = true;
						break;
				}
				onLastTimeStatus.status(status, alive);
				// Error 2 is recorded whenever an unfinished session was found, whichever way
				// alive points.
				if (status) {
					MonitorErrorLog.recordError(2);
				}
			}
		});
	}

	public void recoverSleep(SimpleUserInfoHelper userInfoHelper) {
		if (!isRuning()) {
			// Only sent when the service is not running, so an active session is never recovered
			// over.
			postOderToService(MonitorService.RECOVER, userInfoHelper.monitorMode(), userInfoHelper.getAlarmClock());
		}
	}

	public void onlyReport(SimpleUserInfoHelper userInfoHelper, ReportTransform reportTransform) {
		// Unlike stopSleep, a report alone is produced only when no session is running.
		if (isRuning()) {
			return;
		}
		stopAndReport(MonitorService.GENREPORT, userInfoHelper, reportTransform);
	}

	public void isPlay() {
		if (!isRuning()) {
			return;
		}
		postOderToService(MonitorService.ISPLAY);
	}

	private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		@Override public void onReceive(Context context, Intent intent) {
			// Unregisters first, so the receiver acts once per request and the timeout sees the
			// report as received.
			unRegisterMonitorReceiver();
			postStopAction(reporttransform, userInfoHelper);
		}
	};

	private void postStopAction(final ReportTransform transform, final SimpleUserInfoHelper infoHelper) {
		// Without a transform the broadcast is consumed but no report is built.
		if (null == transform) {
			return;
		}
		Observable.create(new Observable.OnSubscribe<Object>() {
			@Override public void call(Subscriber<? super Object> subscriber) {
				// Reads the report on a computation thread and converts it there, then passes the
				// result to report on the main thread.
				ReportInfo reportInfo = repository.getSyncReportInfo();
				reportInfo.setMusicPlayData(infoHelper.musicPlayData());
				subscriber.onNext(transform.transform(reportInfo));
			}
		})
		.subscribeOn(Schedulers.computation())
		.observeOn(AndroidSchedulers.mainThread())
		.subscribe(new Action1<Object>() {
			@Override public void call(Object o) {
				transform.report(o);
			}
		});
	}

	private void stopAndReport(final int order, final SimpleUserInfoHelper userInfoHelper, final ReportTransform reporttransform) {
		// Registered before the command is sent, so the finish broadcast cannot arrive unheard;
		// registering also resets mReportReceived.
		registerMonitorReceiver();
		Observable.create(new Observable.OnSubscribe<Boolean>() {
			@Override public void call(Subscriber<? super Boolean> subscriber) {
				SleepUserInfo info = repository.getUserInfo();
				info.setAge(userInfoHelper.getAge());
				info.setSex(userInfoHelper.getSex());
				info.setAlarmTime(userInfoHelper.alarmTime());
				info.setMusicPlayTime(userInfoHelper.musicPlayTime());
				info.setOther(userInfoHelper.isOther());
				info.setRegularData(userInfoHelper.regularData());
				info.setReportConfig(userInfoHelper.reportConfigOL());
				info.setSleepGoodCount(userInfoHelper.sleepGoodCount());
				info.setReportConfigVer(userInfoHelper.reportConfigVer());
				repository.updateUserInfo(info);
				subscriber.onNext(true);
			}
		})
		.subscribeOn(Schedulers.computation())
		.observeOn(AndroidSchedulers.mainThread())
		.subscribe(new Action1<Boolean>() {
			@Override public void call(Boolean aBoolean) {
				// Stored just before the command goes out, so the receiver's postStopAction uses
				// this request's transform and helper.
				SleepMonitor.this.reporttransform = reporttransform;
				SleepMonitor.this.userInfoHelper = userInfoHelper;
				postOderToService(order);
			}
		});

		// Example: two calls within 22 seconds leave the count at 2, so the first call's timer
		// sees 1 against 2 and does nothing.
		final int request = ++mReportRequest;
		Observable.timer(REPORT_TIME_OUT, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).map(new Func1<Long, Boolean>() {
			@Override public Boolean call(Long aLong) {
				// Timeout case: the receiver is dropped, stored data is cleared, and false leads
				// to failure code 1.
				if (request == mReportRequest && !mReportReceived) {
					unRegisterMonitorReceiver();
					repository.cleanData();
					return false;
				}
				return true;
			}
		}).subscribe(new Action1<Boolean>() {
			@Override public void call(Boolean bSuccess) {
				if (!bSuccess) {
					//超时未收到报告，监测数据已清掉
					MonitorErrorLog.recordError(1);
					// Reads the field, which stays null if the save step has not completed and no
					// earlier call set it.
					if (null != SleepMonitor.this.reporttransform) {
						SleepMonitor.this.reporttransform.fail(1, "报告生成异常");
					}
				}
			}
		});
	}

	private void registerMonitorReceiver() {
		mReportReceived = false;
		IntentFilter filter = new IntentFilter();
		filter.addAction(ACTION_MONITOR);
		appContext.registerReceiver(broadcastReceiver, filter);
	}

	private void unRegisterMonitorReceiver() {
		// Marked received before unregistering, so a pending timer will not report failure.
		mReportReceived = true;
		appContext.unregisterReceiver(broadcastReceiver);
	}

	private void postSensor2Service(boolean turnOff) {
		Intent intent = new Intent();
		intent.setClass(appContext, MonitorService.class);
		intent.putExtra(MonitorService.EXTRA_CMD, MonitorService.SENSOR);
		intent.putExtra(MonitorService.EXTRA_SENSOR, turnOff);
		appContext.startService(intent);
	}

	private void postOderToService(int order, int monitorMode, long alarmClock) {
		Intent intent = new Intent();
		intent.setClass(appContext, MonitorService.class);
		intent.putExtra(MonitorService.EXTRA_CMD, order);
		intent.putExtra(MonitorService.EXTRA_MODE, monitorMode);
		// A non-positive alarm is left out, and the service then reads the default 0.
		if (alarmClock > 0) {
			intent.putExtra(MonitorService.EXTRA_ALARM, alarmClock);
		}
		appContext.startService(intent);
	}

	private void postOderToService(int order) {
		// Commands without mode or alarm send normal mode and omit the alarm extra.
		postOderToService(order, IUserInfoHelper.MODE_NORMAL, 0);
	}
}
