/*
 * Schedules the alarms stored through AlarmRepository onto the system AlarmManager, keeping only
 * the earliest upcoming one registered at a time. alarm and cancel write a row, receive the full
 * list back and pass it to refreshAlarm. refreshAlarm drops expired one-shot alarms, computes each
 * remaining next time with alarmToNextTime and hands the earliest to updateOSAlarmManager on a new
 * thread. That method cancels the PendingIntent described by the saved AlarmBean, registers and
 * saves the new one, and enables or disables AlarmBootReceiver to match. boot and checkTimeOut
 * rebuild the schedule from the stored rows.
 */
package com.ixlanex.alarmlib;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.AlarmManagerCompat;

import com.fenroren.commonlib.bean.db.AlarmInfoModel;
import com.fenroren.commonlib.listener.GeneralListener1;
import com.fenroren.commonlib.utils.CoLogger;
import com.fenroren.commonlib.utils.CommonUtils;
import com.fenroren.commonlib.utils.ContextUtils;
import com.ixlanex.alarmlib.bean.AlarmBean;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class CoAlarmManager {

    public static final String TAG_LOG = "coalarm";

    private final AlarmManager alarmManager;
    private SimpleDateFormat radomFormat;
    private SimpleDateFormat logFormat;
    private final Context context;

    private static CoAlarmManager sInstance;

    /**
     * The instance is built from the application context given by ContextUtils.getApp(), whatever
     * context is passed.
     */
    public static CoAlarmManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new CoAlarmManager(ContextUtils.getApp().getApplicationContext());
        }
        return sInstance;
    }

    private CoAlarmManager(Context context) {
        this.context = context;
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        radomFormat = new SimpleDateFormat("mssSSS");
        logFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 是否每天包含当前周几
     * 注意：
     * Calendar.get(Calendar.DAY_OF_WEEK),获取的时间如sunday，是1，但是date.getDay，获取的时间如sunday为0
     */
    private static boolean isContainsDayOfWeek(Calendar calendar, int set_day_of_week) {
        // A negative mask matches every day. Otherwise the Calendar day is mapped to its DayOfWeek
        // bit and tested against the mask. With mask 5 (MON|WED), a Wednesday gives (5 & 4) == 4,
        // true, and a Tuesday gives (5 & 2) == 2, false. A mask of 0 matches no day.
        if (set_day_of_week < 0) {
            return true;
        }
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SATURDAY:
                return DayOfWeek.isContains(DayOfWeek.SAT, set_day_of_week);
            case Calendar.SUNDAY:
                return DayOfWeek.isContains(DayOfWeek.SUN, set_day_of_week);
            case Calendar.MONDAY:
                return DayOfWeek.isContains(DayOfWeek.MON, set_day_of_week);
            case Calendar.TUESDAY:
                return DayOfWeek.isContains(DayOfWeek.TUES, set_day_of_week);
            case Calendar.WEDNESDAY:
                return DayOfWeek.isContains(DayOfWeek.WED, set_day_of_week);
            case Calendar.THURSDAY:
                return DayOfWeek.isContains(DayOfWeek.THUR, set_day_of_week);
            case Calendar.FRIDAY:
                return DayOfWeek.isContains(DayOfWeek.FRI, set_day_of_week);
        }
        return false;
    }

    /**
     * The candidate must be strictly later than now; one equal to the current millisecond is
     * passed over.
     */
    private static boolean isAlarmTime(Calendar cld, long n_time, int set_day_of_week) {
        return isContainsDayOfWeek(cld, set_day_of_week) && cld.getTimeInMillis() > n_time;
    }

    /**
     * 判断触发时间是否与设定的时、分、秒及星期相符
     */
    public static boolean isTiggerTimeContains(int setHour, int setMinute, int setSecond, int set_day_of_week, long tiggerTime) {
        // Checks second, minute and hour in the default time zone, ignoring milliseconds, and then
        // checks the weekday mask.
        Calendar cldTemp = Calendar.getInstance();
        cldTemp.setTimeInMillis(tiggerTime);
        if (cldTemp.get(Calendar.SECOND) != setSecond) {
            return false;
        }
        if (cldTemp.get(Calendar.MINUTE) != setMinute) {
            return false;
        }
        if (cldTemp.get(Calendar.HOUR_OF_DAY) != setHour) {
            return false;
        }
        return isContainsDayOfWeek(cldTemp, set_day_of_week);
    }

    /**
     * 计算下一次闹钟的执行时间
     *
     * @param setHour 0-23
     * @param setMin  0-59
     * @param set_day_of_week 按位或组合，如周一1 周三4 周五16；小于0表示不限星期
     */
    public static long alarmToNextTime(int setHour, int setMin, int setSecond, int set_day_of_week) {
        // Puts the wanted time on today's date with milliseconds zeroed, then moves one day at a
        // time until the candidate is in the mask and after the moment read at the start. Example:
        // on Monday at 10:00, with 07:30:00 and mask 5 (MON|WED), Monday 07:30 has passed and
        // Tuesday is not in the mask, so Wednesday 07:30 is returned. With mask MON alone, all
        // seven checks fail, and the seventh addition gives next Monday 07:30. Mask 0 also ends
        // one week ahead.
        Calendar now = Calendar.getInstance();
        long nnn_time = now.getTimeInMillis();
        Calendar result = now;
        result.set(Calendar.SECOND, setSecond);
        result.set(Calendar.MILLISECOND, 0);
        result.set(Calendar.HOUR_OF_DAY, setHour);
        result.set(Calendar.MINUTE, setMin);
        for (int i = 0; i <= 6; i++) {
            if (isAlarmTime(result, nnn_time, set_day_of_week)) {
                break;
            }
            result.add(Calendar.DAY_OF_MONTH, 1);
        }
        return result.getTimeInMillis();
    }

    // 设置定时任务
    private void registerAlarmToMangener(AlarmManager am, long triggerAtTime, long alarmId, int requestCode) {
        CoLogger.d("设置定时任务 alarmId:" + alarmId + " /tiggertime:"
                + logFormat.format(new Date(triggerAtTime)) + " /requestCode:" + requestCode);
        // Exact RTC_WAKEUP alarm that may fire during idle mode. alarmId is only logged; the
        // PendingIntent carries the trigger time and the request code.
        AlarmManagerCompat.setExactAndAllowWhileIdle(am, AlarmManager.RTC_WAKEUP, triggerAtTime,
                createPendingIntent(triggerAtTime, requestCode, 0));
    }

    // 取消定时任务
    private void clearAlarmtoManager(AlarmManager am, PendingIntent pendingIntent, long triggerAtTime, long alarmId, int requestCode) {
        CoLogger.d("取消定时任务 alarmId:" + alarmId + " /tiggertime:"
                + logFormat.format(new Date(triggerAtTime)) + " /requestCode:" + requestCode);
        // cancel matches by request code and Intent.filterEquals, which ignores extras. An intent
        // rebuilt with the saved request code therefore finds the one that was registered.
        am.cancel(pendingIntent);
    }

    /**
     * 读取全部闹钟并刷新系统定时器
     */
    void boot() {
        AlarmRepository.getInstance(context).getAll(new AlarmRepository.Listener() {
            @Override
            public void result(int status, List<AlarmInfoModel> models) {
                CoLogger.d("getAll");
                refreshAlarm(models);
            }
        });
    }

    void refreshAlarm(List<AlarmInfoModel> models) {
        long earlerTime = 0;
        List<AlarmInfoModel> needToUpdate = new ArrayList<>(2), needToDelete = new ArrayList<>(2);
        // A null or empty list leaves earlerTime at 0, which updateOSAlarmManager treats as no
        // alarm to register.
        if (CommonUtils.isNotEmpty(models)) {
            Iterator<AlarmInfoModel> it = models.iterator();
            while (it.hasNext()) {
                AlarmInfoModel model = it.next();

                // A one-shot alarm (negative mask) whose recorded trigger time has passed is
                // removed through the iterator and queued for deletion. The list must therefore
                // support removal.
                if (model.getDay_of_week() < 0 && model.getTaggier_time() <= System.currentTimeMillis()) {
                    it.remove();
                    needToDelete.add(model);
                    continue;
                }

                // earlerTime keeps the smallest next time, with 0 meaning none seen yet. With next
                // times of tomorrow 07:30 and tomorrow 06:00, it ends at tomorrow 06:00.
                long next = alarmToNextTime(model.getHour(), model.getMinute(), model.getSecond(), model.getDay_of_week());
                model.setNextAlarmTime(next);   // 设置当前闹钟的下次闹钟的执行时间
                if (earlerTime != 0 && next < earlerTime) {
                    earlerTime = next;
                } else if (earlerTime == 0) {
                    earlerTime = next;
                }
            }
            for (AlarmInfoModel item : models) {
                if (item.getNextAlarmTime() == earlerTime) {
                    needToUpdate.add(item);
                }
            }
        }
        final long finalEarlerTime = earlerTime;
        // updateOSAlarmManager is synchronized, so overlapping refreshes run one after another, in
        // whatever order their threads take the lock.
        new Thread() {
            @Override
            public void run() {
                //检查开机自动启动服务
                updateOSAlarmManager(finalEarlerTime, alarmManager);
            }
        }.start();
        if (needToDelete.size() > 0) {
            AlarmRepository.getInstance(context).deleteList(needToDelete);
        }
    }

    private void openReceiver() {
        ComponentName receiver = new ComponentName(context, AlarmBootReceiver.class);
        context.getPackageManager().setComponentEnabledSetting(
                receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    private void closeReceiver() {
        ComponentName receiver = new ComponentName(context, AlarmBootReceiver.class);
        context.getPackageManager().setComponentEnabledSetting(
                receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }

    /**
     * The alarm described by the saved AlarmBean is cancelled first, using its own trigger time
     * and request code. This keeps a single registered system alarm.
     */
    private synchronized void updateOSAlarmManager(long maxEarlyTime, AlarmManager alarmService) {
        //处理alarmManager
        boolean delete = false;
        long t = System.currentTimeMillis();
        AlarmBean d = AlarmRepository.getInstance(context).getAlarmInfo();
        if (d != null) {
            clearAlarmtoManager(alarmService, createPendingIntent(d.getTiggerTime(), d.getRequestCode(), 0), d.getTiggerTime(), d.getAlarmid(), d.getRequestCode());
            delete = true;
        }

        boolean new_insert = false;
        if (maxEarlyTime > 0) {
            // The request code is the current time formatted as mssSSS. At minute 42, second 05,
            // millisecond 123 it is 4205123, and minute 7 gives 705123. The largest value,
            // 5959999, fits in an int.
            int requestCode = Integer.parseInt(radomFormat.format(new Date(t)));
            registerAlarmToMangener(alarmService, maxEarlyTime, t, requestCode);
            new_insert = true;
            // Saves the current time, the trigger time and the request code, so the next call can
            // cancel this alarm.
            AlarmRepository.getInstance(context).saveAlarmInfo(new AlarmBean(t, maxEarlyTime, requestCode, 0));
        } else {
            AlarmRepository.getInstance(context).clearAlarmInfo();
        }

        // The boot receiver is disabled only when a saved alarm was cancelled and nothing replaced
        // it. In every other case, including nothing saved and nothing new, it is enabled.
        if (delete && !new_insert) {
            //已无待执行的闹钟，关闭开机广播接收器
            closeReceiver();
        } else {
            openReceiver();
        }
    }

    /**
     * 已保存的触发时间已过时，则重新初始化定时任务
     */
    public void checkTimeOut(GeneralListener1<Boolean> listener) {
        CommonUtils.warpRxsub(new ObservableOnSubscribe<Object[]>() {
            @Override
            public void subscribe(ObservableEmitter<Object[]> emitter) throws Throwable {
                AlarmBean alarmBean = AlarmRepository.getInstance(context).getAlarmInfo();
                if (alarmBean == null) {
                    emitter.onNext(new Object[]{1, null});
                } else {
                    emitter.onNext(new Object[]{0, alarmBean});
                }
            }
        }, new Consumer<Object[]>() {
            @Override
            public void accept(Object[] objects) throws Throwable {
                AlarmBean alarmBean = (AlarmBean) objects[1];
                // A saved trigger time already in the past reports true and rebuilds the schedule
                // from all rows through boot. A missing or future saved alarm reports false. The
                // status is 0 in every case.
                if (alarmBean != null && alarmBean.getTiggerTime() < System.currentTimeMillis()) {
                    listener.result(0, true);
                    boot();
                } else {
                    listener.result(0, false);
                }
            }
        });
    }

    /**
     * The second defaults to 0.
     */
    public void alarm(String tag, long id, int hour, int minute, int day_of_week, Class<? extends AlarmHandler> fc) {
        alarm(tag, id, hour, minute, 0, day_of_week, fc);
    }

    /**
     * day_of_week小于0时为单次闹钟，会记录其触发时间
     */
    public void alarm(String tag, long id, int hour, int minute, int second, int day_of_week, Class<? extends AlarmHandler> fc) {
        AlarmInfoModel model = new AlarmInfoModel();
        model.setNid(id);
        model.setTag(tag);
        model.setHanlder(fc.getName());
        model.setHour(hour);
        model.setMinute(minute);
        model.setSecond(second);
        model.setDay_of_week(day_of_week);
        // refreshAlarm compares this recorded time with now to decide when the one-shot alarm has
        // expired.
        if (day_of_week < 0) //单次闹钟才记录触发时间
            model.setTaggier_time(alarmToNextTime(hour, minute, second, day_of_week));
        // Whether the row was inserted (0) or updated (1), the whole list is refreshed. The new or
        // changed alarm then competes for the single system slot.
        AlarmRepository.getInstance(context).insertOrUpdateAndAll(model, new AlarmRepository.Listener() {
            @Override
            public void result(int status, List<AlarmInfoModel> models) {
                if (status == 0) {
                    CoLogger.d(TAG_LOG, "[alarm insert]" + "tag=" + tag + "?id=" + id
                            + "&h=" + hour
                            + "&m=" + minute
                            + "&s=" + second
                            + "&week=" + day_of_week);
                } else if (1 == status) {
                    CoLogger.d(TAG_LOG, "[alarm update]" + "tag=" + tag + "?id=" + id
                            + "&h=" + hour
                            + "&m=" + minute
                            + "&s=" + second
                            + "&week=" + day_of_week);
                }
                refreshAlarm(models);
            }
        });
    }

    public void cancel(String tag, long id) {
        AlarmRepository.getInstance(context).deleteAndAll(tag, id, new AlarmRepository.Listener() {
            @Override
            public void result(int status, List<AlarmInfoModel> models) {
                // When no row matched (status 1), the schedule is left as it is.
                if (status == 0) {
                    CoLogger.d(TAG_LOG, "cancel:" + tag + "/" + id);
                    refreshAlarm(models);
                }
            }
        });
    }

    private PendingIntent createPendingIntent(long triggerTime, int reqesutCode, int flag) {
        // Every alarm intent has the same action and package and differs only in request code and
        // the tigger_time extra. setPackage limits delivery to this app.
        Intent intent = new Intent();
        intent.setAction("com.zentador.android.intent.ALARM");
        intent.putExtra("tigger_time", triggerTime);
        intent.setPackage(context.getPackageName());
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
                reqesutCode, intent, flag);
        return pendingIntent;
    }
}
