/*
 * Keeps a client binding to MonitorService through a small state machine whose work all runs on
 * the handler's thread. connect() marks the monitor connecting and posts bindService;
 * MonitorServiceConnection then wraps the binder as IMonitorService and registers a
 * ServiceCallbacks, and the service answers through onConnect, which stores the session token and
 * marks it connected, or through onConnectFailed, which resets it. disconnect() unregisters and
 * resets. Events from an older binding or callback are dropped by identity checks against the
 * serviceConnection and serviceCallbacks fields, and results reach the caller through
 * ConnectionCallback.
 */
package com.zentador.android;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;

import com.zentador.android.aidl.ClientCallback;
import com.zentador.android.aidl.IMonitorService;

import java.lang.ref.WeakReference;

public class SleepMonitor {

	/**
	 * 连接状态
	 */
	private static final int CONNECT_STATE_DISCONNECTING = 0;
	/**
	 * connect() is allowed only from DISCONNECTING or DISCONNECTED, and both connection classes
	 * ignore late events while in either of them.
	 */
	private static final int CONNECT_STATE_DISCONNECTED = 1;
	private static final int CONNECT_STATE_CONNECTING = 2;
	private static final int CONNECT_STATE_CONNECTED = 3;
	private static final int CONNECT_STATE_SUSPENDED = 4;

	/**
	 * new Handler() binds to the constructing thread's Looper, so the monitor must be created on a
	 * thread that has one; every posted step runs there.
	 */
	public final Handler handler;
	/**
	 * Volatile because it is written on the handler thread but may be read from the caller's
	 * thread or a binder thread.
	 */
	public volatile int state;//断开连接初始为1
	public final Context context;
	/**
	 * Set only by onConnect and cleared by reset, so it is non-null only while connected.
	 */
	public volatile MonitorSession.Token sessionToken;// 服务token
	public final ConnectionCallback callback;
	/**
	 * A fresh instance is made per bind attempt; isCurrent compares against it so callbacks from
	 * an earlier binding are ignored.
	 */
	public MonitorServiceConnection serviceConnection; // sleepmonitor 调 context 的操作
	/**
	 * Compared by identity in isCallbackCurrent; replacing it invalidates replies meant for the
	 * previous registration.
	 */
	public ClientCallback serviceCallbacks;// service->client onconnected 返回
	public IMonitorService serviceBinder;//client->service 暴露整体 IBinder

	public SleepMonitor(Context context, ConnectionCallback callback) {
		handler = new Handler();
		state = CONNECT_STATE_DISCONNECTED;

		this.callback = callback;
		this.context = context;
	}

	/**
	 * 连接监听服务，创建对应的会话
	 * Connects to the monitor service to create a session.
	 */
	public void connect() {
		// For example, calling connect() twice in a row throws here with
		// state=CONNECT_STATE_CONNECTING.
		if (state != CONNECT_STATE_DISCONNECTING && state != CONNECT_STATE_DISCONNECTED) {
			throw new IllegalStateException("connect() called while neither disconnecting nor disconnected (state="
					+ getStateLabel(state) + ")");
		}
		// Set before posting so a second connect() made before the runnable runs fails the check
		// above.
		state = CONNECT_STATE_CONNECTING;

		handler.post(new Runnable() {
			@Override
			public void run() {
				// 断开时，跳过连接逻辑
				if (state == CONNECT_STATE_DISCONNECTING) {
					return;
				}
				//绑定服务中
				state = CONNECT_STATE_CONNECTING;
				// Both must have been cleared by reset or by onServiceDisconnected from any
				// earlier session.
				if (serviceBinder != null) {
					throw new RuntimeException("mServiceBinder should be null");
				}
				if (serviceCallbacks != null) {
					throw new RuntimeException("mServiceCallbacks should be null");
				}
				//初始化service
				Intent serviceIntent = new Intent(context, MonitorService.class);
				serviceConnection = new MonitorServiceConnection();
				boolean bindResult = false;

				// An exception from bindService leaves bindResult false and is handled like a
				// refused bind.
				try {
					bindResult = context.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
				} catch (Exception ex) {
				}

				if (!bindResult) {
					// reset unbinds the connection just created and returns to DISCONNECTED before
					// the caller is told.
					reset(SleepMonitor.this);
					callback.onConnectionFailed();
				}
			}
		});
	}

	/**
	 * Disconnects from the monitor service.
	 */
	public void disconnect() {
		// Set at once so a pending connect runnable and late service events see DISCONNECTING and
		// do nothing.
		state = CONNECT_STATE_DISCONNECTING;
		handler.post(new Runnable() {
			@Override
			public void run() {
				// Unregisters only when a callback was registered in onServiceConnected.
				if (serviceCallbacks != null) {
					try {
						serviceBinder.unregisterCallback(serviceCallbacks);
					} catch (RemoteException e) {
					}
				}
				int state = SleepMonitor.this.state;
				reset(SleepMonitor.this);
				if (state != CONNECT_STATE_DISCONNECTING) {
					SleepMonitor.this.state = state;
				}
			}
		});
	}

	/**
	 * 重置
	 */
	public static void reset(SleepMonitor mediaBrowser) {
		// IllegalArgumentException from unbindService, raised when the connection is not bound, is
		// ignored so reset still clears every field.
		if (mediaBrowser.serviceConnection != null) {// 取消绑定
			try {
				mediaBrowser.context.unbindService(mediaBrowser.serviceConnection);
			} catch (IllegalArgumentException ex) {
				// 本身没有bind的时候
			}
		}
		mediaBrowser.state = CONNECT_STATE_DISCONNECTED;// 置空
		mediaBrowser.serviceConnection = null;
		mediaBrowser.serviceBinder = null;
		mediaBrowser.serviceCallbacks = null;
		mediaBrowser.sessionToken = null;
	}

	/**
	 * 监听服务连接状态的回调
	 */
	public static class ConnectionCallback {

		public ConnectionCallback() {
		}

		/**
		 * Called only after state becomes CONNECTED and sessionToken is set, so getSessionToken is
		 * usable inside it.
		 */
		public void onConnected() {
		}
		/**
		 * Called when the bound service goes away; the binding itself is kept, so a later
		 * onServiceConnected on the same connection still passes isCurrent and registers again.
		 */
		public void onConnectionSuspended() {
		}
		/**
		 * Called after reset, both when bindService fails and when the service replies
		 * onConnectFailed.
		 */
		public void onConnectionFailed() {
		}
	}

	/**
	 * 返回会话中需要控制的token
	 */
	public MonitorSession.Token getSessionToken() {
		// Null until onConnect runs and again after any reset.
		return sessionToken;
	}



	// 与监听服务的连接
	public class MonitorServiceConnection implements ServiceConnection {

		private MonitorServiceConnection() {
		}

		/**
		 * 判断当前连接是否仍有效
		 */
		private boolean isCurrent(String exceptionMethodName) {
			// Valid only for the connection now stored and while the monitor is connecting,
			// connected or suspended.
			return serviceConnection == this
					&& state != CONNECT_STATE_DISCONNECTING
					&& state != CONNECT_STATE_DISCONNECTED;
		}

		/**
		 * 运行在主线程
		 * param task
		 */
		private void postOrRun(Runnable task) {
			// Runs inline when already on the handler's thread, keeping the order of events, and
			// otherwise posts so every field change happens on that thread.
			if (Thread.currentThread() == handler.getLooper().getThread()) {
				task.run();
			} else {
				handler.post(task);
			}
		}

		@Override
		public void onServiceConnected(final ComponentName name,
									   final IBinder service) {
			postOrRun(new Runnable() {
				@Override
				public void run() {
					if (!isCurrent("onServiceConnected")) {
						return;
					}

					// 获取绑定的服务接口
					serviceBinder = IMonitorService.ServiceStub.fromBinder(service);
					// 获取当前回调
					serviceCallbacks = new ServiceCallbacks(SleepMonitor.this);

					// Stays CONNECTING until the service answers with onConnect or
					// onConnectFailed; after a suspension this also moves SUSPENDED back to
					// CONNECTING.
					state = CONNECT_STATE_CONNECTING;

					//注册进共享服务用来同步数据
					try {
						// A RemoteException here leaves the monitor CONNECTING with no reply
						// coming.
						serviceBinder.registerCallback(serviceCallbacks);
					} catch (RemoteException ex) {
						// Unexpected exception
						// 无异常，则会收到回调
					}
				}
			});
		}

		@Override
		public void onServiceDisconnected(final ComponentName name) {
			postOrRun(new Runnable() {
				@Override
				public void run() {
					// 断开连接则清空回调
					if (!isCurrent("onServiceDisconnected")) {
						return;
					}
					// The binder is cleared but serviceConnection stays, so the binding can be
					// revived and disconnect() can still unbind it.
					serviceBinder = null;
					serviceCallbacks = null;
					state = CONNECT_STATE_SUSPENDED;
					callback.onConnectionSuspended();
				}
			});
		}
	}

	public static boolean isCallbackCurrent(SleepMonitor mediaBrowser,
											 ClientCallback imd, String method) {
		// Same test as isCurrent but keyed on the callback object, so replies to a replaced
		// registration are ignored.
		return mediaBrowser.serviceCallbacks == imd
				&& mediaBrowser.state != CONNECT_STATE_DISCONNECTING
				&& mediaBrowser.state != CONNECT_STATE_DISCONNECTED;
	}

	// Binder call的回调，结果反馈
	public static class ServiceCallbacks extends
			ClientCallback.CallbackStub {
		/**
		 * A weak reference keeps the stub, which the remote side may hold, from keeping the
		 * monitor alive.
		 */
		public final WeakReference<SleepMonitor> mSleepMonitor;

		public ServiceCallbacks(SleepMonitor mediaBrowser) {
			mSleepMonitor = new WeakReference<SleepMonitor>(mediaBrowser);
		}

		/**
		 * 连接
		 * param sessionToken  The session token.
		 */
		@Override
		public void onConnect(final MonitorSession.Token sessionToken) {
			// If the monitor has already been collected, the reply is dropped.
			final SleepMonitor mediaBrowser = mSleepMonitor.get();
			if (mediaBrowser != null) {
				// Replies arrive on a binder thread, so the work hops to the handler's thread
				// before touching state.
				mediaBrowser.handler.post(new Runnable() {
					@Override
					public void run() {
						SleepMonitor monitor = mediaBrowser;
						if (isCallbackCurrent(monitor, ServiceCallbacks.this,
								"onConnect")) {
							// A duplicate onConnect after CONNECTED, or one arriving while
							// SUSPENDED, is ignored.
							if (monitor.state != CONNECT_STATE_CONNECTING) {
								return;
							}
							monitor.sessionToken = sessionToken;// 获得token
							//服务已连接
							monitor.state = CONNECT_STATE_CONNECTED;
							// Set mSessionToken immediately in order to return available one.
							monitor.sessionToken = sessionToken;
							// Call connect callback
							monitor.callback.onConnected();
						}
					}
				});
			}
		}


		@Override
		public void onConnectFailed() {
			final SleepMonitor mediaBrowser = mSleepMonitor.get();
			if (mediaBrowser != null) {
				mediaBrowser.handler.post(new Runnable() {
					@Override
					public void run() {
						SleepMonitor monitor = mediaBrowser;
						// This acts only for the current callback, and only while CONNECTING.
						if (!isCallbackCurrent(monitor, ServiceCallbacks.this, "onConnectFailed")
								|| monitor.state != CONNECT_STATE_CONNECTING) {
							return;
						}
						// reset unbinds and clears the token before onConnectionFailed is called.
						reset(monitor);// 初始化
						monitor.callback.onConnectionFailed();
					}
				});
			}
		}
	}

	/**
	 * Used only for the connect() exception message; an unknown value such as 7 becomes
	 * "UNKNOWN/7".
	 */
	private static String getStateLabel(int state) {
		switch (state) {
			case CONNECT_STATE_DISCONNECTING:
				return "CONNECT_STATE_DISCONNECTING";
			case CONNECT_STATE_DISCONNECTED:
				return "CONNECT_STATE_DISCONNECTED";
			case CONNECT_STATE_CONNECTING:
				return "CONNECT_STATE_CONNECTING";
			case CONNECT_STATE_CONNECTED:
				return "CONNECT_STATE_CONNECTED";
			case CONNECT_STATE_SUSPENDED:
				return "CONNECT_STATE_SUSPENDED";
			default:
				return "UNKNOWN/" + state;
		}
	}

}
