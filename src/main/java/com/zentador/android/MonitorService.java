/*
 * Service that hosts the sleep-monitoring session. onBind hands out ClientRegistry, which gives
 * each registered ClientCallback the session token once SessionManager is initialized.
 * MonitorBinder, given to the session, turns remote commands into StartTask, StopTask and
 * ResumeTask runs on the manager's executor. Binder calls are first posted to mainHandler, so the
 * clients map and the callbacks list change only on the main thread. State changes from the tasks
 * re-post the foreground notification and are fanned out to the registered MonitorCallbacks. A
 * stop also leaves the foreground and stops the service.
 */
package com.zentador.android;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.zentador.android.aidl.ClientCallback;
import com.zentador.android.aidl.IMonitorService;
import com.zentador.android.aidl.MonitorCallback;
import com.zentador.android.aidl.MonitorRemote;
import com.zentador.android.aidl.ScreenReceiver;
import com.zentador.android.core.Clock;
import com.zentador.android.core.InitTask;
import com.zentador.android.core.ResumeTask;
import com.zentador.android.core.SessionManager;
import com.zentador.android.core.SessionState;
import com.zentador.android.core.ShutdownTask;
import com.zentador.android.core.StartTask;
import com.zentador.android.core.StopRequest;
import com.zentador.android.core.StopTask;
import com.zentador.android.core.Storage;
import com.zentador.android.util.MLog;
import com.zentador.android.util.XinChaoSdk;

import java.util.concurrent.CopyOnWriteArrayList;

public class MonitorService extends Service {
    /**
     * Copy-on-write so notifyStateListeners can iterate on whichever thread a task reports from
     * while the main thread adds or removes entries.
     */
    public final CopyOnWriteArrayList<MonitorCallback> callbacks = new CopyOnWriteArrayList<>();
    /**
     * Keyed by the client's binder. ArrayMap is not synchronized, so every change to it goes
     * through mainHandler.
     */
    public final ArrayMap<IBinder, ClientDeathRecipient> clients = new ArrayMap<>();
    /**
     * Created while the service is constructed, which happens on the main thread, so posted work
     * runs there.
     */
    public final Handler mainHandler = new Handler();
    public SessionManager sessionManager;
    public BroadcastReceiver screenReceiver;
    public MonitorSession session;
    public IMonitorService.ServiceStub clientRegistry;

    /**
     * Called on every state change of a started or resumed session, so it must be repeatable: each
     * call restarts the service, rebuilds the notification and replaces the screen receiver.
     */
    public static void indicateRunning(MonitorService service) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 a background start needs startForegroundService, which the
            // startForeground call below then satisfies.
            service.startForegroundService(new Intent(service, MonitorService.class));
        } else {
            service.startService(new Intent(service, MonitorService.class));
        }

        Intent nfxIntent = new Intent();
        // When a launch activity is set, tapping the notification opens it explicitly. Otherwise
        // an implicit intent limited to this package, with the package name as its category, is
        // used.
        if (null != XinChaoSdk.notificationLaunchActivity) {
            nfxIntent.setComponent(
                    new ComponentName(service.getApplicationContext(), XinChaoSdk.notificationLaunchActivity));
        } else {
            nfxIntent.setPackage(service.getPackageName());
            nfxIntent.setAction("com.zentador.android.intent.MONITOR");
            nfxIntent.addCategory(service.getPackageName());
        }
        // FLAG_IMMUTABLE only exists from API 23, so older versions pass no flags.
        PendingIntent pendingIntent = PendingIntent
                .getActivity(service.getApplicationContext(), 0, nfxIntent,
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);

        Notification notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Title, content and icon are looked up by resource name in the host package, so those
            // resources must exist in the host app.
            String ntfTitle = service.getString(service.getResources()
                    .getIdentifier("sleepmonitor_title_notification", "string", service.getPackageName()));
            String ntfContent = service.getString(service.getResources()
                    .getIdentifier("sleepmonitor_content_notification", "string", service.getPackageName()));
            Notification.Builder builder = new Notification.Builder(service, "monitor")
                    .setSmallIcon(service.getResources()
                            .getIdentifier("sleepmonitor_small_notification", "drawable", service.getPackageName()))
                    .setShowWhen(false)
                    .setTicker("sleepmonitor")
                    .setOngoing(true);

            if (!TextUtils.isEmpty(ntfTitle)) {
                builder.setContentTitle(ntfTitle);
            }
            if (!TextUtils.isEmpty(ntfContent)) {
                builder.setContentText(ntfContent);
            }

            if (null != pendingIntent) {
                builder.setContentIntent(pendingIntent);
            }

            notification = builder.build();

            NotificationManager nfxMgr =
                    (NotificationManager) service.getSystemService(NOTIFICATION_SERVICE);
            // The channel is created before startForeground posts the notification on it; creating
            // a channel that already exists is allowed.
            nfxMgr.createNotificationChannel(
                    new NotificationChannel("monitor", "睡眠监测", NotificationManager.IMPORTANCE_LOW));
        } else {
            notification = new Notification.Builder(service)
                    .setSmallIcon(service.getResources()
                            .getIdentifier("sleepmonitor_small_notification", "drawable", service.getPackageName()))
                    .setShowWhen(false)
                    .setContentTitle(service.getString(service.getResources()
                            .getIdentifier("sleepmonitor_title_notification", "string", service.getPackageName())))
                    .setContentText(service.getString(service.getResources()
                            .getIdentifier("sleepmonitor_content_notification", "string", service.getPackageName())))
                    .setTicker("sleepmonitor")
                    .setContentIntent(pendingIntent)
                    .setOngoing(true)
                    .build();
        }

        service.startForeground(399, notification);

        // Dropping the previous receiver first keeps only one ScreenReceiver registered across
        // repeated calls.
        service.unregisterScreenReceiver();
        service.screenReceiver = new ScreenReceiver(service);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        service.registerReceiver(service.screenReceiver, filter);
    }

    public static void notifyStateListeners(MonitorService service, int state) {
        for (MonitorCallback cb : service.callbacks) {
            try {
                cb.onMonitorStateChanged(state);
            } catch (RemoteException e) {
                // Still want to notify the remaining ones; a dead callback is dropped.
                if (e instanceof DeadObjectException) {
                    // Only DeadObjectException removes a callback; other RemoteExceptions leave it
                    // registered. The removal is posted so the list changes on the main thread.
                    service.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            service.callbacks.remove(cb);
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MLog.o("MonitorService onCreate");
        // clientRegistry must exist before onBind can return it, and the session is built around
        // the MonitorBinder that will serve commands.
        clientRegistry = new ClientRegistry();
        MonitorBinder sessionBinder = new MonitorBinder();
        session = new MonitorSession(this, sessionBinder);
        // registerClient checks this manager's initialized flag to decide whether an InitTask must
        // run first.
        sessionManager = new SessionManager(getApplicationContext(), new Storage(getApplicationContext()), mainHandler);
    }

    @Override
    public void onDestroy() {
        MLog.o("MonitorService onDestroy");
        // Callbacks are cleared first so that no client receives a state change reported during
        // shutdown.
        callbacks.clear();
        SessionManager manager = sessionManager;
        manager.dataCollector.stream.close();
        // ShutdownTask is queued before shutdown() is called. For an ExecutorService, tasks
        // already queued still run, but later ones are rejected.
        manager.executor.execute(new ShutdownTask(manager));
        manager.executor.shutdown();
        unregisterScreenReceiver();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return clientRegistry;
    }

    /**
     * @return index of the matching Callback, or -1 if not found.
     */
    public static int indexOfCallback(MonitorService service, MonitorCallback callback) {
        // Compares by asBinder() because the same remote callback can arrive as different proxy
        // objects on separate calls; the list is scanned from the end.
        IBinder binder = callback.asBinder();
        for (int i = service.callbacks.size() - 1; i >= 0; --i) {
            if (binder.equals(service.callbacks.get(i).asBinder())) {
                return i;
            }
        }
        return -1;
    }

    public final void unregisterScreenReceiver() {
        // The null check avoids unregistering twice, which throws IllegalArgumentException;
        // clearing the field makes the next call a no-op.
        if (null != screenReceiver) {
            unregisterReceiver(screenReceiver);
            screenReceiver = null;
        }
    }

    public class ClientDeathRecipient implements IBinder.DeathRecipient {
        public ClientCallback client;

        @Override
        public void binderDied() {
            // binderDied runs on a binder thread, so the removal is posted to keep changes to
            // clients on the main thread.
            MonitorService.this.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    MonitorService.this.clients.remove(client.asBinder());
                }
            });
        }
    }

    /**
     * Handles client's active registry in service.
     */
    public class ClientRegistry extends IMonitorService.ServiceStub {
        @Override
        public void unregisterClient(ClientCallback client) {
            // Unknown clients are ignored; a found record is unlinked so that its death no longer
            // triggers binderDied.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    IBinder binder = client.asBinder();
                    ClientDeathRecipient r = clients.remove(binder);
                    if (null != r) {
                        r.client.asBinder().unlinkToDeath(r, 0);
                    }
                }
            });
        }

        @Override
        public void registerClient(ClientCallback client) {
            Runnable run = new Runnable() {
                @Override
                public void run() {
                    IBinder binder = client.asBinder();
                    // Clear the old record, if any, before insertion.
                    ClientDeathRecipient old = clients.remove(binder);
                    if (null != old) {
                        // Unlinking the old recipient stops a stale binderDied from later removing
                        // the new record for the same binder.
                        binder.unlinkToDeath(old, 0);
                    }
                    ClientDeathRecipient r = new ClientDeathRecipient();
                    r.client = client;
                    try {
                        clients.put(binder, r);
                        // If the client is already dead, linkToDeath throws; the error is logged
                        // and the record dropped.
                        binder.linkToDeath(r, 0);
                    } catch (RemoteException e) {
                        clients.remove(binder);
                        e.printStackTrace();
                    }
                    MonitorSession currentSession = session;
                    if (null != currentSession) {
                        try {
                            // A failure to deliver the token is printed, and the client stays
                            // registered if its link succeeded.
                            client.onConnect(currentSession.getSessionToken());
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }
            };

            // Before initialization, each call queues its own InitTask. The registration then runs
            // on the main thread once that task reports a state change.
            if (sessionManager.initialized) {
                mainHandler.post(run);
            } else {
                SessionManager manager = sessionManager;
                SessionManager.StateListener listener = new SessionManager.StateListener() {
                    @Override
                    public void onStateChanged(int state) {
                        MonitorService.this.mainHandler.post(run);
                    }
                };
                manager.executor.execute(new InitTask(manager, listener));
            }
        }
    }

    public class MonitorBinder extends MonitorRemote.MonitorRemoteStub {
        /**
         * Shared by begin and restore: every state change re-enters the foreground through
         * indicateRunning and then notifies the callbacks.
         */
        public final SessionManager.StateListener stateListener = new SessionManager.StateListener() {
            @Override
            public void onStateChanged(int state) {
                indicateRunning(MonitorService.this);
                notifyStateListeners(MonitorService.this, state);
            }
        };

        @Override
        public void begin(String str, int genderCode, int age, int mode, String extra) {
            // The start time is read when the posted runnable runs on the main thread, not when
            // the binder call arrives.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    SessionManager manager = MonitorService.this.sessionManager;
                    long now = Clock.now();
                    // StartTask takes age before genderCode, the reverse of this method's
                    // parameter order.
                    manager.executor.execute(
                            new StartTask(manager, now, str, age, genderCode, mode, extra, stateListener));
                }
            });
        }

        @Override
        public String getUserId() {
            // These getters read SessionManager fields directly on the calling thread without
            // posting to mainHandler.
            return sessionManager.userId;
        }

        @Override
        public String getMonitorResult() {
            return sessionManager.result;
        }

        @Override
        public void stop() {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    SessionManager manager = MonitorService.this.sessionManager;
                    // Unlike stateListener, this one ends the session: after notifying the
                    // callbacks, it removes the notification and stops the service.
                    SessionManager.StateListener listener = new SessionManager.StateListener() {
                        @Override
                        public void onStateChanged(int state) {
                            notifyStateListeners(MonitorService.this, state);
                            MonitorService.this.stopForeground(true);
                            MonitorService.this.stopSelf();
                        }
                    };
                    long now = Clock.now();
                    // Whether the state equals 5 is captured now, when the request is built, not
                    // when StopTask later runs.
                    boolean inStateFive = 5 == manager.state;
                    SessionState stopGate = manager.stopGate;
                    StopRequest request = new StopRequest(manager, inStateFive, now, false, listener);
                    // While the gate is running, a second stop overwrites the pending request, so
                    // only the newest one is kept.
                    if (!stopGate.running) {
                        request.manager.executor.execute(new StopTask(request));
                    } else {
                        // A task is still running: defer the stop until it finishes.
                        stopGate.pendingStop = request;
                        stopGate.keepRunning = false;
                    }
                }
            });
        }

        @Override
        public long getMonitorStartTime() {
            return sessionManager.startTime;
        }

        @Override
        public int getMonitorState() {
            return sessionManager.state;
        }

        @Override
        public void registerCallback(MonitorCallback callback) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Duplicates are detected by binder, so a client re-registering the same stub
                    // is added once.
                    if (indexOfCallback(MonitorService.this, callback) < 0) {
                        callbacks.add(callback);
                    }
                }
            });
        }

        @Override
        public void unregisterCallback(MonitorCallback callback) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    int i = indexOfCallback(MonitorService.this, callback);
                    // A callback that was never registered is ignored.
                    if (i != -1) {
                        callbacks.remove(i);
                    }
                }
            });

        }

        @Override
        public void restore() {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    SessionManager manager = MonitorService.this.sessionManager;
                    long now = Clock.now();
                    // Resume reuses stateListener, so a restored session brings back the
                    // foreground notification on its first state change.
                    manager.executor.execute(new ResumeTask(manager, now, stateListener));
                }
            });
        }
    }
}
