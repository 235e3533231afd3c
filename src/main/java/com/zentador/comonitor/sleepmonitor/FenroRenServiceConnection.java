/*
 * Gives the app one process-wide handle for driving the bound MonitorService. Controller methods
 * bind when needed. Once LocalServiceConnection reports the connection, they queue begin or
 * restore tasks on the control center's executor, or send a stop through the voice analyser. The
 * connected flag and the binder are set on connect and cleared when a stop completes. The
 * service's state changes fan out to the registered listeners.
 */
package com.zentador.comonitor.sleepmonitor;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.IBinder;

import com.zentador.android.data.MonitorRepository;
import com.zentador.android.service.BeginCallback;
import com.zentador.android.service.RestoreCallback;
import com.zentador.android.service.StopCallback;
import com.zentador.android.task.BeginTask;
import com.zentador.android.task.Clock;
import com.zentador.android.task.RestoreTask;
import com.zentador.android.task.VoiceStopCallback;
import com.zentador.android.user.UserInfo;
import com.zentador.android.util.FileUtils;
import com.zentador.comonitor.MonitorService;
import com.zentador.comonitor.bean.MonitorInfo;
import com.zentador.comonitor.bean.SleepParam;
import com.zentador.comonitor.monitor.MonitorControlCenter;
import com.zentador.comonitor.monitor.VoiceAnalyseHelper;
import com.zentador.comonitor.sleepmonitor.bean.MonitorState;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FenroRenServiceConnection {
	/**
	 * One connection object serves every bind and unbind, so the unbindService call on stop
	 * matches the earlier bindService.
	 */
	public final LocalServiceConnection serviceConnection = new LocalServiceConnection();
	public final List<MonitorListener> listeners = new ArrayList<MonitorListener>(3);
	public MonitorService.LocalBinder binder;
	public boolean connected;
	public final Context appContext;
	public final MonitorRepository repository;
	public MonitorInfo monitorInfo;
	public final Controller controller;

	public static FenroRenServiceConnection instance;

	/**
	 * Double-checked lazy creation; only the application context is kept.
	 */
	public static FenroRenServiceConnection getInstance(Context context) {
		if (instance == null) {
			synchronized (FenroRenServiceConnection.class) {
				if(instance == null) {
					instance = new FenroRenServiceConnection(context.getApplicationContext());
				}
			}
		}
		return instance;
	}

	public FenroRenServiceConnection(Context context) {
		this.appContext = context.getApplicationContext();
		repository = new MonitorRepository(appContext);
		controller = new Controller();
	}

	public Controller getController() {
		return controller;
	}

	public class Controller {
		/**
		 * Does nothing while connected; otherwise binds, then queues a BeginTask with param's
		 * fields and the current Clock time.
		 */
		public void begin(final SleepParam param) {
			if (!connected) {
				bindMonitorService(FenroRenServiceConnection.this, new Callback() {
					@Override
					public void onResult(int code) {
						MonitorService.LocalBinder localBinder = binder;
						MonitorControlCenter center = localBinder.service.monitorControlCenter;
						String id = param.getId();
						int gender = param.getGender();
						int age = param.getAge();
						int maxSleepDuration = param.getMaxSleepDuration();
						String extra = param.getExtra();
						BeginCallback beginCallback = new BeginCallback(localBinder);
						long time = Clock.now();
						center.executor.execute(new BeginTask(center, time, id, age, gender, maxSleepDuration, extra, beginCallback));
					}
				});
			}
		}

		/**
		 * Same flow as begin, queuing a RestoreTask instead.
		 */
		public void restore() {
			if (!connected) {
				bindMonitorService(FenroRenServiceConnection.this, new Callback() {
					@Override
					public void onResult(int code) {
						MonitorService.LocalBinder localBinder = binder;
						MonitorControlCenter center = localBinder.service.monitorControlCenter;
						RestoreCallback restoreCallback = new RestoreCallback(localBinder);
						long time = Clock.now();
						center.executor.execute(new RestoreTask(center, time, restoreCallback));
					}
				});
			}
		}

		/**
		 * When not connected, binds first so that realStop has a binder.
		 */
		public void stop() {
			if (connected) {
				realStop();
			} else {
				bindMonitorService(FenroRenServiceConnection.this, new Callback() {
					@Override
					public void onResult(int code) {
						realStop();
					}
				});
			}
		}

		/**
		 * Chains VoiceStopCallback, StopCallback and the callback built here; the final result
		 * unbinds, clears connected and drops the binder and the service listener, so the next
		 * begin or restore binds again.
		 */
		private void realStop() {
			MonitorService.LocalBinder localBinder = binder;
			MonitorControlCenter.Callback callback = new MonitorControlCenter.Callback() {
				@Override
				public void result(int type) {
					if (connected) {
						//取消绑定
						appContext.unbindService(serviceConnection);
						connected = false;
						if (binder != null) {
							binder.service.listener = null;
							binder = null;
						}
					}
				}
			};
			MonitorControlCenter center = localBinder.service.monitorControlCenter;
			StopCallback stopCallback = new StopCallback(localBinder, callback);
			long time = Clock.now();
			boolean sleeping = 3 == center.state;
			VoiceAnalyseHelper voiceAnalyser = center.voiceAnalyser;
			VoiceAnalyseHelper.CallBack back = new VoiceStopCallback(center, sleeping, time, false, stopCallback);
			// Without listening, the stop completes at once with result 1; otherwise the callback
			// is parked in stopCallback and resultPending is cleared, and nothing here calls it.
			if (!voiceAnalyser.listening) {
				back.stopResult(1);
			} else {
				voiceAnalyser.stopCallback = back;
				voiceAnalyser.resultPending = false;
			}
		}

		public void setDbActive(boolean dbActive) {
			VoiceAnalyseHelper.dbActive = dbActive;
		}
	}

	/**
	 * When connected, the state is read from the live center on the caller's thread; otherwise
	 * QueryResultTask reads stored files in the background and replies on the main thread.
	 */
	public void requestState(final ResultCallback callback) {
		if (connected) {
			MonitorState.StateData data = new MonitorState.StateData();
			data.state = binder.service.monitorControlCenter.state;
			data.userId = binder.service.monitorControlCenter.sessionId;
			data.startTime = binder.service.monitorControlCenter.startTime;
			callback.onResult(new MonitorState(data));
		} else {
			new QueryResultTask(callback, repository).execute();
		}
	}

	public void addListener(MonitorListener listener) {
		listeners.add(listener);
	}

	public void removeListener(MonitorListener listener) {
		listeners.remove(listener);
	}

	public int getDbNum() {
		return VoiceAnalyseHelper.dbNum;
	}

	public MonitorInfo getMonitorInfo() {
		return monitorInfo;
	}

	public interface Callback {
		void onResult(int code);
	}

	/**
	 * The callback is stored before binding so that onServiceConnected can run it once; a second
	 * bind made before the connection arrives replaces it.
	 */
	public static void bindMonitorService(FenroRenServiceConnection connection, Callback callback) {
		Intent intent = new Intent(connection.appContext, MonitorService.class);
		connection.serviceConnection.callback = callback;
		connection.appContext.bindService(intent, connection.serviceConnection, Context.BIND_AUTO_CREATE);
	}

	public static boolean setConnected(FenroRenServiceConnection connection, boolean connected) {
		connection.connected = connected;
		return connected;
	}

	public static class QueryResultTask extends AsyncTask<Void, Void, MonitorState> {
		public final ResultCallback callback;
		public final MonitorRepository repository;

		public QueryResultTask(ResultCallback callback, MonitorRepository repository) {
			this.callback = callback;
			this.repository = repository;
		}

		/**
		 * The first comma-separated field of opr.txt is multiplied by 1000 to give startTime, so
		 * "120,5" gives 120000. The state is 3 only when that time is positive and user info
		 * exists, and 1 otherwise.
		 */
		@Override
		public MonitorState doInBackground(Void... voids) {
			//从文件读取
			long startTime = 0;
			String startCon = FileUtils.readString(new File(repository.getFilePath("opr.txt")));
			if (startCon != null && startCon.length() > 0) {
				int index = startCon.indexOf(",");
				startTime = Long.parseLong(startCon.substring(0, index)) * 1000;
			}
			UserInfo userInfo = repository.getUserInfo();
			int state = startTime > 0 && userInfo != null ? 3 : 1;
			MonitorState.StateData data = new MonitorState.StateData();
			data.state = state;
			data.startTime = startTime;
			data.userId = userInfo == null ? "" : userInfo.userId;
			return new MonitorState(data);
		}

		@Override
		public void onPostExecute(MonitorState state) {
			if (callback != null) {
				callback.onResult(state);
			}
		}
	}

	public class LocalServiceConnection implements ServiceConnection {
		public Callback callback;

		/**
		 * The listener copies the center's monitorInfo on state 4 before passing each change on to
		 * every registered listener; the pending bind callback runs once and is then cleared.
		 */
		@Override
		public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
			setConnected(FenroRenServiceConnection.this, true);
			binder = (MonitorService.LocalBinder) iBinder;
			MonitorListener listener = new MonitorListener() {
				@Override
				public void onStateChanged(MonitorState state) {
					if(4 == state.getState()) {
						monitorInfo = binder.service.monitorControlCenter.monitorInfo;
					}
					for (MonitorListener l : listeners) {
						l.onStateChanged(state);
					}
				}
			};
			binder.service.listener = listener;
			if (callback != null) {
				this.callback.onResult(0);
				this.callback = null;
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName componentName) {
			// Only the flag is cleared; the binder and the service listener are left in place.
			setConnected(FenroRenServiceConnection.this, false);
			if (binder != null) {
			}
		}
	}
}
