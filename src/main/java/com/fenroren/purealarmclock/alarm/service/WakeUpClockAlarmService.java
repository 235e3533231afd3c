/*
 * Rings a wake-up alarm for the record id passed when the service is started. The record must
 * exist, be open, not be skipped once, and pass its repeat-type holiday rules. The service then
 * pauses global music, plays the ringtone or only vibrates, marks the wake-up ring status, logs an
 * analytics event, opens the ring page and posts a high-priority notification. Two broadcast
 * receivers registered in onCreate stop the ring, one to complete and one to snooze. Both clear
 * the ring status, stop playback and the notification, and resume music if the ring had paused it.
 */
package com.fenroren.purealarmclock.alarm.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.bean.db.AlarmClockOrRemindModel;
import com.fenroren.commonlib.muduleservice.ClockRemindModuleService;
import com.fenroren.commonlib.muduleservice.MusicInfoModel;
import com.fenroren.commonlib.muduleservice.PageInfoModuleService;
import com.fenroren.commonlib.service.ResultCallback;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.type.AlarmClockOrRemindEnum;
import com.fenroren.commonlib.type.RepeatType;
import com.fenroren.commonlib.utils.CoLogger;
import com.fenroren.commonlib.utils.WeekRepeatUtil;
import com.fenroren.commonlib.utils.WeekUtils;
import com.fenroren.commonlib.utils.holiday.HolidayHelper;
import com.fenroren.commonlib.utils.holiday.HolidayModel;
import com.fenroren.purealarmclock.db.AlarmClockOrRemindRepository;
import com.fenroren.purealarmclock.ui.presenter.ClockOrRemindPresenter;
import com.fenroren.purealarmclock.util.ClockOrRemindRingUtil;
import com.fenroren.purealarmclock.util.RingInfoUtil;
import com.zenvitor.xinchao.umenglibrary.UMFactory;
import com.ixlanex.alarmlib.AlarmPlayer;

import java.util.Calendar;
import java.util.List;

/**
 * 起床闹钟服务
 * 需要用户手动关闭闹钟，闹钟才停止响声
 */
public class WakeUpClockAlarmService extends BaseClockAlarmService {

    /**
     * Set each time a ring actually starts and read by both receivers, so completing or snoozing
     * resumes global music only if it was playing just before the latest ring.
     */
    private boolean isStartBeforeGlobalPlaying; // 记录开始响铃前，全局音乐是否在播放
    private final ClockOrRemindPresenter mPresenter = new ClockOrRemindPresenter();
    /**
     * Id from the latest start command, or -1 when the intent has no "id" extra;
     * onPlayMusicAuthError uses it to find which record to reset and skips when it is 0 or less.
     */
    private long mRecordId;

    @Override
    public void onCreate() {
        super.onCreate();
        // Receivers are registered on the Application context, so onDestroy must unregister them
        // on that same context, as it does.
        registerAppReceiver(mCompleteClockReceiver, "action_complete_clock_or_remind");
        registerAppReceiver(mClockDelayReceiver, "action_delay_clock_or_remind");
    }

    private void registerAppReceiver(BroadcastReceiver receiver, String action) {
        IntentFilter filter = new IntentFilter(action);
        // The flags overload exists from API 33; RECEIVER_NOT_EXPORTED limits delivery to
        // broadcasts sent from inside this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getApplication().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getApplication().registerReceiver(receiver, filter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getApplication().unregisterReceiver(mCompleteClockReceiver);
        getApplication().unregisterReceiver(mClockDelayReceiver);
        // Stops any sound or vibration still running when the service is torn down.
        mAlarmPlayer.stopAll();
    }

    /**
     * All ringing work runs later in asynchronous callbacks, so the return value never reflects
     * whether the alarm rang; START_NOT_STICKY keeps the system from recreating the service after
     * it is killed.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 获取到记录Id
        mRecordId = intent.getLongExtra("id", -1);
        // -1 is the default when the extra is missing; such a start does nothing.
        if (mRecordId == -1) {
            return START_NOT_STICKY;
        }
        AlarmClockOrRemindRepository.getInstance().queryByDbId(mRecordId, new ResultCallback<AlarmClockOrRemindModel>() {
            @Override
            public void onResult(boolean success, AlarmClockOrRemindModel data) {
                if (!success || data == null) {
                    return;
                }
                // A record that has been switched off is skipped without ringing or logging.
                if (!data.isOpen()) {
                    return;
                }
                // Without the page-info module no top activity can be found, and the alarm does
                // not ring at all.
                PageInfoModuleService service = (PageInfoModuleService) ARouter.getInstance().build("/page_info/module").navigation();
                if (service == null) {
                    return;
                }
                // 是否忽略了本次提醒
                if (mPresenter.isIgnoreClockOrRemind(data.getId())) {
                    CoLogger.d("因设置忽略本次提醒，所以 <起床闹钟> 不执行");
                    // The ignore flag is one-shot: it is cleared here after skipping, so the next
                    // trigger of the same alarm rings normally.
                    mPresenter.cancelIgnoreClockOrRemind(mRecordId);
                    CoLogger.d("<起床闹钟> 取消忽略");
                    return;
                }

                // Only canRing is consulted and the success flag is ignored; a failed holiday
                // lookup reports false, so the alarm stays silent.
                isCanRingByRepeatType(getApplicationContext(), data, new ResultCallback<Boolean>() {
                    @Override
                    public void onResult(boolean success, Boolean canRing) {
                        // 是否闹铃可以响铃，如：节假日响铃等需要计算
                        if (!canRing) {
                            return;
                        }

                        // 如果处于<全局音乐播放>状态，需要暂停全局音乐播放
                        isStartBeforeGlobalPlaying = isMusicPlaying();
                        // The flag is recorded before pausing, so the receivers later know whether
                        // to call resumeMusic.
                        if (isStartBeforeGlobalPlaying) {
                            pauseMusic();
                        }

                        // 开始响铃
                        MusicInfoModel musicBean = RingInfoUtil.parseRingMusic(data.getType(), data.getRingInfo());
                        // A func_id1 of -100 marks a silent ring: there is no playback, and
                        // vibration runs only if the record enables it; any other value plays the
                        // parsed music with the record's sound, volume, wake-time and vibrate
                        // settings.
                        if (musicBean.getFunc_id1() == -100) {
                            // 静音闹铃，并判断是否需要震动
                            if (data.isVibrate()) {
                                mAlarmPlayer.startVibrate();
                            }
                        } else {
                            mAlarmPlayer.playMusic(
                                    musicBean,
                                    data.isAlwaysPlayOutsideSound(),
                                    data.getRingMusicVolume(),
                                    data.getNoPainWakeTime(),
                                    data.isVibrate()
                            );
                        }
                        // 设置当前闹铃显示
                        ClockOrRemindRingUtil.setClockOrRemindRingStatus(AlarmClockOrRemindEnum.WAKE_UP_ALARM_CLOCK, true);

                        // 埋点
                        buriedPointClock(musicBean, data.getRepeatType(), data.getRepeatJson());

                        // 上弹通知，显示到前台
                        ContextWrapper activityContext = service.getTopActivity();
                        // If no activity is on top, the Application context is used to build the
                        // notification intent.
                        if (activityContext == null) {
                            activityContext = getApplication();
                        }
                        ClockRemindModuleService moduleService = (ClockRemindModuleService) ARouter.getInstance().build("/clock_remind/module").navigation();
                        // If the clock-remind module is missing, the alarm keeps ringing but no
                        // page or notification is shown, until a receiver stops it.
                        if (moduleService != null) {
                            // 显示页面
                            moduleService.goPureClockShow(getApplication(), mRecordId);
                            // 通知信息
                            String contentTextInfo = getCurrentHourMinuteTimeFormatStr() + "，闹钟时间到";
                            String textInfo = "点我前往关闭闹钟";
                            int notificationId = 100;
                            int channelId = 1;

                            Intent showIntent = moduleService.goPureClockShowIntent(activityContext, mRecordId);
                            // The page was already opened above, so a null intent only drops the
                            // notification.
                            if (showIntent == null) {
                                return;
                            }
                            showHighNotification(
                                    showIntent,
                                    activityContext,
                                    contentTextInfo,
                                    textInfo,
                                    notificationId,
                                    channelId
                            );
                        }
                    }
                });
            }
        });
        // Returned right away, before the database and holiday callbacks have run.
        return START_NOT_STICKY;
    }

    // 根据重复模式来判断是否能响
    private void isCanRingByRepeatType(final Context context, final AlarmClockOrRemindModel model, final ResultCallback<Boolean> callback) {
        // Only country-rule repeat types are filtered here; every other type gets canRing true at
        // once, with no weekday check in this method.
        int repeatType = model.getRepeatType();
        if (RepeatType.isCountriesRulesDay(repeatType)) {
            // 获取节假日表
            HolidayHelper.getHolidayData(context, new HolidayHelper.Callback<List<HolidayModel>>() {
                @Override
                public void onSuccess(List<HolidayModel> result) {
                    // If the mapped type matches neither country-rule value, the callback is never
                    // invoked and the alarm stays silent.
                    if (RepeatType.mappingRepeatType(repeatType) == RepeatType.COUNTRIES_RULES_WORK_DAY) {
                        isCanRingByCountriesRulesWorkDay(result, callback);
                    } else if (RepeatType.mappingRepeatType(repeatType) == RepeatType.COUNTRIES_RULES_HOLIDAY) {
                        isCanRingByCountriesRulesHoliday(result, callback);
                    }
                }

                @Override
                public void onFail(Throwable error) {
                    CoLogger.d("闹钟，解析节假日数据异常，原因：" + error.getMessage());
                    if (callback != null) {
                        // Missing holiday data counts as "do not ring", not as "ring anyway".
                        callback.onResult(true, false);
                    }
                }
            });
        } else {
            CoLogger.d("闹钟，今天非节假日，要响");
            if (callback != null) {
                callback.onResult(true, true);
            }
        }
    }

    // 节假日模式【法定工作日】是否响铃
    private void isCanRingByCountriesRulesWorkDay(List<HolidayModel> holidayData, ResultCallback<Boolean> callback) {
        // Decision table: on a weekday that is not an off day it rings, on a weekday off day it is
        // silent, on a weekend make-up work day it rings, and on any other weekend day it is
        // silent. For example, a Saturday listed as a make-up work day rings.
        long now = System.currentTimeMillis();
        // 周一至周五，不放假时才响
        if (!dayIsWeekend(now)) {
            if (HolidayHelper.dayIsOffDay(holidayData, now)) {
                CoLogger.d("闹钟，法定工作日，今天是周一至周五，今天放假，不能响");
                if (callback != null) {
                    callback.onResult(true, false);
                }
                return;
            }
            CoLogger.d("闹钟，法定工作日，今天是周一至周五，今天不是放假，要响");
            if (callback != null) {
                callback.onResult(true, true);
            }
            return;
        }
        // 周末需要判断是否补班，在补班日才响
        if (!HolidayHelper.dayIsNeedFillWorkDay(holidayData, now)) {
            CoLogger.d("闹钟，法定工作日，今天是周末，今天不用补班，不能响");
            if (callback != null) {
                callback.onResult(true, false);
            }
            return;
        }
        CoLogger.d("闹钟，法定工作日，今天是周末，今天要补班，要响");
        if (callback != null) {
            callback.onResult(true, true);
        }
    }

    // 节假日模式【法定节假日】是否响铃
    private void isCanRingByCountriesRulesHoliday(List<HolidayModel> holidayData, ResultCallback<Boolean> callback) {
        // Only dayIsOffDay decides the result here; whether today is a weekday or a weekend is not
        // checked.
        long now = System.currentTimeMillis();

        if (HolidayHelper.dayIsOffDay(holidayData, now)) {
            CoLogger.d("闹钟，法定节假日，今天是节假日，要响");
            if (callback != null) {
                callback.onResult(true, true);
            }
        } else {
            CoLogger.d("闹钟，法定节假日，今天不是节假日，不能响");
            if (callback != null) {
                callback.onResult(true, false);
            }
        }
    }

    // 埋点（响起时统计到友盟）
    private void buriedPointClock(MusicInfoModel musicBean, int repeatType, String jsonRepeat) {
        // A null bean gives null, a silent ring (func_id1 -100) gives "静音", and otherwise the
        // music name is used; a null or empty result then becomes "", so the event never carries
        // null.
        String musicName = musicBean != null ? musicBean.getFunc_id1() == -100 ? "静音" : musicBean.getName() : null;
        if (TextUtils.isEmpty(musicName)) {
            musicName = "";
        }
        String isVip = String.valueOf(UserInfoRepository.instance().isVip());
        String timeSlot = getTimeSlot(System.currentTimeMillis());
        String week = WeekUtils.getDayOfWeekStringRes(Calendar.getInstance());
        String repeat = "";
        // If the repeat JSON cannot be parsed, repeat stays "" and the event is still sent.
        try {
            repeat = WeekRepeatUtil.chooseStateList2TextEn(repeatType, WeekRepeatUtil.parseRepeatJson(jsonRepeat));
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Sent once per ring under the event name "alarm_goes_off"; the keys must match what the
        // analytics backend expects.
        UMFactory.staticsEventBuilder(this, "alarm_goes_off")
                .append("time_slot", timeSlot)
                .append("week", week)
                .append("is_vip", isVip)
                .append("music_name", musicName)
                .append("repeat", repeat)
                .commit();
    }

    /**
     * Completes whichever record id the broadcast carries; the id is not compared with mRecordId.
     */
    private final BroadcastReceiver mCompleteClockReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            long modelId = intent.getLongExtra("clock_or_remind_record_id", -1);
            if (modelId == -1) {
                return;
            }
            // The lookup is asynchronous, so stopping happens in the callback, and a missing
            // record leaves the alarm ringing.
            mPresenter.queryByDbId(modelId, new ResultCallback<AlarmClockOrRemindModel>() {
                @Override
                public void onResult(boolean success, AlarmClockOrRemindModel data) {
                    if (success && data != null) {
                        completeClock(data);
                    }
                }
            });
        }
    };

    /**
     * Snooze: the ring is stopped the same way as on completion, but instead of updating the
     * record's open state it hands the record to setClockDelay.
     */
    private final BroadcastReceiver mClockDelayReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            long modelId = intent.getLongExtra("clock_or_remind_record_id", -1);
            if (modelId == -1) {
                return;
            }
            mPresenter.queryByDbId(modelId, new ResultCallback<AlarmClockOrRemindModel>() {
                @Override
                public void onResult(boolean success, AlarmClockOrRemindModel data) {
                    if (success && data != null) {
                        // 闹铃不再响
                        ClockOrRemindRingUtil.setClockOrRemindRingStatus(AlarmClockOrRemindEnum.WAKE_UP_ALARM_CLOCK, false);
                        stopMusicAndRemoveNotification();
                        // 开启贪睡设置
                        mPresenter.setClockDelay(data);
                        // 恢复音乐播放
                        if (isStartBeforeGlobalPlaying) {
                            resumeMusic();
                        }
                    }
                }
            });
        }
    };

    /**
     * Removes the notification and then stops all sound and vibration; both the complete and
     * snooze paths call this.
     */
    private void stopMusicAndRemoveNotification() {
        stopHighNotification();
        mAlarmPlayer.stopAll();
    }

    /**
     * 完成闹钟
     */
    protected void completeClock(AlarmClockOrRemindModel data) {
        // The ring status is cleared and playback stopped before the database update, so the sound
        // ends even if the update fails.
        ClockOrRemindRingUtil.setClockOrRemindRingStatus(AlarmClockOrRemindEnum.WAKE_UP_ALARM_CLOCK, false);
        stopMusicAndRemoveNotification();
        // 如果没有选择重复星期（单次闹钟）则关闭该闹钟，并更新闹钟数据
        closeClockIfOnceAndUpdateClockTime(data);
        // 恢复音乐播放
        if (isStartBeforeGlobalPlaying) {
            resumeMusic();
        }
    }

    /**
     * 闹铃鉴权失败（自动替换为默认闹铃）
     *
     * @param emitter 触发回调
     */
    @Override
    public void onPlayMusicAuthError(final AlarmPlayer.OnPlayMusicAuthErrorResultEmitter emitter) {
        // 通过数据的唯一ID来获取闹钟数据
        if (mRecordId <= 0) {
            return;
        }
        // Replaces the record's ring info with the default wake-up ringtone, saves it, then
        // returns the default music to the player through the emitter.
        mPresenter.queryByDbId(mRecordId, new ResultCallback<AlarmClockOrRemindModel>() {
            @Override
            public void onResult(boolean success, AlarmClockOrRemindModel data) {
                if (!success || data == null) {
                    return;
                }

                data.setRingInfo(RingInfoUtil.getDefaultRingMusicByType(AlarmClockOrRemindEnum.WAKE_UP_ALARM_CLOCK.getType()));
                final MusicInfoModel defaultMusicBean = RingInfoUtil.parseRingMusic(data.getType(), data.getRingInfo());
                // 更新表数据
                mPresenter.update(data, false, new ResultCallback<Void>() {
                    @Override
                    public void onResult(boolean success, Void data) {
                        if (success) {
                            CoLogger.d("闹铃鉴权失败，恢复默认闹铃 => 成功");
                        } else {
                            CoLogger.d("闹铃鉴权失败，恢复默认闹铃 => 失败");
                        }
                        // The default is emitted whether or not the save succeeded; if the default
                        // is itself silent (-100), the emitter is never called and nothing is
                        // played.
                        if (defaultMusicBean.getFunc_id1() != -100) {
                            emitter.emitterResult(defaultMusicBean);
                        }
                    }
                });
            }
        });
    }

    /**
     * 完成闹钟时 - 如果没有选择重复星期则关闭该闹钟
     */
    protected void closeClockIfOnceAndUpdateClockTime(AlarmClockOrRemindModel data) {
        String jsonRepeat = data.getRepeatJson();
        final boolean isOnceClock = WeekRepeatUtil.isNotChooseOneWeek(data.getRepeatType(), WeekRepeatUtil.parseRepeatJson(jsonRepeat));
        // A record with no weekday chosen counts as a one-off alarm and is switched off; the
        // record is saved either way, but only the one-off case is logged.
        if (isOnceClock) {
            data.setOpen(false);
        }
        // 更新表数据
        mPresenter.update(data, false, new ResultCallback<Void>() {
            @Override
            public void onResult(boolean success, Void data) {
                if (isOnceClock) {
                    if (success) {
                        CoLogger.d("单次闹钟，关闭该闹钟 => 成功");
                    } else {
                        CoLogger.d("单次闹钟，关闭该闹钟 => 失败");
                    }
                }
            }
        });
    }
}
