/*
 * Runs a bound Android service that keeps the monitor going in the foreground. A caller passes a
 * service instance to startMonitor, which starts the service, posts an ongoing notification and
 * registers a screen-state receiver. onCreate builds the MonitorControlCenter with the service's
 * handler, and onDestroy closes its store connection, shuts its executor and drops the receiver.
 * Clients that bind get a LocalBinder whose field is the service itself, so they reach its public
 * fields directly. The screenReceiver field is shared by startMonitor and onDestroy and is cleared
 * after each unregister.
 */
package com.zentador.comonitor;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import com.zentador.android.receiver.ScreenStateReceiver;
import com.zentador.comonitor.monitor.MonitorControlCenter;
import com.zentador.comonitor.sleepmonitor.MonitorListener;

/**
 * explain：监测服务
 * <p>
 */
public class MonitorService extends Service {

    /**
     * 保持后台持续运行
     */
    public static void startMonitor(MonitorService monitorService) {
        // 以前台服务的方式与原生服务的方式启动监测服务
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 a start from the background has to go through startForegroundService,
            // which in turn requires startForeground to be called soon after; the startForeground
            // call below meets that.
            monitorService.startForegroundService(new Intent(monitorService, MonitorService.class));
        } else {
            monitorService.startService(new Intent(monitorService, MonitorService.class));
        }
        // The click intent is resolved by its action plus a category equal to the package name,
        // within this package only, so an activity there must declare both in its filter for a tap
        // to open anything.
        Intent clickIntent = new Intent();
        clickIntent.setPackage(monitorService.getPackageName());
        clickIntent.setAction("com.zentador.android.intent.MONITOR");
        clickIntent.addCategory(monitorService.getPackageName());
        // 点击通知时打开的页面
        PendingIntent pendingIntent = PendingIntent.getActivity(monitorService.getApplicationContext(), 0, clickIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        // 前台服务通知
        Notification notification;
        // 创建前台服务
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "monitor";
            // Resource ids are looked up by name at run time in the app's own package, so the host
            // app has to define these string and drawable names.
            String notification_tilte = monitorService.getString(monitorService.getResources().getIdentifier("sleepmonitor_title_notification", "string", monitorService.getPackageName()));
            String notification_content = monitorService.getString(monitorService.getResources().getIdentifier("sleepmonitor_content_notification", "string", monitorService.getPackageName()));
            Notification.Builder builder = new Notification.Builder(monitorService, channelId).setSmallIcon(monitorService.getResources().getIdentifier("sleepmonitor_small_notification", "drawable", monitorService.getPackageName())).setShowWhen(false)
                    .setOngoing(true);
            // On this branch the title and text are set only when non-empty; the pre-O branch
            // below sets them without a check.
            if (!TextUtils.isEmpty(notification_tilte))
                builder.setContentTitle(notification_tilte);
            if (!TextUtils.isEmpty(notification_content))
                builder.setContentText(notification_content);
            if (pendingIntent != null)
                builder.setContentIntent(pendingIntent);
            notification = builder.build();
            NotificationManager nm = (NotificationManager) monitorService.getSystemService(NOTIFICATION_SERVICE);
            // The channel is created after the notification is built but before startForeground
            // posts it; IMPORTANCE_LOW shows it without sound.
            NotificationChannel channel = new NotificationChannel(channelId, "睡眠监测", NotificationManager.IMPORTANCE_LOW);
            nm.createNotificationChannel(channel);
        } else {
            notification = new Notification.Builder(monitorService).setSmallIcon(monitorService.getResources().getIdentifier("sleepmonitor_small_notification", "drawable", monitorService.getPackageName())).setShowWhen(false)
                    .setContentTitle(monitorService.getString(monitorService.getResources().getIdentifier("sleepmonitor_title_notification", "string", monitorService.getPackageName())))
                    .setContentText(monitorService.getString(monitorService.getResources().getIdentifier("sleepmonitor_content_notification", "string", monitorService.getPackageName())))
                    .setContentIntent(pendingIntent)
                    .setOngoing(true)
                    .build();
        }
        // The fixed id 399 identifies this notification, so calling startMonitor again reuses the
        // same slot.
        monitorService.startForeground(399, notification);

        // Dropping any earlier receiver first means repeated startMonitor calls leave one
        // registration, not several.
        monitorService.unregisterScreenReceiver();
        monitorService.screenReceiver = new ScreenStateReceiver(monitorService);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        monitorService.registerReceiver(monitorService.screenReceiver, filter);
    }

    /**
     * Returned to every client from onBind. LocalBinder gives the client the service itself.
     */
    public final IBinder binder = new LocalBinder();
    /**
     * A Handler built without a Looper argument binds to the Looper of the constructing thread,
     * the main thread for a service; onCreate passes it to MonitorControlCenter.
     */
    public final Handler handler = new Handler();

    public MonitorControlCenter monitorControlCenter;

    public BroadcastReceiver screenReceiver;

    public MonitorListener listener;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        monitorControlCenter = new MonitorControlCenter(getApplicationContext(), handler);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_NOT_STICKY: if the process is killed the system does not recreate the service by
        // itself, so startMonitor has to run again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Releases the control center's store connection and executor before the references are
        // dropped.
        monitorControlCenter.store.connection.close();
        monitorControlCenter.executor.shutdown();
        monitorControlCenter = null;
        listener = null;

        unregisterScreenReceiver();

        super.onDestroy();
    }

    /**
     * The null check and the reset keep this repeatable: unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered, so a second unguarded call
     * would fail.
     */
    public final void unregisterScreenReceiver() {
        if (screenReceiver != null) {
            unregisterReceiver(screenReceiver);
            screenReceiver = null;
        }
    }

    /**
     * A bound client casts the returned IBinder to LocalBinder and reads service to reach the
     * running instance; this works only within the same process.
     */
    public class LocalBinder extends Binder {
        public final MonitorService service = MonitorService.this;
    }
}
