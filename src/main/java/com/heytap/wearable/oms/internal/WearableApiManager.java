/*
 * Singleton that binds to the wearable service and routes requests, acks, peer changes and
 * messages between the service and the clients. On a watch it binds to the service package; on
 * other devices it binds to the health app. Each request runs on a TaskExecutor thread and first
 * calls connect2, which binds if needed and waits up to five seconds on a condition that the
 * ServiceConnection signals. Requests that expect an ack wait in pendingRequests until onAck
 * arrives or a 15 second timeout, posted to a private HandlerThread, completes them. The lock
 * guards the connection state (service, connecting). A lost or failed binding schedules a
 * reconnect with backoff through message 0 on that handler.
 */
package com.heytap.wearable.oms.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import com.heytap.wearable.oms.aidl.IWearableListener;
import com.heytap.wearable.oms.aidl.IWearableService;
import com.heytap.wearable.oms.common.PendingResult;
import com.heytap.wearable.oms.common.Result;
import com.heytap.wearable.oms.common.Status;
import com.heytap.wearable.oms.common.backoff.ExponentialBackoff;
import com.heytap.wearable.oms.common.executor.TaskExecutor;
import com.heytap.wearable.oms.common.log.Logger;
import com.heytap.wearable.oms.common.result.ValueResult;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

class WearableApiManager implements Handler.Callback {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built manager
     * to other threads.
     */
    private static volatile WearableApiManager instance;

    private final Context context;
    private final Lock lock = new ReentrantLock();
    private final Handler handler;
    /**
     * Signalled by handleBinder while connect2 waits. Both hold lock, and await releases it while
     * waiting.
     */
    private final Condition connected = lock.newCondition();
    /**
     * Holds requests awaiting an ack, keyed by request id. The same id is used as the what of the
     * timeout message, so ids must be positive: 0 would be taken for a reconnect, and a negative
     * id would be ignored.
     */
    private final Map<Integer, ServiceCall.LooperBoundRequest> pendingRequests = new ConcurrentHashMap<>();
    /**
     * Supplies the reconnect delays. It is built with 1000 and 10000 ms and reset once a
     * connection keeps a service.
     */
    private final ExponentialBackoff reconnectBackoff;
    /**
     * The service calls these methods on binder threads. They touch only the concurrent map, the
     * handler and the notifiers, and never take lock.
     */
    private final IWearableListener listener = new IWearableListener.Stub() {

        @Override
        public void onAck(int syn, Status status) {
            Logger.debug("WearableApiManager", "onAck(), syn = %d, result = %s", syn, status.getStatusMessage());
            // Removes the pending timeout first. Because both the ack and the timeout remove the
            // entry from the map atomically, only one of them can complete the request.
            handler.removeMessages(syn);
            ServiceCall.LooperBoundRequest removed = pendingRequests.remove(syn);
            // A null means the request already timed out or was never registered, so a late ack is
            // dropped.
            if (removed != null) {
                removed.setResult(status);
            }
        }

        @Override
        public void onPeerConnected(NodeParcelable node) {
            Logger.debug("WearableApiManager", "onPeerConnected()");
            updateNode(true, node);
        }

        @Override
        public void onPeerDisconnected(NodeParcelable node) {
            Logger.debug("WearableApiManager", "onPeerDisconnected()");
            updateNode(true, node);
        }

        @Override
        public void onMessageReceived(MessageEventParcelable messageEvent) {
            Logger.debug("WearableApiManager", "onMessageReceived(), syn = %d, path = %s, length = %d", messageEvent.getRequestId(), messageEvent.getPath(), messageEvent.getData() != null ? messageEvent.getData().length :0 );
            dispatchMessage(messageEvent);
        }
    };

    private IWearableService service;
    /**
     * True while a bind started by connect2 is in flight. handleBinder checks it to decide between
     * waking the waiting connect2 and scheduling a reconnect itself. Guarded by lock.
     */
    private boolean connecting;
    private final ServiceConnection connection = new ServiceConnectionImpl();

    private WearableApiManager(Context context) {
        this.context = context;
        AppContext.attach(context);
        // All timeout and reconnect messages run on this dedicated thread, never on the caller's
        // thread or the main thread.
        HandlerThread handlerThread = new HandlerThread("WearableApiManager");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper(), this);
        reconnectBackoff = new ExponentialBackoff(1000L, 10000L, 0.5);
        Log.i("Oms-SDK." + "WearableApiManager", String.format(Locale.US, "init(), branch = %s, commit = %s", "wrom_master_apk", "c14ed03"));
    }

    /**
     * Delivers the message to the current listeners without keeping it, so a listener added later
     * never gets an old message.
     */
    private void dispatchMessage(MessageEventParcelable message) {
        MessageEventNotifier.instance.setValue(message, false);
    }

    @Override
    public boolean handleMessage(Message message) {
        // positive "what" values are ids of requests whose ack timed out, 0 triggers a reconnect
        if (message.what > 0) {
            // A timeout completes the request with OMS_TIMEOUT, unless onAck already removed it.
            ServiceCall.LooperBoundRequest removed = pendingRequests.remove(message.what);
            if (removed != null) {
                removed.setResult(Status.OMS_TIMEOUT);
            }
            // After each timeout, also registers the listener with the service again. The service
            // reference is read once into a local so that it cannot change between the check and
            // the call.
            IWearableService service = this.service;
            if (service != null) {
                try {
                    service.addListener(context.getPackageName(), listener);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        } else if (message.what == 0) {
            Logger.debug("WearableApiManager", "start reconnect");
            // Reconnects on the executor instead of the handler thread, because connect2 can block
            // for up to five seconds waiting for the binding. Returning true marks message 0 as
            // handled.
            TaskExecutor.execute(this::connect2);
            return true;
        }
        return false;
    }

    /**
     * Creates the manager once. The first caller's application context is kept, and contexts
     * passed in later calls are ignored.
     */
    static WearableApiManager getInstance(Context context) {
        if (instance == null) {
            synchronized(WearableApiManager.class) {
                if (instance == null) {
                    instance = new WearableApiManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * With a null parcel and checkPeer true, asks the service for the current node. Any failure,
     * including a NullPointerException when service is null, becomes a node with Status code 6 and
     * the exception message. The result is stored as the sticky node value, so listeners added
     * later still get it.
     */
    private void updateNode(boolean checkPeer, NodeParcelable parcel) {
        NodeParcelable node = parcel;
        if (checkPeer) {
            if (node == null) {
                try {
                    node = service.getNode(context.getPackageName());
                } catch (Exception e) {
                    node = new NodeParcelable(new Status(6, e.getMessage()));
                }
            }
        }
        NodeListenerManager.instance.setValue(node, true);
    }

    /**
     * Runs on an executor thread and fails the request with the connect status when connecting
     * fails. With reset2 true, the request goes into pendingRequests before the service call, so
     * an ack that arrives before execute returns still finds it. With reset2 false, the call's own
     * result completes the request. A call that reports failure drops the map entry.
     */
    private void executeRequest(ServiceCall.LooperBoundRequest proxyRequest, boolean reset2) {
        Status status = connect2();
        if (status.isSuccess()) {
            if (reset2) {
                pendingRequests.put(proxyRequest.getId(), proxyRequest);
            }
            Result result = proxyRequest.execute(context, service);
            if (result.getStatus().isSuccess()) {
                if (reset2) {
                    // wait for the ack, time out after 15 seconds
                    if (pendingRequests.containsKey(proxyRequest.getId())) {
                        // The message's what is the request id, so onAck's removeMessages(syn) can
                        // cancel exactly this timeout.
                        handler.sendMessageDelayed(handler.obtainMessage(proxyRequest.getId()), 15000L);
                    }
                } else {
                    proxyRequest.setResult(result);
                }
            } else {
                pendingRequests.remove(proxyRequest.getId());
            }
            return;
        }

        proxyRequest.setFailed(status);
    }

    <R extends Result> PendingResult<R> submitRequest(ServiceCall.LooperBoundRequest<R> request, boolean execute) {
        // Returns the PendingResult at once; the connect and the service call happen later on a
        // TaskExecutor thread.
        TaskExecutor.execute(() -> executeRequest(request, execute));
        return request.getPendingResult();
    }

    /**
     * Only one reconnect can be queued. If message 0 is already waiting, no new delay is drawn, so
     * the backoff advances once per scheduled attempt.
     */
    private void scheduleReconnect() {
        if (!this.handler.hasMessages(0)) {
            long delay = reconnectBackoff.nextDelay();
            Logger.debug("WearableApiManager", "reConnect(), delay = %d", delay);
            this.handler.sendMessageDelayed(this.handler.obtainMessage(0), delay);
        }
    }

    /**
     * Returns SUCCESS at once when a service is bound. Otherwise the first caller starts
     * bindService, and every caller, this one included, waits up to 5 s on connected. The earliest
     * problem decides the result: a bind error wins over a timeout, which wins over an
     * interruption, which wins over OMS_DISCONNECTED.
     */
    Status connect2() {
        lock.lock();
        try {
            if (service != null) {
                return Status.SUCCESS;
            }

            Status status = Status.SUCCESS;
            if (!connecting) {
                Logger.debug("WearableApiManager", "connect()");
                connecting = true;
                ValueResult<Intent> result = buildServiceIntent(context);
                if (result.getStatus().isSuccess()) {
                    try {
                        if (!context.bindService(result.getValue(), connection, Context.BIND_AUTO_CREATE)) {
                            status = Status.INTERNAL_ERROR;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        status = Status.INTERNAL_ERROR;
                    }
                } else {
                    // Clears connecting so the next call can try again. No reconnect is scheduled
                    // when the service package is missing or disabled.
                    connecting = false;
                    return result.getStatus();
                }
            }

            try {
                // await releases lock while it waits, which lets handleBinder take the lock and
                // signal. A false return means 5 s passed without a signal.
                if (!this.connected.await(5L, TimeUnit.SECONDS) && status.isSuccess()) {
                    status = Status.OMS_TIMEOUT;
                }
            } catch (InterruptedException e) {
                if (status.isSuccess()) {
                    status = Status.OMS_INTERRUPTED;
                }
            }
            if (this.service == null) {
                if (status.isSuccess()) {
                    status = Status.OMS_DISCONNECTED;
                }
                // The first waiter to get here clears connecting, so the waiters that follow skip
                // this step and at most one reconnect is scheduled per failed bind.
                if (connecting) {
                    scheduleReconnect();
                }
            }
            connecting = false;
            return status;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Both device types use the same action and differ only in the target package. A disabled
     * package gives SERVICE_DISABLED; a package that cannot be found falls through to
     * SERVICE_MISSING.
     */
    private ValueResult<Intent> buildServiceIntent(Context context) {
        PackageManager localPackageManager = context.getPackageManager();
        if (localPackageManager.hasSystemFeature("android.hardware.type.watch")) {
            try {
                ApplicationInfo info = localPackageManager.getApplicationInfo("com.heytap.wearable.oms.service", 0);
                if (info.enabled) {
                    Intent intent = new Intent("com.heytap.wearable.oms.SERVICE");
                    intent.setPackage("com.heytap.wearable.oms.service");
                    return new ValueResult<>(intent);
                }
                return new ValueResult<>(Status.SERVICE_DISABLED);
            } catch (PackageManager.NameNotFoundException e) {
                Logger.error("WearableApiManager", "Open Wear Service missing when getting application info.");
            }
        } else {
            try {
                ApplicationInfo info = localPackageManager.getApplicationInfo("com.heytap.health", 0);
                if (info.enabled) {
                    Intent intent = new Intent("com.heytap.wearable.oms.SERVICE");
                    intent.setPackage("com.heytap.health");
                    return new ValueResult<>(intent);
                }
                return new ValueResult<>(Status.SERVICE_DISABLED);
            } catch (PackageManager.NameNotFoundException e) {
                Logger.error("WearableApiManager", "Open Phone Service missing when getting application info.");
            }
        }
        return new ValueResult<>(Status.SERVICE_MISSING);
    }
    private final class ServiceConnectionImpl implements ServiceConnection {

        /**
         * Handles both connect and disconnect. A binder whose addListener call fails is treated
         * the same as no binder. If connect2 is waiting, it is woken; otherwise a lost binding
         * schedules a reconnect from here. The node update runs after unlocking and fetches the
         * node only when a binder remains; otherwise it passes null to the node notifier.
         */
        private void handleBinder(IBinder binder) {
            lock.lock();
            try {
                if (binder != null) {
                    service = IWearableService.Stub.asInterface(binder);
                    try {
                        WearableApiManager.this.service.addListener(context.getPackageName(), listener);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        service = null;
                        binder = null;
                    }
                } else {
                    service = null;
                }
                if (connecting) {
                    connected.signalAll();
                } else {
                    if (binder == null) {
                        scheduleReconnect();
                    }
                }
            } finally {
                lock.unlock();
            }
            updateNode(binder != null, null);
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder b) {
            Logger.debug("WearableApiManager", "onServiceConnected()");
            handleBinder(b);
            lock.lock();
            try {
                // Resets the backoff and cancels any queued reconnect only when handleBinder kept
                // the service, that is, when addListener succeeded.
                if (service != null) {
                    handler.removeMessages(0);
                    reconnectBackoff.reset();
                }
            } finally {
                lock.unlock();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Logger.debug("WearableApiManager", "onServiceDisconnected()");
            handleBinder(null);
        }
    }

}
