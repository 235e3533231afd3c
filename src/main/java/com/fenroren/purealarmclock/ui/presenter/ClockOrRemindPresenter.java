/*
 * Manages the app's wake-up alarm and three sleep reminders: it stores their records through
 * AlarmClockOrRemindRepository and schedules or cancels the matching system alarms through
 * CoAlarmManager. Writes run in a fixed order: shift the hour and minute for gradual wake-up,
 * compute the next ring time, save to the database, then schedule or cancel the alarm and post a
 * ChangeClockOrRemindInfoEvent. Every query is asynchronous and answers through a ResultCallback,
 * which may be null. A static list of ids marked "ignore this ring" is shared by all instances.
 * Separate helpers check save limits and time conflicts, and turn weekday choices into bit masks.
 */
package com.fenroren.purealarmclock.ui.presenter;

import android.app.Application;
import android.content.Context;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.bean.db.AlarmClockOrRemindModel;
import com.fenroren.commonlib.service.ResultCallback;
import com.fenroren.commonlib.type.AlarmClockOrRemindEnum;
import com.fenroren.commonlib.type.RepeatType;
import com.fenroren.commonlib.utils.ClockOrRemindUtil;
import com.fenroren.commonlib.utils.ClockTimeUtil;
import com.fenroren.commonlib.utils.CoLogger;
import com.fenroren.commonlib.utils.ContextUtils;
import com.fenroren.commonlib.utils.Counter;
import com.fenroren.commonlib.utils.WeekRepeatUtil;
import com.fenroren.purealarmclock.alarm.handler.HardModeAlarmHandler;
import com.fenroren.purealarmclock.alarm.handler.LittleSleepRemindAlarmHandler;
import com.fenroren.purealarmclock.alarm.handler.SleepPrepareRemindAlarmHandler;
import com.fenroren.purealarmclock.alarm.handler.SleepRemindAlarmHandler;
import com.fenroren.purealarmclock.alarm.handler.WakeUpClockAlarmHandler;
import com.fenroren.purealarmclock.db.AlarmClockOrRemindRepository;
import com.fenroren.purealarmclock.model.ChangeClockOrRemindInfoEvent;
import com.fenroren.purealarmclock.util.OttoBus;
import com.fenroren.purealarmclock.util.RingInfoUtil;
import com.ixlanex.alarmlib.AlarmHandler;
import com.ixlanex.alarmlib.CoAlarmManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ClockOrRemindPresenter {

    /**
     * Ids whose next ring should be skipped. It is static, so every presenter instance sees the
     * same entries; it is not persisted. An id is added only once, and user edits and deletes
     * remove it again.
     */
    private final static List<Long> mIgnoreClockOrRemindIdList = new ArrayList<>();

    /**
     * 保存一套默认的闹钟和提醒数据
     */
    public void ensureInitClockOrRemindData(ResultCallback<Void> callback) {
        // These are the four types that must each have one record. Each one gets a default record
        // if its query finds nothing.
        final List<AlarmClockOrRemindEnum> dataTypeList =
                Arrays.asList(AlarmClockOrRemindEnum.WAKE_UP_ALARM_CLOCK,
                        AlarmClockOrRemindEnum.SLEEP_REMIND,
                        AlarmClockOrRemindEnum.LITTLE_SLEEP_REMIND,
                        AlarmClockOrRemindEnum.SLEEP_PREPARE_REMIND);

        // The counter is sized to the four types. Each type's path calls increment exactly once:
        // directly when a record exists, or through innerCallback after an insert. The outer
        // callback fires when increment reports completion.
        final Counter counter = new Counter(dataTypeList.size());

        // Reached only after a default insert. The insert's success flag is ignored, so the outer
        // callback is always told true.
        final ResultCallback<Void> innerCallback = new ResultCallback<Void>() {
            @Override
            public void onResult(boolean success, Void result) {
                if (counter.increment()) {
                    if (callback != null) {
                        callback.onResult(true, null);
                    }
                }
            }
        };
        for (final AlarmClockOrRemindEnum queriedEnum : dataTypeList) {
            //查询回来有无对应的数据
            queryOneByType(queriedEnum, new ResultCallback<AlarmClockOrRemindModel>() {
                @Override
                public void onResult(boolean success, AlarmClockOrRemindModel result) {
                    // generateDefaultDataModelByType returns a model for each of these four types,
                    // so the insert path always ends in innerCallback.
                    if (result == null) { //有为空的，则需要进行一次插入
                        insertDefaultDataByType(queriedEnum, innerCallback);
                    } else {//有值
                        if (counter.increment()) {//如果都有值的话，则调用回调
                            if (callback != null) {
                                callback.onResult(true, null);
                            }
                        }
                    }
                }
            });
        }
    }


    public void queryAll(ResultCallback<List<AlarmClockOrRemindModel>> callback) {
        AlarmClockOrRemindRepository.getInstance().queryAll(callback);
    }

    /**
     * 按类型分组：闹钟按时分顺序排序，提醒按固定顺序排序
     */
    public void queryAllGroupByType(ResultCallback<Pair<List<AlarmClockOrRemindModel>, List<AlarmClockOrRemindModel>>> callback) {
        // Reads every record once and splits it in memory. The success flag from the repository is
        // passed on unchanged.
        AlarmClockOrRemindRepository.getInstance().queryAll(new ResultCallback<List<AlarmClockOrRemindModel>>() {
            @Override
            public void onResult(boolean success, List<AlarmClockOrRemindModel> result) {
                // A null result is treated as "no records", so both halves of the pair come back
                // as empty lists rather than null.
                if (result == null) {
                    result = new ArrayList<>();
                }

                //得到单纯的闹钟列表
                List<AlarmClockOrRemindModel> pureClockList = filterClockType(result);
                //得到完美睡眠提醒的列表
                List<AlarmClockOrRemindModel> remindClockList = filterRemindType(result);

                //得到按时、分排列顺序的闹钟列表
                List<AlarmClockOrRemindModel> sortPureClockList = sortPureClockList(pureClockList);
                //得到按固定顺序排列的完美睡眠提醒列表
                List<AlarmClockOrRemindModel> sortRemindList = sortRemindList(remindClockList);


                if (callback != null) {
                    callback.onResult(success, new Pair<>(sortPureClockList, sortRemindList));
                }
            }
        });
    }

    /**
     * 判断当前闹钟/提醒还能不能保存
     *
     * @param targetRecord 指定的闹钟
     * @param callback     回调通知
     */
    public void isCanSavePureClock(boolean isVip, final AlarmClockOrRemindModel targetRecord, final ResultCallback<Boolean> callback) {
        //不是闹钟的话，不用判断也行
        if (!AlarmClockOrRemindEnum.isAlarmClockType(targetRecord.getType())) {
            // Only alarm-type records are limited; reminders can always be saved.
            if (callback != null) {
                callback.onResult(true, true);
            }
            return;
        }
        //VIP用户
        if (isVip) {
            if (callback != null) {
                callback.onResult(true, true);
            }
            return;
        }


        // Counts only alarms that are currently open. Closed alarms do not count toward the limit
        // here.
        AlarmClockOrRemindRepository.getInstance().queryAllOpenByType(AlarmClockOrRemindEnum.WAKE_UP_ALARM_CLOCK.getType(), new ResultCallback<List<AlarmClockOrRemindModel>>() {
            @Override
            public void onResult(boolean success, List<AlarmClockOrRemindModel> result) {
                if (result == null) {
                    result = new ArrayList<>();
                }
                List<Long> modelIdList = getModelIdList(result);
                // If the target is already open, it is already in the count. Otherwise saving it
                // would add one. Example: two open alarms and a new target give 2 + 1 = 3, and 3 >
                // 2 refuses the save.
                boolean isCluded = modelIdList.contains(targetRecord.getId());
                int totalRecordCount = result.size();

                //包括就不加1，不然该值多加了个1
                if (isCluded) {
                    checkIsGreaterThanTargetCount(totalRecordCount, 2, callback);
                } else {
                    checkIsGreaterThanTargetCount(++totalRecordCount, 2, callback);
                }
            }
        });
    }

    /**
     * Answers with success true and "can save" when currentCount is at most targetCount. The
     * boundary is inclusive: a count of exactly 2 with a target of 2 is allowed.
     */
    private void checkIsGreaterThanTargetCount(int currentCount, int targetCount, ResultCallback<Boolean> callback) {
        if (currentCount > targetCount) {
            //超出了限制，不能保存
            if (callback != null) {
                callback.onResult(true, false);
            }
        } else {
            //没超出限制，能保存
            if (callback != null) {
                callback.onResult(true, true);
            }
        }
    }

    /**
     * Collects ids in list order so that a containment check can be run on them.
     */
    private List<Long> getModelIdList(List<AlarmClockOrRemindModel> models) {
        if (models == null) {
            models = new ArrayList<>();
        }
        List<Long> list = new ArrayList<>();
        for (AlarmClockOrRemindModel model : models) {
            list.add(model.getId());
        }

        return list;
    }

    /**
     * If the type has no default model, it returns without calling the callback. A caller waiting
     * on that callback would then never hear back.
     */
    public void insertDefaultDataByType(AlarmClockOrRemindEnum queriedEnum, ResultCallback<Void> callback) {
        AlarmClockOrRemindModel model = generateDefaultDataModelByType(queriedEnum);
        if (model == null) return;

        insert(model, new ResultCallback<Void>() {
            @Override
            public void onResult(boolean success, Void result) {
                if (callback != null) {
                    callback.onResult(success, null);
                }
            }
        });
    }

    /**
     * Defaults are: wake-up 7:00, sleep reminder 23:00, nap reminder 13:00, prepare-for-sleep
     * reminder 22:15. All start closed, repeat every day and have vibration off. Only the wake-up
     * alarm keeps playing through the outside speaker. Any other enum value gives null.
     */
    public AlarmClockOrRemindModel generateDefaultDataModelByType(AlarmClockOrRemindEnum queriedEnum) {
        if (queriedEnum == AlarmClockOrRemindEnum.WAKE_UP_ALARM_CLOCK) {
            return generateDefaultDataModel(AlarmClockOrRemindEnum.WAKE_UP_ALARM_CLOCK, false, new int[]{7, 0}, WeekRepeatUtil.getEveryDayChooseStateList(), false, true);
        } else if (queriedEnum == AlarmClockOrRemindEnum.SLEEP_REMIND) {
            return generateDefaultDataModel(AlarmClockOrRemindEnum.SLEEP_REMIND, false, new int[]{23, 0}, WeekRepeatUtil.getEveryDayChooseStateList(), false, false);
        } else if (queriedEnum == AlarmClockOrRemindEnum.LITTLE_SLEEP_REMIND) {
            return generateDefaultDataModel(AlarmClockOrRemindEnum.LITTLE_SLEEP_REMIND, false, new int[]{13, 0}, WeekRepeatUtil.getEveryDayChooseStateList(), false, false);
        } else if (queriedEnum == AlarmClockOrRemindEnum.SLEEP_PREPARE_REMIND) {
            return generateDefaultDataModel(AlarmClockOrRemindEnum.SLEEP_PREPARE_REMIND, false, new int[]{22, 15}, WeekRepeatUtil.getEveryDayChooseStateList(), false, false);
        }

        return null;
    }

    /**
     * timeHourMinuteArray must hold at least the hour at index 0 and the minute at index 1. Volume
     * is set to 100. The ring tone is picked per type.
     */
    private AlarmClockOrRemindModel generateDefaultDataModel(AlarmClockOrRemindEnum typeEnum, boolean isOpen, int[] timeHourMinuteArray, List<Boolean> repeatChoosedList, boolean isVibrateCheck, boolean isAlwaysPlayOutsideCheck) {
        AlarmClockOrRemindModel model = new AlarmClockOrRemindModel();
        int type = typeEnum.getType();
        model.setType(type);
        model.setOpen(isOpen);
        model.setClockTimeHour(timeHourMinuteArray[0]);
        model.setClockTimeMinute(timeHourMinuteArray[1]);
        model.setRepeatJson(WeekRepeatUtil.chooseStateList2Json(repeatChoosedList));
        model.setRingInfo(RingInfoUtil.getDefaultRingMusicByType(type));
        model.setRingMusicVolume(100);
        model.setVibrate(isVibrateCheck);

        if (typeEnum == AlarmClockOrRemindEnum.WAKE_UP_ALARM_CLOCK) {
            // Only the wake-up alarm gets these. Both are minutes: the gradual-wake lead is
            // subtracted with Calendar.MINUTE, and the snooze delay is multiplied by 60 000 ms in
            // setClockDelay.
            model.setNoPainWakeTime(1);
            model.setAlarmDelayTime(5);
        }

        model.setAlwaysPlayOutsideSound(isAlwaysPlayOutsideCheck);

        return model;
    }

    public void queryByDbId(long dbId, ResultCallback<AlarmClockOrRemindModel> callback) {
        AlarmClockOrRemindRepository.getInstance().queryByDbId(dbId, callback);
    }

    public void queryOneByType(AlarmClockOrRemindEnum alarmClockOrRemindEnum, ResultCallback<AlarmClockOrRemindModel> callback) {
        AlarmClockOrRemindRepository.getInstance().queryOneByType(alarmClockOrRemindEnum, callback);
    }

    public void queryListByType(AlarmClockOrRemindEnum alarmClockOrRemindEnum, ResultCallback<List<AlarmClockOrRemindModel>> callback) {
        AlarmClockOrRemindRepository.getInstance().queryListByType(alarmClockOrRemindEnum, callback);
    }

    public void isNotOpenAnyOneClockOrRemind(final ResultCallback<Boolean> callback) {
        // The repository already filters for open records. The loop checks isOpen again, and an
        // empty or null list gives true.
        AlarmClockOrRemindRepository.getInstance().queryAllOpen(new ResultCallback<List<AlarmClockOrRemindModel>>() {
            @Override
            public void onResult(boolean success, List<AlarmClockOrRemindModel> result) {
                if (result == null) {
                    result = new ArrayList<>();
                }

                boolean isNotOpenAny = true;
                for (AlarmClockOrRemindModel model : result) {
                    if (model.isOpen()) {
                        isNotOpenAny = false;
                        break;
                    }
                }

                if (callback != null) {
                    callback.onResult(success, isNotOpenAny);
                }
            }
        });
    }

    /**
     * 查询完美睡眠提醒外的第一个闹钟
     */
    public void queryFirstPureClock(final ResultCallback<AlarmClockOrRemindModel> callback) {
        // "First" means the earliest hour and minute of the day, from sortPureClockList. It is not
        // the soonest next ring. For example, 6:00 on weekends comes before 8:00 every day.
        queryAllGroupByType(new ResultCallback<Pair<List<AlarmClockOrRemindModel>, List<AlarmClockOrRemindModel>>>() {
            @Override
            public void onResult(boolean success, Pair<List<AlarmClockOrRemindModel>, List<AlarmClockOrRemindModel>> result) {
                // queryAllGroupByType always hands over a Pair, so only its first list needs a
                // null check.
                List<AlarmClockOrRemindModel> pureClockList = result.first;
                if (pureClockList == null) {
                    pureClockList = new ArrayList<>();
                }
                if (pureClockList.isEmpty()) {
                    if (callback != null) {
                        callback.onResult(true, null);
                    }
                } else {
                    if (callback != null) {
                        callback.onResult(true, pureClockList.get(0));
                    }
                }
            }
        });
    }

    /**
     * The shifted hour and minute are computed once. They feed both the stored clockTime and the
     * scheduled alarm, so the database and the alarm manager agree.
     */
    public void insert(final AlarmClockOrRemindModel model, final ResultCallback<Void> callback) {
        int[] realTimeHourMinute = processNoPainWakeIfNeed(model);

        //修正闹钟时间
        model.setClockTime(getAlarmToNextTime(realTimeHourMinute[0], realTimeHourMinute[1], model.getRepeatType(), model.getRepeatJson()));
        //先保存到DB，再去开启闹钟
        insertToDb(model, new ResultCallback<Void>() {
            @Override
            public void onResult(boolean success, Void result) {
                // A closed record is only saved. Nothing is scheduled and no change event is
                // posted, because there is no alarm yet to cancel.
                if (success) {
                    if (model.isOpen()) {
                        setOrCancelAlarm(model, realTimeHourMinute);
                        OttoBus.getInstance().postAtMainThread(new ChangeClockOrRemindInfoEvent());
                    }
                }
                if (callback != null) {
                    callback.onResult(success, result);
                }
            }
        });
    }

    /**
     * Behaves as a user edit: it recomputes the next ring, clears any ignore flag and reschedules.
     */
    public void update(final AlarmClockOrRemindModel model, final ResultCallback<Void> callback) {
        update(model, true, callback);
    }

    /**
     * 更新 闹钟数据
     *
     * @param model          需要更新的新model对象
     * @param isShouldResave 如果是手动操作，比如开关闹钟 否则是闹钟触发至下次闹钟，只需更新DB即可
     * @param callback       更新动作回调
     */
    public void update(final AlarmClockOrRemindModel model, boolean isShouldResave, final ResultCallback<Void> callback) {
        // This runs even when isShouldResave is false, but its result is then used only inside the
        // branches guarded by that flag.
        int[] realTimeHourMinute = processNoPainWakeIfNeed(model);

        //如果是用户操作，重新计算下次响铃时间
        if (isShouldResave) {
            // When isShouldResave is false, clockTime is kept as the caller set it. The scheduled
            // alarm is also left untouched; only the database row changes.
            model.setClockTime(getAlarmToNextTime(realTimeHourMinute[0], realTimeHourMinute[1], model.getRepeatType(), model.getRepeatJson()));
        }
        if (isShouldResave) {
            //取消忽略的提醒
            cancelIgnoreClockOrRemind(model.getId());
        }

        updateToDb(model, new ResultCallback<Void>() {
            @Override
            public void onResult(boolean success, Void result) {
                if (success) {
                    if (isShouldResave) {
                        setOrCancelAlarm(model, realTimeHourMinute);
                    }
                    // Listeners are notified after any successful database write, including writes
                    // that do not reschedule.
                    OttoBus.getInstance().postAtMainThread(new ChangeClockOrRemindInfoEvent());
                }

                if (callback != null) {
                    callback.onResult(success, result);
                }
            }
        });
    }

    public void delete(final AlarmClockOrRemindModel model, final ResultCallback<Void> callback) {
        // 要删除，闹钟当然会关闭
        model.setOpen(false);
        int[] realTimeHourMinute = processNoPainWakeIfNeed(model);
        //取消忽略的提醒
        cancelIgnoreClockOrRemind(model.getId());


        AlarmClockOrRemindRepository.getInstance().delete(model, new ResultCallback<Void>() {
            @Override
            public void onResult(boolean success, Void result) {
                if (success) {
                    // Cancelling happens only after a successful delete. If the delete fails, the
                    // system alarm stays scheduled.
                    setOrCancelAlarm(model, realTimeHourMinute);
                    OttoBus.getInstance().postAtMainThread(new ChangeClockOrRemindInfoEvent());
                }

                if (callback != null) {
                    callback.onResult(success, result);
                }
            }
        });
    }

    private void insertToDb(AlarmClockOrRemindModel model, ResultCallback<Void> callback) {
        AlarmClockOrRemindRepository.getInstance().insert(model, callback);
    }

    private void updateToDb(AlarmClockOrRemindModel model, ResultCallback<Void> callback) {
        AlarmClockOrRemindRepository.getInstance().update(model, callback);
    }

    /**
     * 如果是闹钟的话，则考虑无痛起床，处理后的时分需要累减无痛起床的时长
     *
     * @return 处理后的时分
     */
    private int[] processNoPainWakeIfNeed(AlarmClockOrRemindModel newRecord) {
        // Works on copies of the hour and minute, so the model's own stored hour and minute are
        // never changed by the gradual-wake shift.
        int[] timeHourMinute = {newRecord.getClockTimeHour(), newRecord.getClockTimeMinute()};
        boolean isNeedNoPainWake = false;
        //是闹钟的话，则需要无痛起床
        if (AlarmClockOrRemindEnum.isAlarmClockType(newRecord.getType())) {
            if (newRecord.getNoPainWakeTime() > 0) {
                //需要无痛起床情况，闹钟需要减去无痛起床的时间
                isNeedNoPainWake = true;
            }
        }

        if (isNeedNoPainWake) {
            timeHourMinute = getAlarmTimeHourMinuteWithNoPainWake(timeHourMinute, newRecord.getNoPainWakeTime());
        }

        // Returns a fresh two-element array, so callers may keep it without sharing state with the
        // model.
        return new int[]{timeHourMinute[0], timeHourMinute[1]};
    }

    //开启或取消闹钟
    private void setOrCancelAlarm(final AlarmClockOrRemindModel model, int[] handledHourMinuteWithNoPainWake) {
        // The application context is used rather than an activity context, so the alarm calls do
        // not depend on any screen being alive.
        final Context context = ContextUtils.getApp();

        // The tag and the record id together identify the system alarm. The snooze and hard-mode
        // alarms reuse the same id but use suffixed tags, so each can be cancelled on its own.
        final String tag = AlarmClockOrRemindEnum.getAlarmClockOrRemindTag(model.getType());
        final long id = model.getId();
        // This is a weekday bit mask from repeatJson2DayOfWeek, or -1 when no weekday is chosen.
        final int dayOfWeek = repeatJson2DayOfWeek(model.getRepeatType(), model.getRepeatJson());

        Class<? extends AlarmHandler> handlerClass = getAlarmHandlerByType(model.getType());
        // An unknown type has no handler. The method then returns before scheduling, cancelling or
        // running the after-action.
        if (handlerClass == null) {
            return;
        }

        //最后的事件的时和分
        final int handledHour = handledHourMinuteWithNoPainWake[0];
        final int handledMinute = handledHourMinuteWithNoPainWake[1];

        //设置或取消后，闹钟取消延迟闹钟，提醒取消强制模式闹钟
        Runnable afterAlarmSetOrCancelAction = new Runnable() {
            @Override
            public void run() {
                if (AlarmClockOrRemindEnum.WAKE_UP_ALARM_CLOCK.getType() == model.getType()) {
                    CoAlarmManager.getInstance(context).cancel(tag + "_clock_delay", id);
                } else if (AlarmClockOrRemindEnum.isRemindType(model.getType())) {
                    removeHandModeAlarm(model);
                }
            }
        };

        if (model.isOpen()) {
            //开启闹钟或者提醒
            CoAlarmManager.getInstance(context).alarm(tag, id, handledHour, handledMinute, dayOfWeek, handlerClass);
            // The log names the holiday-rule repeat title when one applies; otherwise it says
            // alarm or reminder. It then adds the time until the next ring, from
            // getNextAlarmTimeStr.
            CoLogger.d("闹钟和提醒，开启闹钟或提醒，类型 => "
                    + (RepeatType.isCountriesRulesDay(model.getRepeatType()) ?
                    RepeatType.mappingRepeatType(model.getRepeatType()).getTitle() :
                    AlarmClockOrRemindEnum.isAlarmClockType(model.getType()) ?
                            "闹钟" :
                            AlarmClockOrRemindEnum.isRemindType(model.getType()) ?
                                    "提醒" : "")
                    + "，tag => " + tag + "，id => " + id + "，闹钟时间 => "
                    + ClockTimeUtil.formatClockTimeStr(handledHourMinuteWithNoPainWake[0], handledHourMinuteWithNoPainWake[1])
                    + "，将在 "
                    + getNextAlarmTimeStr(handledHour, handledMinute, model.getRepeatType(), model.getRepeatJson())
                    + " 后唤醒\\提醒你");
        } else {
            //取消闹钟
            CoLogger.d("闹钟和提醒，关闭闹钟，tag => " + tag + "，id => " + id);
            // The completion hand-off runs before the cancel, for the same id.
            ClockOrRemindUtil.handleClockOrRemindJumpComplete(context, id);
            CoAlarmManager.getInstance(context).cancel(tag, id);
        }

        afterAlarmSetOrCancelAction.run();
    }

    /**
     * Example: a 5-minute delay tapped at 7:58 gives now + 300 000 ms, which is scheduled at 8:03.
     * Seconds are dropped because only the hour and minute are passed on.
     */
    public void setClockDelay(final AlarmClockOrRemindModel model) {
        final Context context = ContextUtils.getApp();

        long clockCalendarMillis = System.currentTimeMillis() + model.getAlarmDelayTime() * 60 * 1000L;
        int[] delayAfterTimeHourMinute = getTargetTimeHourAndMinute(clockCalendarMillis);

        final int hour = delayAfterTimeHourMinute[0];
        final int minute = delayAfterTimeHourMinute[1];

        //延迟闹钟只响一次
        final int dayOfWeek = repeatJson2DayOfWeek(-1, JSON.toJSONString(WeekRepeatUtil.getOnceChooseStateList()));

        // The model is written first. The snooze is scheduled only if that write succeeds.
        updateToDb(model, new ResultCallback<Void>() {
            @Override
            public void onResult(boolean success, Void result) {
                if (success) {
                    String tag = AlarmClockOrRemindEnum.getAlarmClockOrRemindTag(model.getType()) + "_clock_delay";
                    // The snooze always uses WakeUpClockAlarmHandler, whatever the record type.
                    // Its tag carries the "_clock_delay" suffix that setOrCancelAlarm cancels.
                    CoAlarmManager.getInstance(context).alarm(tag, model.getId(), hour, minute, dayOfWeek, WakeUpClockAlarmHandler.class
                    );
                    CoLogger.d("闹钟和提醒，再睡x分钟，下一次闹钟响起时间："
                            + ClockTimeUtil.formatClockTimeStr(delayAfterTimeHourMinute[0], delayAfterTimeHourMinute[1])
                            + "，将在 "
                            + getNextAlarmTimeStrByOnce(hour, minute)
                            + " 后唤醒\\提醒你");
                }
            }
        });
    }

    //是否忽略本次提醒
    public boolean isIgnoreClockOrRemind(long clockOrRemindId) {
        // Read-only check against the shared static list. An id stays listed until
        // cancelIgnoreClockOrRemind removes it.
        return mIgnoreClockOrRemindIdList.contains(clockOrRemindId);
    }

    // 忽略本次闹钟或提醒
    public void ignoreOnceClockOrRemind(long clockOrRemindId) {
        // The containment check keeps each id in the list at most once. A single remove therefore
        // clears it.
        if (!mIgnoreClockOrRemindIdList.contains(clockOrRemindId)) {
            mIgnoreClockOrRemindIdList.add(clockOrRemindId);
        }
    }

    // 取消忽略本次闹钟或提醒
    public void cancelIgnoreClockOrRemind(long clockOrRemindId) {
        // The primitive long is boxed to Long, so List.remove(Object) is called, not remove(int
        // index). An id that is not in the list is a no-op.
        mIgnoreClockOrRemindIdList.remove(clockOrRemindId);
    }

    /**
     * The hour and minute are used exactly as given. No gradual-wake shift is applied here.
     */
    public long getNextAlarmTime(int clockHour, int clockMinute, int repeatType, String repeatJson) {
        return getAlarmToNextTime(clockHour, clockMinute, repeatType, repeatJson);
    }

    public String getNextAlarmTimeStrByOnce(int clockHour, int clockMinute) {
        // Repeat type -1 with the single-ring choice list describes a one-time ring at that hour
        // and minute.
        return getNextAlarmTimeStr(clockHour, clockMinute, -1, JSON.toJSONString(WeekRepeatUtil.getOnceChooseStateList()));
    }

    public String getNextAlarmTimeStr(int clockHour, int clockMinute, int repeatType, String repeatJson) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getNextAlarmTime(clockHour, clockMinute, repeatType, repeatJson));
        // The result is the gap between the next ring and now, in the form getDurationTextCHN
        // produces.
        return getDurationTextCHN(calendar.getTimeInMillis() - System.currentTimeMillis());
    }

    /**
     * 判断当前闹钟 是不是与其他闹钟发生日期或时间冲突
     *
     * @param ignoreRecordId  排除此记录
     * @param allowMinute     允许相差的分钟数
     * @param newClockHour    希望设定的闹钟的时
     * @param newClockMinute  希望设定的闹钟分
     * @param newClockRepeat  希望设定的闹钟重复类型
     * @param newRepeatJson   希望设定的闹钟重复时间json
     * @param existConflictCB 闹钟是否发生日期或时间的冲突回调
     */
    public void hasConflictDateAndTimeClock(final long ignoreRecordId,
                                            final int allowMinute,
                                            final int newClockHour,
                                            final int newClockMinute,
                                            final int newClockRepeat,
                                            final String newRepeatJson,
                                            final ResultCallback<Pair<Boolean, AlarmClockOrRemindModel>> existConflictCB) {
        // Only open records are compared. A repository failure or a null list is reported as
        // success false with a null pair.
        AlarmClockOrRemindRepository.getInstance().queryAllOpen(new ResultCallback<List<AlarmClockOrRemindModel>>() {
            @Override
            public void onResult(boolean success, List<AlarmClockOrRemindModel> openList) {
                if (success && openList != null) {
                    // The proposed time is turned into its next absolute ring time. It is then
                    // compared with each open record's stored clockTime, so both values are in
                    // epoch milliseconds.
                    long newClockTimeMillis = getAlarmToNextTime(newClockHour, newClockMinute, newClockRepeat, newRepeatJson);
                    List<AlarmClockOrRemindModel> containList = new ArrayList<>();
                    for (AlarmClockOrRemindModel aOpen : openList) {
                        //不能是排除的闹钟
                        if (aOpen.getId() == ignoreRecordId) {
                            continue;
                        }
                        long clockTimeMillis = aOpen.getClockTime();

                        long allowMills = allowMinute * 1000L * 60L;
                        // The boundary is inclusive. Example: allowMinute 1, with 7:00 against
                        // 7:01 on the same day, gives a difference of 60 000 ms, which equals 60
                        // 000 and counts as a conflict.
                        if (Math.abs(newClockTimeMillis - clockTimeMillis) <= allowMills) {
                            containList.add(aOpen);
                        }
                    }

                    boolean hasConflict = !containList.isEmpty();
                    if (existConflictCB != null) {
                        // Only the first conflicting record, in query order, is handed back, even
                        // when several match.
                        AlarmClockOrRemindModel targetRecord = hasConflict ? containList.get(0) : null;
                        existConflictCB.onResult(true, new Pair<>(hasConflict, targetRecord));
                    }
                } else {//失败了
                    if (existConflictCB != null) {
                        existConflictCB.onResult(false, null);
                    }
                }
            }
        });
    }

    /**
     * 判断当前闹钟 是不是与完美睡完美睡眠主打闹钟和提醒之间冲突
     *
     * @param clockTimeHour   希望设定的闹钟的时
     * @param clockTimeMinute 希望设定的闹钟分
     * @param existConflictCB 闹钟是否发生日期或时间的冲突回调
     */
    public void hasClockOrRemindBetweenStartAndEndTime(int clockTimeHour, int clockTimeMinute, final ResultCallback<Pair<Boolean, AlarmClockOrRemindModel>> existConflictCB) {
        // The window runs from now to the next one-time occurrence of the given hour and minute.
        // Example: at 22:00 with 7:00 given, it covers 22:00 today to 7:00 tomorrow.
        final long firstClockMs = System.currentTimeMillis();
        final long nextClockMs = getAlarmToNextTime(clockTimeHour, clockTimeMinute, -1, JSON.toJSONString(WeekRepeatUtil.getOnceChooseStateList()));
        AlarmClockOrRemindRepository.getInstance().queryAllOpen(new ResultCallback<List<AlarmClockOrRemindModel>>() {
            @Override
            public void onResult(boolean success, List<AlarmClockOrRemindModel> openList) {
                if (success && openList != null) {
                    // Open records of any type whose stored clockTime falls inside the window,
                    // ends included, count as conflicts.
                    List<AlarmClockOrRemindModel> containList = filterConflictList(firstClockMs, nextClockMs, openList);
                    boolean hasConflict = !containList.isEmpty();
                    if (existConflictCB != null) {
                        AlarmClockOrRemindModel targetRecord = hasConflict ? containList.get(0) : null;
                        existConflictCB.onResult(true, new Pair<>(hasConflict, targetRecord));
                    }
                } else {//失败了
                    if (existConflictCB != null) {
                        existConflictCB.onResult(false, null);
                    }
                }
            }
        });
    }

    /**
     * 判断当前闹钟 是不是与其他闹钟发生日期或时间冲突
     *
     * @param clockTimeHour   希望设定的闹钟的时
     * @param clockTimeMinute 希望设定的闹钟分
     * @param existConflictCB 闹钟是否发生日期或时间的冲突回调
     */
    public void hasClockBetweenStartAndEndTime(int clockTimeHour, int clockTimeMinute, final ResultCallback<Pair<Boolean, AlarmClockOrRemindModel>> existConflictCB) {
        // Same window as hasClockOrRemindBetweenStartAndEndTime. It differs only in that just open
        // wake-up alarms are queried.
        final long firstClockMs = System.currentTimeMillis();
        final long nextClockMs = getAlarmToNextTime(clockTimeHour, clockTimeMinute, -1, JSON.toJSONString(WeekRepeatUtil.getOnceChooseStateList()));
        AlarmClockOrRemindRepository.getInstance().queryOpenByType(AlarmClockOrRemindEnum.WAKE_UP_ALARM_CLOCK.getType(), new ResultCallback<List<AlarmClockOrRemindModel>>() {
            @Override
            public void onResult(boolean success, List<AlarmClockOrRemindModel> openList) {
                if (success && openList != null) {
                    List<AlarmClockOrRemindModel> containList = filterConflictList(firstClockMs, nextClockMs, openList);
                    boolean hasConflict = !containList.isEmpty();
                    if (existConflictCB != null) {
                        AlarmClockOrRemindModel targetRecord = hasConflict ? containList.get(0) : null;
                        existConflictCB.onResult(true, new Pair<>(hasConflict, targetRecord));
                    }
                } else {//失败了
                    if (existConflictCB != null) {
                        existConflictCB.onResult(false, null);
                    }
                }
            }
        });
    }

    /**
     * Keeps the records whose stored clockTime lies between firstClockMs and nextClockMs
     * inclusive, preserving input order.
     */
    private List<AlarmClockOrRemindModel> filterConflictList(long firstClockMs,
                                                             long nextClockMs,
                                                             List<AlarmClockOrRemindModel> allOpenList) {
        List<AlarmClockOrRemindModel> containList = new ArrayList<>();
        for (AlarmClockOrRemindModel openRecord : allOpenList) {
            long clockTimeMs = openRecord.getClockTime();
            if (isBetweenInDate(new Date(clockTimeMs), new Date(firstClockMs), new Date(nextClockMs))) {
                containList.add(openRecord);
            }
        }

        return containList;
    }

    /**
     * 获取是否有一个闹钟或提醒开启
     */
    public void hasOneClockOrRemindOpen(final ResultCallback<Boolean> callback) {
        // Reports whether any record is open. On a repository failure it answers success false
        // with false.
        AlarmClockOrRemindRepository.getInstance().queryAll(new ResultCallback<List<AlarmClockOrRemindModel>>() {
            @Override
            public void onResult(boolean success, List<AlarmClockOrRemindModel> result) {
                boolean hasOneOpenClockOrRemind = false;
                for (AlarmClockOrRemindModel model : result) {
                    if (model.isOpen) {
                        hasOneOpenClockOrRemind = true;
                        break;
                    }
                }
                if (success) {
                    if (callback != null) {
                        callback.onResult(true, hasOneOpenClockOrRemind);
                    }
                } else {
                    if (callback != null) {
                        callback.onResult(false, false);
                    }
                }
            }
        });
    }


    /**
     * 手机上是否只有一个闹钟或提醒在开启
     */
    public static void checkHasOnlyClockOrRemindOpen(final ResultCallback<Boolean> callback) {
        // Counts open records. The answer is true only when exactly one is open, so zero and two
        // both give false. On failure it answers success false with false.
        AlarmClockOrRemindRepository.getInstance().queryAll((success, result) -> {
            List<Boolean> hasOneOpenClockOrRemind = new ArrayList<>();
            for (AlarmClockOrRemindModel model : result) {
                if (model.isOpen) {
                    hasOneOpenClockOrRemind.add(true);
                }
            }
            if (success) {
                if (callback != null) {
                    callback.onResult(true, hasOneOpenClockOrRemind.size() == 1);
                }
            } else {
                if (callback != null) {
                    callback.onResult(false, false);
                }
            }
        });
    }

    /**
     * 添加强制模式闹钟，10分钟后响
     *
     * @param model 根据这个闹钟对象开启
     */
    public void addHandModeAlarm(final AlarmClockOrRemindModel model) {
        // Only records in hard mode get the follow-up alarm. For others the call does nothing.
        if (!model.isHardMode()) {
            return;
        }
        Application context = ContextUtils.getApp();
        // The "_hand_mode" suffix must match removeHandModeAlarm, or the follow-up could not be
        // cancelled later.
        final String tag = AlarmClockOrRemindEnum.getAlarmClockOrRemindTag(model.getType()) + "_hand_mode";
        //当前时间+10分钟
        Calendar calendar = Calendar.getInstance();
        // Example: called at 23:55, this gives 00:05. Only the hour and minute are passed on, and
        // the single-ring mask lets the alarm manager place it at the next matching time.
        calendar.add(Calendar.MINUTE, 10);

        int[] targetTimeHourAndMinute = getTargetTimeHourAndMinute(calendar.getTimeInMillis());
        final int clockHour = targetTimeHourAndMinute[0];
        final int clockMinute = targetTimeHourAndMinute[1];

        //强制模式闹钟只响一次
        final int dayOfWeek = repeatJson2DayOfWeek(-1, JSON.toJSONString(WeekRepeatUtil.getOnceChooseStateList()));

        CoAlarmManager.getInstance(context).alarm(tag, model.getId(), clockHour, clockMinute, dayOfWeek,
                HardModeAlarmHandler.class);
    }

    /**
     * Cancels by the same tag and id that addHandModeAlarm used. It is skipped for records not in
     * hard mode.
     */
    public void removeHandModeAlarm(AlarmClockOrRemindModel model) {
        if (!model.isHardMode()) {
            return;
        }
        Application context = ContextUtils.getApp();
        final String tag = AlarmClockOrRemindEnum.getAlarmClockOrRemindTag(model.getType()) + "_hand_mode";

        CoAlarmManager.getInstance(context).cancel(tag, model.getId());
    }

    /**
     * @param timeHourMinuteArray 闹钟的时、分，如 {7,0}等于7:00
     * @param noPainWakeTime      无痛起床分钟数
     * @return 当前有无痛起床情况，返回需要减去无痛起床后的时间，无无痛起床，则直接返回闹钟的时、分
     */
    private int[] getAlarmTimeHourMinuteWithNoPainWake(int[] timeHourMinuteArray, int noPainWakeTime) {
        boolean needNoPainWakeTime = false;
        if (noPainWakeTime > 0) {
            needNoPainWakeTime = true;
        }

        // With no lead, the caller's own array is returned as-is, not a copy.
        int[] newHourMinute = timeHourMinuteArray;
        if (needNoPainWakeTime) {
            //闹钟的时分
            Calendar clockCalendar = Calendar.getInstance();
            clockCalendar.set(Calendar.HOUR_OF_DAY, timeHourMinuteArray[0]);
            clockCalendar.set(Calendar.MINUTE, timeHourMinuteArray[1]);
            clockCalendar.set(Calendar.SECOND, 0);
            clockCalendar.set(Calendar.MILLISECOND, 0);

            //当前时间是否比闹钟时、分大
            if (clockCalendar.getTimeInMillis() < System.currentTimeMillis()) {
                //当前时间大过闹钟时间，头一个响闹时间就是明天
                clockCalendar.add(Calendar.DAY_OF_YEAR, 1);
                // Example: alarm 0:00 with a 1-minute lead, at 20:00. Today's 0:00 has passed, so
                // tomorrow 0:00 minus 1 minute gives 23:59 today. That is still ahead, so the
                // result is {23, 59}.
                clockCalendar.add(Calendar.MINUTE, -noPainWakeTime);

                //如果提前后早于当前时间，说明这个时间没意义了，还原
                if (clockCalendar.getTimeInMillis() < System.currentTimeMillis()) {
                    // If the shifted instant would already be past, the lead is dropped and the
                    // alarm's own time is kept.
                    clockCalendar.add(Calendar.MINUTE, noPainWakeTime);
                }

            } else {
                //今天的闹钟时间还在正常范围内，也是闹钟设置的时间
                clockCalendar.add(Calendar.MINUTE, -noPainWakeTime);
                //如果提前后早于当前时间，说明这个时间没意义了，还原
                if (clockCalendar.getTimeInMillis() < System.currentTimeMillis()) {
                    // Example: alarm 7:00 with a 1-minute lead, at 6:59:30. The shift gives
                    // 6:59:00, which is past, so 7:00 is restored. At 6:30 the result would be {6,
                    // 59}.
                    clockCalendar.add(Calendar.MINUTE, noPainWakeTime);
                }
            }

            // Only the hour and minute are returned. The day found above is discarded, and
            // scheduling later recomputes it.
            int hour = clockCalendar.get(Calendar.HOUR_OF_DAY);
            int minute = clockCalendar.get(Calendar.MINUTE);
            newHourMinute = new int[]{hour, minute};
        }

        return newHourMinute;
    }

    /**
     * 过滤出单纯是闹钟的内容
     */
    private List<AlarmClockOrRemindModel> filterClockType(List<AlarmClockOrRemindModel> allAlarmList) {
        // Null or empty input gives a new empty list. A non-empty input gives a new list holding
        // only wake-up alarms, in input order.
        if (allAlarmList == null || allAlarmList.isEmpty()) {
            return new ArrayList<>();
        } else {
            List<AlarmClockOrRemindModel> pureClockList = new ArrayList<>();
            for (AlarmClockOrRemindModel model : allAlarmList) {
                if (model.getType() == AlarmClockOrRemindEnum.WAKE_UP_ALARM_CLOCK.getType()) {
                    pureClockList.add(model);
                }
            }

            return pureClockList;
        }
    }

    /**
     * 过滤出完美睡眠相关的内容（睡眠提醒、小睡提醒、准备睡觉提醒）
     */
    private List<AlarmClockOrRemindModel> filterRemindType(List<AlarmClockOrRemindModel> allAlarmList) {
        // Everything that is not a wake-up alarm is kept, so a record of any other type lands on
        // the reminder side.
        if (allAlarmList == null || allAlarmList.isEmpty()) {
            return new ArrayList<>();
        } else {
            List<AlarmClockOrRemindModel> remindList = new ArrayList<>();
            for (AlarmClockOrRemindModel model : allAlarmList) {
                if (model.getType() != AlarmClockOrRemindEnum.WAKE_UP_ALARM_CLOCK.getType()) {
                    remindList.add(model);
                }
            }

            return remindList;
        }
    }

    /**
     * 按闹钟的时、分排列顺序
     */
    private List<AlarmClockOrRemindModel> sortPureClockList(List<AlarmClockOrRemindModel> pureClockList) {
        if (pureClockList == null || pureClockList.isEmpty()) {
            return new ArrayList<>();
        } else {
            // The list is copied first, so the caller's list is not reordered.
            List<AlarmClockOrRemindModel> newSortedPureClockList = new ArrayList<>(pureClockList);
            Collections.sort(newSortedPureClockList, new Comparator<AlarmClockOrRemindModel>() {
                @Override
                public int compare(AlarmClockOrRemindModel o1, AlarmClockOrRemindModel o2) {
                    // The sort key is milliseconds since midnight. Example: 7:30 gives 7 × 3 600
                    // 000 + 30 × 60 000 = 27 000 000. Collections.sort is stable, so alarms with
                    // the same time keep their query order.
                    long alarmTimeMilliLeft = convertHour2Ms(o1.getClockTimeHour()) + convertMinute2Ms(o1.getClockTimeMinute());
                    long alarmTimeMilliRight = convertHour2Ms(o2.getClockTimeHour()) + convertMinute2Ms(o2.getClockTimeMinute());
                    return Long.compare(alarmTimeMilliLeft, alarmTimeMilliRight);
                }
            });

            return newSortedPureClockList;
        }
    }

    /**
     * 按完美睡眠提醒内类型排列顺序
     */
    private List<AlarmClockOrRemindModel> sortRemindList(List<AlarmClockOrRemindModel> remindList) {
        if (remindList == null || remindList.isEmpty()) {
            return new ArrayList<>();
        } else {
            // This is the display order: sleep reminder, then nap reminder, then prepare-for-sleep
            // reminder.
            List<AlarmClockOrRemindEnum> originSortedList = Arrays.asList(AlarmClockOrRemindEnum.SLEEP_REMIND,
                    AlarmClockOrRemindEnum.LITTLE_SLEEP_REMIND,
                    AlarmClockOrRemindEnum.SLEEP_PREPARE_REMIND);

            // The keys are preloaded with null in display order. LinkedHashMap keeps a key's first
            // insertion position when its value is replaced, so the models come out in this fixed
            // order whatever order the query used.
            Map<AlarmClockOrRemindEnum, AlarmClockOrRemindModel> remindContainerMap = new LinkedHashMap<>();
            for (AlarmClockOrRemindEnum alarmClockOrRemindEnum : originSortedList) {
                remindContainerMap.put(alarmClockOrRemindEnum, null);
            }

            for (AlarmClockOrRemindModel model : remindList) {
                // If two models share a type, only the last one stays. A type outside the three
                // preset keys is added as a new key after them.
                remindContainerMap.put(AlarmClockOrRemindEnum.getEnumByType(model.getType()), model);
            }

            // Types with no stored record keep their null placeholder, and those are removed here.
            List<AlarmClockOrRemindModel> newSortedRemindList = filterNull(remindContainerMap.values());

            return newSortedRemindList;
        }
    }

    /**
     * 根据类型进行判断，能不能添加闹钟
     */
    public void isCanAddPureClock(boolean isVip, ResultCallback<Boolean> callback) {
        // This counts all wake-up alarms, open or closed, unlike isCanSavePureClock, which counts
        // only open ones.
        queryListByType(AlarmClockOrRemindEnum.WAKE_UP_ALARM_CLOCK, new ResultCallback<List<AlarmClockOrRemindModel>>() {
            @Override
            public void onResult(boolean success, List<AlarmClockOrRemindModel> result) {
                if (result == null) {
                    result = new ArrayList<>();
                }

                // Adding is allowed while the count is below the cap. Example: a non-VIP user with
                // 2 alarms gets 2 < 2, which is false.
                int fixTotalRecordCount = isVip ? 10 : 2;
                int realTotalRecordCount = result.size();
                boolean isAdded = (realTotalRecordCount < fixTotalRecordCount);

                if (callback != null) {
                    callback.onResult(true, isAdded);
                }
            }
        });
    }

    //过滤null
    private <T> List<T> filterNull(Collection<T> originList) {
        // Returns a new list in the iteration order of the given collection, leaving out null
        // entries.
        List<T> filterList = new ArrayList<>();
        for (T t : originList) {
            if (t == null) {
                continue;
            }
            filterList.add(t);
        }

        return filterList;
    }

    /**
     * @param timeMillis long 型的时间毫秒数，如 982346787
     * @return 指定毫秒数的时和分，如 {7,0}表示7:00
     */
    public int[] getTargetTimeHourAndMinute(long timeMillis) {
        // The Calendar uses the device's default time zone. The same millis can therefore give a
        // different hour in another zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        return new int[]{hour, minute};
    }

    /**
     * 判断是否在两时间点之间
     *
     * @param date         待比较的时间
     * @param beginDate    指定开始时间
     * @param endDate      指定结束时间
     * @return 如果等于任意之一或在区间内，则返回true，否则false
     */
    public static boolean isBetweenInDate(Date date, Date beginDate, Date endDate) {
        // Equality with either end is checked first, so both ends count as inside. If beginDate is
        // after endDate, only those two exact instants can match.
        if (date.getTime() == beginDate.getTime()
                || date.getTime() == endDate.getTime()) {
            return true;
        } else {
            Calendar date2 = Calendar.getInstance();
            date2.setTime(date);

            Calendar begin = Calendar.getInstance();
            begin.setTime(beginDate);

            Calendar end = Calendar.getInstance();
            end.setTime(endDate);

            return (date2.after(begin) && date2.before(end));
        }
    }

    /**
     * Maps each of the four known types to the handler the alarm manager will invoke. Any other
     * type gives null.
     */
    private Class<? extends AlarmHandler> getAlarmHandlerByType(int type) {
        if (AlarmClockOrRemindEnum.WAKE_UP_ALARM_CLOCK.getType() == type) {
            return WakeUpClockAlarmHandler.class;
        } else if (AlarmClockOrRemindEnum.SLEEP_REMIND.getType() == type) {
            return SleepRemindAlarmHandler.class;
        } else if (AlarmClockOrRemindEnum.LITTLE_SLEEP_REMIND.getType() == type) {
            return LittleSleepRemindAlarmHandler.class;
        } else if (AlarmClockOrRemindEnum.SLEEP_PREPARE_REMIND.getType() == type) {
            return SleepPrepareRemindAlarmHandler.class;
        }
        return null;
    }

    /**
     * The result is the weekday bit mask passed to CoAlarmManager, or -1 for "no weekday chosen".
     */
    public static int repeatJson2DayOfWeek(int repeatType, String repeatJson) {
        //判断如果是节假日相关的复读类型，则相当于repeatJson是每天重复(每周7天都重复)
        if (RepeatType.isCountriesRulesDay(repeatType)) {
            List<Boolean> repeatChooseStateList = WeekRepeatUtil.getEveryDayChooseStateList();
            repeatJson = WeekRepeatUtil.chooseStateList2Json(repeatChooseStateList);
            return calculateRepeatDayOfWeek(repeatJson);

        } else {
            // When isNotChooseOneWeek reports that no weekday applies, -1 is returned and the
            // alarm manager gets no weekday mask.
            if (WeekRepeatUtil.isNotChooseOneWeek(repeatType, WeekRepeatUtil.parseRepeatJson(repeatJson))) {
                return -1;
            }
            return calculateRepeatDayOfWeek(repeatJson);
        }
    }

    private static int calculateRepeatDayOfWeek(String repeatJson) {
        List<Boolean> repeatChooseStateList = WeekRepeatUtil.parseRepeatJson(repeatJson);
        List<WeekRepeatUtil.WeekEnum> weekEnumList = WeekRepeatUtil.chooseStateList2Enums(repeatChooseStateList);

        // ri starts at -1 as a "nothing yet" marker. ORing into -1 would keep every bit set, so
        // the first day replaces it rather than being ORed. An empty weekday list leaves -1.
        int ri = -1;
        for (WeekRepeatUtil.WeekEnum weekEnum : weekEnumList) {
            int dayOfWeek = repeatEnum2DayOfWeek(weekEnum);
            if (ri == -1) {
                ri = dayOfWeek;
            } else {
                // Example: Monday, Wednesday and Friday give 1 | 4 | 16 = 21. All seven days would
                // give 127.
                ri |= dayOfWeek;
            }
        }
        return ri;
    }

    //星期转成位标记，周一为1，依次左移，周日为64
    private static int repeatEnum2DayOfWeek(WeekRepeatUtil.WeekEnum weekEnum) {
        // Monday is bit 0 (1), and each later day shifts left once, up to Sunday at bit 6 (64).
        if (WeekRepeatUtil.WeekEnum.MONDAY == weekEnum) {
            return 1;
        }
        if (WeekRepeatUtil.WeekEnum.TUESDAY == weekEnum) {
            return 2;
        }
        if (WeekRepeatUtil.WeekEnum.WEDNESDAY == weekEnum) {
            return 4;
        }
        if (WeekRepeatUtil.WeekEnum.THURSDAY == weekEnum) {
            return 8;
        }
        if (WeekRepeatUtil.WeekEnum.FRIDAY == weekEnum) {
            return 16;
        }
        if (WeekRepeatUtil.WeekEnum.SATURDAY == weekEnum) {
            return 32;
        }
        if (WeekRepeatUtil.WeekEnum.SUNDAY == weekEnum) {
            return 64;
        }
        return -1;
    }

    public long getAlarmToNextTime(int hourOfDay, int minute, int repeatType, String repeatJson) {
        // Seconds are fixed at 0. The weekday mask or -1 comes from repeatJson2DayOfWeek, and
        // CoAlarmManager works out the absolute next ring time.
        return CoAlarmManager.alarmToNextTime(hourOfDay, minute, 0, repeatJson2DayOfWeek(repeatType, repeatJson));
    }

    //给定毫秒数对应的时和分
    private static int[] getTimeHourMinute(long millis) {
        // Reads the hour and minute of the given instant in the device's default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        return new int[]{hour, minute};
    }

    public static String getDurationTextCHN(long intervalMillis) {
        // The hours part comes from the full interval and the rest from the remainder below one
        // hour. Example: 7 530 000 ms gives "2小时" plus 330 000 ms, which is "5分", so the result is
        // "2小时5分". Exactly one hour gives "1小时".
        return returnHourCHN(intervalMillis) + returnCHN(intervalMillis % (1000 * 60 * 60));
    }

    //多少小时里
    private static String returnHourCHN(long intervalMillis) {
        // Uses integer division, so partial hours are dropped. Zero or negative hours give an
        // empty string.
        long hours = intervalMillis / 60 / 60 / 1000;
        if (hours > 0) {
            return hours + "小时";
        }
        return "";
    }

    //多少分里，如果没有几分，则直接秒
    private static String returnCHN(long intervalMillis) {
        // Seconds are shown only when there is less than one whole minute. Example: 3 630 000 ms
        // gives "1小时" + "30秒", because the 30 000 ms remainder holds no whole minute.
        long minutes = intervalMillis / 60 / 1000;
        if (minutes > 0) {
            return minutes + "分";
        }
        return returnSecond(intervalMillis);
    }

    private static String returnSecond(long intervalMillis) {
        // Despite the local name, this is whole seconds. An interval under one second, or a
        // negative one, gives an empty string.
        long minutes = intervalMillis / 1000;
        if (minutes > 0) {
            return minutes + "秒";
        }
        return "";
    }

    private static long convertHour2Ms(long hour) {
        // The hour is converted in long arithmetic, so large values do not overflow int.
        return hour * 60 * 1000 * 60;
    }

    private static long convertMinute2Ms(long minute) {
        return minute * 1000 * 60;
    }

}
