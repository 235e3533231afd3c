/*
 * Abstract base for an alarm foreground service: onCreate builds an AlarmPlayer that reports back
 * to this service, and onDestroy stops it. Subclasses call showHighNotification to enter the
 * foreground on a high-importance, silent channel, optionally with a full-screen intent, and call
 * stopHighNotification when done. Helpers query, pause and resume background audio, checking the
 * lazy-mode player before the music module found through ARouter. Other helpers format or split
 * timestamps in the default time zone.
 */
package com.ixlanex.alarmlib;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.muduleservice.GlobalMusicModuleService;
import com.fenroren.commonlib.view.lazymode.LazyModePlayerStateHelper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public abstract class BaseAlarmService extends Service
        implements AlarmPlayer.OnPlayMusicAuthErrorListener, AlarmPlayer.OnOperationPlayerListener {

    private static final String CHANNEL_ID = "FenroRen.SleepAlarm", CHANNEL_NAME = "FenroRen.SleepAlarmRingService";

    protected AlarmPlayer mAlarmPlayer;

    @Override
    public void onCreate() {
        super.onCreate();
        // The service passes itself as both the auth-error listener and the player-operation
        // listener, so AlarmPlayer callbacks arrive in this class or in a subclass override.
        mAlarmPlayer = new AlarmPlayer(getApplicationContext(), this, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mAlarmPlayer.stopAll();
    }

    /**
     * Convenience overload that always requests the full-screen intent.
     */
    protected void showHighNotification(Intent intent, Context ctx, String title, String text, int notifyId, int pendingType) {
        showHighNotification(intent, ctx, title, text, notifyId, pendingType, true);
    }

    /**
     * 以高优先级前台通知启动，可选全屏意图
     */
    protected void showHighNotification(Intent intent, Context ctx, String title, String text, int notifyId, int pendingType, boolean fullScreenIntent) {
        // The channel object exists only on Android O and later. Below O it stays null, and it is
        // never used because the create call sits behind the same version check.
        NotificationChannel mChannel = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mChannel = new NotificationChannel(CHANNEL_ID,
                    CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            mChannel.enableVibration(false);
            mChannel.setSound(null, null);
        }
        // pendingType picks the target component: activity, service or broadcast. Request code 0
        // with FLAG_UPDATE_CURRENT makes repeated calls with a matching intent reuse one
        // PendingIntent and replace its extras. Any other type value returns before
        // startForeground is called.
        PendingIntent pendingIntent = null;
        if (PENDING_TYPE_ACTIVITY == pendingType) {
            pendingIntent = PendingIntent.getActivity(ctx, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        } else if (PENDING_TYPE_SERVICE == pendingType) {
            pendingIntent = PendingIntent.getService(ctx, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        } else if (PENDING_TYPE_BROADCAST == pendingType) {
            pendingIntent = PendingIntent.getBroadcast(ctx, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            return;
        }

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(ctx, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_notification_app_logo)
                .setContentTitle(title)
                .setContentText(text)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setContentIntent(pendingIntent);
        // When requested, the same PendingIntent also becomes the full-screen intent, with its
        // high-priority flag set.
        if (fullScreenIntent)
            mBuilder.setFullScreenIntent(pendingIntent, true);
        Notification notification = mBuilder.build();
        NotificationManager mNotificationManager =
                (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        // On Android O and later the channel must exist before startForeground posts a
        // notification that names it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotificationManager.createNotificationChannel(mChannel);
        }
        // notifyId must be nonzero for startForeground to accept it.
        startForeground(notifyId, notification);
    }

    /**
     * 请在onDestroy中，停止前台通知的显示
     */
    protected void stopHighNotification() {
        // Passing true also removes the notification that showHighNotification posted.
        stopForeground(true);
    }

    /**
     * 判断全局是否在播放音频
     */
    protected boolean isMusicPlaying() {
        // Lazy-mode playback is checked first; the music module is asked only when lazy mode is
        // not playing.
        if (LazyModePlayerStateHelper.isLazyModePlaying()) {
            return true;
        } else {
            return isGlobalPlaying();
        }
    }

    /**
     * 暂停场景音
     */
    protected void pauseMusic() {
        if (LazyModePlayerStateHelper.isLazyModePlaying()) {
            LazyModePlayerStateHelper.pauseLazyModeMusic();
        } else {
            pauseGlobalMusic();
        }
    }

    /**
     * 播放场景音
     */
    protected void resumeMusic() {
        // Unlike pauseMusic, this method chooses its branch with isUseLazyMode, not
        // isLazyModePlaying.
        if (LazyModePlayerStateHelper.isUseLazyMode()) {
            LazyModePlayerStateHelper.resumeLazyModeMusic();
        } else {
            resumeGlobalMusic();
        }
    }

    /**
     * 判断全局是否在播放音频
     */
    private boolean isGlobalPlaying() {
        // The module service is resolved by route on every call, and the result is false when the
        // route yields nothing. Any one of the three players playing counts as playing.
        GlobalMusicModuleService moduleService = (GlobalMusicModuleService) ARouter.getInstance().build("/global_music/module").navigation();
        if (moduleService != null) {
            return moduleService.isPlayerPlaying1() || moduleService.isPlayerPlaying2() || moduleService.isPlayerPlaying3();
        } else {
            return false;
        }

    }

    /**
     * 暂停场景音
     */
    private void pauseGlobalMusic() {
        GlobalMusicModuleService moduleService = (GlobalMusicModuleService) ARouter.getInstance().build("/global_music/module").navigation();
        if (moduleService != null) {
            // If the route yields no service, neither pause nor resume does anything.
            moduleService.pauseAudio();
        }
    }

    /**
     * 播放场景音
     */
    private void resumeGlobalMusic() {
        GlobalMusicModuleService moduleService = (GlobalMusicModuleService) ARouter.getInstance().build("/global_music/module").navigation();
        if (moduleService != null) {
            moduleService.resumeAudio();
        }
    }

    // 定义类型
    protected static final int PENDING_TYPE_ACTIVITY = 0x0001;
    /**
     * Values accepted by showHighNotification's pendingType: 1 activity, 2 service, 3 broadcast.
     */
    protected static final int PENDING_TYPE_SERVICE = 0x0002;
    protected static final int PENDING_TYPE_BROADCAST = 0x0003;

    /**
     * 获取当前时间的HH:mm（12:12）
     */
    protected String getCurrentHourMinuteTimeFormatStr() {
        // A new SimpleDateFormat is made per call, so instances of that non-thread-safe class are
        // never shared. HH is the 24-hour clock, so 9:05 pm yields 21:05.
        long mills = System.currentTimeMillis();
        DateFormat expiredSimpleDateFormat = new SimpleDateFormat("HH:mm");
        return expiredSimpleDateFormat.format(mills);
    }

    /**
     * 获取目标时间的小时和分钟数
     */
    protected int[] getTargetTimeHourAndMinute(long timeInMillis) {
        // Returns {hour 0-23, minute} in the default time zone; 14:12:30 gives {14, 12}.
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTimeInMillis(timeInMillis);
        int currentHour = currentCalendar.get(Calendar.HOUR_OF_DAY),
                currentMinute = currentCalendar.get(Calendar.MINUTE);
        return new int[]{currentHour, currentMinute};
    }

    /**
     * 根据时间戳，获取当前小时数的时间段字符串
     * 例如：毫秒数为14:12:00，format后返回为：14:00-14:59
     */
    protected static String getTimeSlot(long timeInMillis) {
        // Sets minute and second to zero for the start, then to 59:59 for the end. Milliseconds
        // are left unchanged, but the HH:mm format drops them. For 09:45:30 the result is
        // 09:00-09:59.
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTimeInMillis(timeInMillis);
        currentCalendar.set(Calendar.MINUTE, 0);
        currentCalendar.set(Calendar.SECOND, 0);
        String oldTime = getTimeFormat(currentCalendar.getTimeInMillis());
        currentCalendar.set(Calendar.MINUTE, 59);
        currentCalendar.set(Calendar.SECOND, 59);
        oldTime += "-" + getTimeFormat(currentCalendar.getTimeInMillis());
        return oldTime;
    }

    protected static String getTimeFormat(long timeInMillis) {
        DateFormat myDataFormat = new SimpleDateFormat("HH:mm");
        return myDataFormat.format(new Date(timeInMillis));
    }

    /**
     * 判断当前日期是否是周末
     */
    protected boolean dayIsWeekend(long timeInMillis) {
        // Weekend means Saturday or Sunday, whatever the locale's first day of the week is.
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTimeInMillis(timeInMillis);
        boolean isSatrday = currentCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY;
        boolean isSunday = currentCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY;
        return isSatrday || isSunday;
    }

    /**
     * Empty defaults for the player callbacks; subclasses override them when needed.
     */
    @Override
    public void onStartPlayMusic() {

    }

    @Override
    public void onStopPlayMusic() {

    }
}
