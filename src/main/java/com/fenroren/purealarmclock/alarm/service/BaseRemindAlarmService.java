/*
 * Shared lifecycle for the remind services. onStartCommand reads the record id and hands it to the
 * subclass, which calls startRemind to mark the type ringing, pause other music, play the ring for
 * up to a minute and register hard mode. completeRemind undoes those steps and saves the record,
 * closing it if it is one-time. Completion comes through two broadcasts, one carrying a record id
 * and one a type. The paused-music flag and the timer live between the two calls, so
 * completeRemind must follow startRemind on the same instance.
 */
package com.fenroren.purealarmclock.alarm.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.CountDownTimer;
import android.os.IBinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.bean.db.AlarmClockOrRemindModel;
import com.fenroren.commonlib.muduleservice.MusicInfoModel;
import com.fenroren.commonlib.muduleservice.PageInfoModuleService;
import com.fenroren.commonlib.service.ResultCallback;
import com.fenroren.commonlib.type.AlarmClockOrRemindEnum;
import com.fenroren.commonlib.utils.CoLogger;
import com.fenroren.commonlib.utils.WeekRepeatUtil;
import com.fenroren.purealarmclock.ui.presenter.ClockOrRemindPresenter;
import com.fenroren.purealarmclock.util.ClockOrRemindRingUtil;
import com.fenroren.purealarmclock.util.RingInfoUtil;
import com.ixlanex.alarmlib.AlarmPlayer;
import com.ixlanex.alarmlib.BaseAlarmService;

/**
 * 睡眠提醒、小憩提醒、睡前准备提醒基本设置 Service
 */
public abstract class BaseRemindAlarmService extends BaseAlarmService {

    protected final ClockOrRemindPresenter mPresenter = new ClockOrRemindPresenter();
    /**
     * Created on the first startRemind and kept until completeRemind cancels it and sets it back
     * to null.
     */
    private RemindMusicTimer mRemindMusicTimer;
    /**
     * True when other music was playing as the remind started and was paused, so completeRemind
     * knows to resume it.
     */
    private boolean isStartBeforeGlobalPlaying;
    /**
     * Record id from the latest start command (-1 if absent); showNotification puts it into the
     * page intent.
     */
    private long mRecordId;

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered on the application context here and unregistered in onDestroy, so both
        // receivers live exactly as long as this service.
        getApplication().registerReceiver(mCompleteRemindReceiver, new IntentFilter("action_complete_clock_or_remind"));
        getApplication().registerReceiver(mAlertDialogCompleteReceiver, new IntentFilter("action_alert_dialog_complete"));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onStartPlayMusic() {

    }

    @Override
    public void onStopPlayMusic() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getApplication().unregisterReceiver(mCompleteRemindReceiver);
        getApplication().unregisterReceiver(mAlertDialogCompleteReceiver);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // -1 is the default when no "id" extra is present; it is still stored in mRecordId before
        // the early return.
        long recordId = intent.getLongExtra("id", -1);
        mRecordId = recordId;
        if (recordId == -1) {
            return START_NOT_STICKY;
        }

        onHandleRemindAlarm(recordId);

        return START_NOT_STICKY;
    }

    /**
     * 回调提醒催醒事件
     */
    protected abstract void onHandleRemindAlarm(long recordId);

    /**
     * 开始提醒
     */
    protected void startRemind(AlarmClockOrRemindModel clockOrRemind) {
        // Marks this service's remind type as ringing; completeRemind sets it back to false.
        ClockOrRemindRingUtil.setClockOrRemindRingStatus(getAlarmClockOrRemindType(), true);

        // Assignment inside the condition: the flag records whether music was playing, and only
        // then is it paused.
        if (isStartBeforeGlobalPlaying = isMusicPlaying()) {
            pauseMusic();
        }

        MusicInfoModel musicInfo = RingInfoUtil.parseRingMusic(clockOrRemind.getType(), clockOrRemind.getRingInfo());
        // A func_id1 of -100 skips playback, leaving the timer and hard mode steps below to run
        // without sound.
        if (musicInfo.getFunc_id1() != -100) {
            mAlarmPlayer.playMusic(musicInfo, clockOrRemind.isAlwaysPlayOutsideSound(), clockOrRemind.isVibrate());
        }
        if (mRemindMusicTimer == null) {
            // 1000 * 60 = 60000 ms in total with 1000 ms ticks; onFinish stops the player after
            // one minute even if the remind has not been completed.
            mRemindMusicTimer = new RemindMusicTimer(1000 * 60, 1000 * 1, clockOrRemind);
        }
        mRemindMusicTimer.start();

        // Hard mode records are also registered with the presenter, and completeRemind removes
        // them again.
        if (clockOrRemind.isHardMode()) {
            mPresenter.addHandModeAlarm(clockOrRemind);
        }
    }

    /**
     * 完成提醒
     */
    protected void completeRemind(AlarmClockOrRemindModel clockOrRemind) {
        // Teardown reverses startRemind: ringing and alert flags off, timer cancelled, player and
        // high notification stopped, record saved, hard mode entry removed, paused music resumed.
        ClockOrRemindRingUtil.setClockOrRemindRingStatus(getAlarmClockOrRemindType(), false);
        setShowRemindAlertStatus(false);

        if (mRemindMusicTimer != null) {
            mRemindMusicTimer.cancel();
            mRemindMusicTimer = null;
        }

        mAlarmPlayer.stopAll();
        stopHighNotification();

        // Saves the record on every completion; a record with no weekday chosen is also switched
        // off first.
        closeClockIfOnceAndUpdateClockTime(clockOrRemind);
        if (clockOrRemind.isHardMode()) {
            mPresenter.removeHandModeAlarm(clockOrRemind);
        }

        if (isStartBeforeGlobalPlaying) {
            resumeMusic();
        }
    }

    /**
     * Bounds ring time: nothing happens per tick, and every sound is stopped when the minute set
     * in startRemind runs out.
     */
    private class RemindMusicTimer extends CountDownTimer {

        private final AlarmClockOrRemindModel model;

        public RemindMusicTimer(long millisInFuture, long countDownInterval, AlarmClockOrRemindModel model) {
            super(millisInFuture, countDownInterval);
            this.model = model;
        }

        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            mAlarmPlayer.stopAll();
        }
    }

    /**
     * Completion by record id: broadcasts without "clock_or_remind_record_id" (default -1) are
     * dropped and the rest go to onReceiverCompleteRemind.
     */
    private final BroadcastReceiver mCompleteRemindReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            long clockOrRemindRecordId = intent.getLongExtra("clock_or_remind_record_id", -1L);
            if (clockOrRemindRecordId == -1L) {
                return;
            }

            onReceiverCompleteRemind(context, intent, clockOrRemindRecordId);
        }
    };
    /**
     * Completion by type: broadcasts without an int "type" extra (default -1) are dropped, and the
     * subclass receives the type to compare with its own.
     */
    private final BroadcastReceiver mAlertDialogCompleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            int clockOrRemindType = intent.getIntExtra("type", -1);
            if (clockOrRemindType == -1) {
                return;
            }

            onReceiverAlertDialogComplete(context, intent, clockOrRemindType);
        }
    };

    protected abstract void onReceiverCompleteRemind(Context context, Intent intent, long clockOrRemindRecordId);

    protected abstract void onReceiverAlertDialogComplete(Context context, Intent intent, int clockOrRemindType);

    protected abstract AlarmClockOrRemindEnum getAlarmClockOrRemindType();

    /**
     * 铃声权限错误回调
     */
    @Override
    public void onPlayMusicAuthError(final AlarmPlayer.OnPlayMusicAuthErrorResultEmitter emitter) {
        // Falls back to the type's default ring. The one record of this type is loaded, its ring
        // info is reset to the default and saved. After the save, successful or not, the default
        // music goes back through the emitter.
        final AlarmClockOrRemindEnum clockOrRemindType = getAlarmClockOrRemindType();
        if (clockOrRemindType == null) {
            return;
        }
        mPresenter.queryOneByType(clockOrRemindType, new ResultCallback<AlarmClockOrRemindModel>() {
            @Override
            public void onResult(boolean success, AlarmClockOrRemindModel clockOrRemind) {
                if (!success || clockOrRemind == null) {
                    return;
                }

                // 恢复默认闹铃
                clockOrRemind.setRingInfo(RingInfoUtil.getDefaultRingMusicByType(clockOrRemindType.getType()));
                final MusicInfoModel musicInfoModel = RingInfoUtil.parseRingMusic(clockOrRemindType.getType(), clockOrRemind.getRingInfo());
                mPresenter.update(clockOrRemind, false, new ResultCallback<Void>() {
                    @Override
                    public void onResult(boolean success, Void data) {
                        if (success) {
                            CoLogger.d("闹铃鉴权失败，恢复默认闹铃 => 成功");
                        } else {
                            CoLogger.d("闹铃鉴权失败，恢复默认闹铃 => 失败");
                        }

                        // Nothing is emitted when the default itself parses to func_id1 -100, so
                        // the player gets no replacement.
                        if (musicInfoModel.getFunc_id1() != -100) {
                            emitter.emitterResult(musicInfoModel);
                        }
                    }
                });
            }
        });
    }

    /**
     * 单次闹铃关闭并更新下一次闹铃时间
     *
     * @param clockOrRemind clockOrRemind
     */
    protected void closeClockIfOnceAndUpdateClockTime(AlarmClockOrRemindModel clockOrRemind) {
        String repeatInfo = clockOrRemind.getRepeatJson();
        // A record counts as once when, for its repeat type, the parsed repeat JSON has no weekday
        // chosen.
        final boolean isOnce = WeekRepeatUtil.isNotChooseOneWeek(clockOrRemind.getRepeatType(), WeekRepeatUtil.parseRepeatJson(repeatInfo));
        if (isOnce) {
            clockOrRemind.setOpen(false);
        }
        mPresenter.update(clockOrRemind, false, new ResultCallback<Void>() {
            @Override
            public void onResult(boolean success, Void data) {
                if (isOnce) {
                    if (success) {
                        CoLogger.d("单次闹钟，关闭该闹钟 => 成功");
                    } else {
                        CoLogger.d("单次闹钟，关闭该闹钟 => 失败");
                    }
                }
            }
        });
    }

    protected void showNotification(String title, String content, int notification, Class<?> pageClass) {
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a Service
        // context, which has no task of its own.
        Intent clockOrRemindIntent = new Intent(this, pageClass)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        clockOrRemindIntent.putExtra("source_clock_or_remind", true);
        // mRecordId is the id from the last onStartCommand, so the opened page gets that record.
        clockOrRemindIntent.putExtra("clock_or_remind_record_id", mRecordId);

        showHighNotification(clockOrRemindIntent, this, title, content, notification, 1, false);
    }

    /**
     * 显示睡眠提醒、小憩提醒、睡前准备提醒页面。
     */
    protected void showSleepAlertDialog(int clockOrRemindType) {
        PageInfoModuleService pageModuleService = (PageInfoModuleService) ARouter.getInstance().build("/page_info/module").navigation();
        if (pageModuleService == null) {
            return;
        }

        // 没有前台页面时用 Service 自身作为 Context
        ContextWrapper topActivity = pageModuleService.getTopActivity();
        if (topActivity == null) {
            topActivity = this;
        }

        setShowRemindAlertStatus(true);
        pageModuleService.showSleepAlertDialogPage(topActivity, clockOrRemindType);
    }

    /**
     * 设置提醒提示状态
     */
    protected void setShowRemindAlertStatus(boolean status) {
        ClockOrRemindRingUtil.setShowRemindAlertStatus(getAlarmClockOrRemindType(), status);
    }
}
