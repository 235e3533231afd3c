/*
 * Implements ClockRemindModuleService by sending every stored-record read or write through one
 * ClockOrRemindPresenter, and every page change through ARouter paths. Methods that need a record
 * first query the presenter and do their work inside the ResultCallback: upserting the two sleep
 * reminders, opening the first clock's settings, or toggling the open and vibrate flags. Opening
 * the clock display page goes through one helper that uses result-returning navigation when given
 * an Activity. Deleting a wake-up alarm first counts the stored alarms so the last one can't be
 * removed, and each prompt is built by one SleepRunRecoverDialog helper.
 */
package com.fenroren.purealarmclock.moduleservice;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.bean.ClockPreviewDataModel;
import com.fenroren.commonlib.bean.db.AlarmClockOrRemindModel;
import com.fenroren.commonlib.muduleservice.AlarmMusicModuleService;
import com.fenroren.commonlib.muduleservice.ClockRemindModuleService;
import com.fenroren.commonlib.muduleservice.MusicInfoModel;
import com.fenroren.commonlib.muduleservice.PageInfoModuleService;
import com.fenroren.commonlib.service.ResultCallback;
import com.fenroren.commonlib.type.AlarmClockOrRemindEnum;
import com.fenroren.commonlib.utils.WeekRepeatUtil;
import com.fenroren.commonlib.view.SleepRunRecoverDialog;
import com.fenroren.purealarmclock.ui.activity.PureClockShowActivity;
import com.fenroren.purealarmclock.ui.presenter.ClockOrRemindPresenter;
import com.fenroren.purealarmclock.util.ClockOrRemindRingUtil;

import java.util.ArrayList;
import java.util.List;

public class ClockRemindModuleServiceImpl implements ClockRemindModuleService {

    /**
     * Created with the instance, so init has nothing to set up. It is shared by every method, and
     * the anonymous callbacks below capture it.
     */
    private final ClockOrRemindPresenter mPresenter = new ClockOrRemindPresenter();

    @Override
    public void init(Context context) {

    }

    @Override
    public void ensureInitClockOrRemindData(ResultCallback<Void> callback) {
        mPresenter.ensureInitClockOrRemindData(callback);
    }

    /**
     * Upserts the single SLEEP_REMIND record. It looks the record up by type and updates it when
     * found, otherwise it builds a new model and inserts it. remindTimePart is read as [0] = hour
     * and [1] = minute, so an array shorter than two throws. The repeat is always set to every
     * day, and vibrate and outside sound are always switched off.
     */
    @Override
    public void migrationSleepRemindData(boolean enablePart, int[] remindTimePart, MusicInfoModel musicInfoModelPart, boolean isHardModelPart, ResultCallback<Void> callback) {
        final AlarmClockOrRemindEnum sleepRemind = AlarmClockOrRemindEnum.SLEEP_REMIND;
        mPresenter.queryOneByType(sleepRemind, new ResultCallback<AlarmClockOrRemindModel>() {
            @Override
            public void onResult(boolean result, AlarmClockOrRemindModel value) {
                boolean add;
                AlarmClockOrRemindModel model;
                // A true result selects the stored record and the update path; anything else
                // starts a fresh model on the insert path.
                if (result) {
                    model = value;
                    add = false;
                } else {
                    model = new AlarmClockOrRemindModel();
                    add = true;
                }
                // The volume comes from the alarm music module when its route resolves; if
                // navigation returns null, the reminder is saved at full volume (1f).
                AlarmMusicModuleService service = (AlarmMusicModuleService) ARouter.getInstance()
                        .build("/alarm_music/module")
                        .navigation();
                float volume = 1f;
                if (service != null) {
                    volume = service.getAlarmMusicVolume();
                }
                model.setType(sleepRemind.getType());
                model.setOpen(enablePart);
                model.setClockTimeHour(remindTimePart[0]);
                model.setClockTimeMinute(remindTimePart[1]);
                // Every weekday is marked as chosen, whatever the record's earlier repeat setting
                // was.
                String json = JSON.toJSONString(WeekRepeatUtil.getEveryDayChooseStateList());
                model.setRepeatJson(json);
                //设置铃声信息
                String ringInfo = JSON.toJSONString(musicInfoModelPart);
                model.setRingInfo(ringInfo);
                // The float volume is stored as an integer percentage, truncated: 0.75f gives 75,
                // and 0.759f also gives 75.
                model.setRingMusicVolume((int) (volume * 100));
                model.setVibrate(false);
                model.setHardMode(isHardModelPart);
                model.setAlwaysPlayOutsideSound(false);
                // Hard-mode reminders are handed to the presenter's addHandModeAlarm before the
                // record is inserted or updated.
                if (model.isHardMode()){
                    mPresenter.addHandModeAlarm(model);
                }
                if (add) {
                    //添加闹钟
                    mPresenter.insert(model, callback);
                } else {
                    //修改闹钟
                    mPresenter.update(model, callback);
                }
            }
        });
    }

    /**
     * Same upsert as migrationSleepRemindData, but for the SLEEP_PREPARE_REMIND record. Changes to
     * one method usually need mirroring in the other.
     */
    @Override
    public void migrationSleepPrepareRemindData(boolean enablePrepare, int[] remindTimePrepare, MusicInfoModel musicInfoModelPrepare, boolean isHardModelPrepare, ResultCallback<Void> callback) {
        final AlarmClockOrRemindEnum sleepPrepareRemind = AlarmClockOrRemindEnum.SLEEP_PREPARE_REMIND;
        mPresenter.queryOneByType(sleepPrepareRemind, new ResultCallback<AlarmClockOrRemindModel>() {
            @Override
            public void onResult(boolean result, AlarmClockOrRemindModel value) {
                boolean add;
                AlarmClockOrRemindModel model;
                if (result) {
                    model = value;
                    add = false;
                } else {
                    model = new AlarmClockOrRemindModel();
                    add = true;
                }
                AlarmMusicModuleService service = (AlarmMusicModuleService) ARouter.getInstance()
                        .build("/alarm_music/module")
                        .navigation();
                float volume = 1f;
                if (service != null) {
                    volume = service.getAlarmMusicVolume();
                }
                model.setType(sleepPrepareRemind.getType());
                model.setOpen(enablePrepare);
                model.setClockTimeHour(remindTimePrepare[0]);
                model.setClockTimeMinute(remindTimePrepare[1]);
                String json = JSON.toJSONString(WeekRepeatUtil.getEveryDayChooseStateList());
                model.setRepeatJson(json);
                //设置铃声信息
                String ringInfo = JSON.toJSONString(musicInfoModelPrepare);
                model.setRingInfo(ringInfo);
                // Same truncating percentage conversion as the sleep reminder, e.g. volume 0.5f is
                // stored as 50.
                model.setRingMusicVolume((int) (volume * 100));
                model.setVibrate(false);
                model.setHardMode(isHardModelPrepare);
                model.setAlwaysPlayOutsideSound(false);
                if (model.isHardMode()){
                    mPresenter.addHandModeAlarm(model);
                }
                if (add) {
                    //添加闹钟
                    mPresenter.insert(model, callback);
                } else {
                    //修改闹钟
                    mPresenter.update(model, callback);
                }
            }
        });
    }

    /**
     * True only when the wake-up alarm is ringing and the page info module reports no
     * PureClockShowActivity in its container. If that module can't be resolved, the method returns
     * false, so an unknown page state is treated as already showing.
     */
    @Override
    public boolean isClockRingButNotShowing() {
        boolean clockRing = ClockOrRemindRingUtil.isRingClockOrRemind(AlarmClockOrRemindEnum.WAKE_UP_ALARM_CLOCK);
        if (!clockRing) {
            return false;
        }
        PageInfoModuleService service = (PageInfoModuleService) ARouter.getInstance()
                .build("/page_info/module")
                .navigation();
        if (service == null) {
            return false;
        }
        return !service.isContainerActivity(PureClockShowActivity.class);
    }

    @Override
    public void goClockList(Context context) {
        goClockList(context, false);
    }

    /**
     * Opens the clock list with the boolean extra "id" set to true. When asked, it then starts the
     * first-clock query, whose callback opens that clock's setting page in new-install mode.
     */
    @Override
    public void goClockList(Context context, boolean goSettingWhenInstall) {
        ARouter.getInstance()
                .build("/purealarmclock/clock_list")
                .withBoolean("id", true)
                .navigation(context);
        if (goSettingWhenInstall) {
            goFirstClockSettingByEditWhenInstall(context);
        }
    }

    /**
     * Only a null first clock stops navigation; the result flag is not checked. With no clocks
     * stored, nothing is opened.
     */
    @Override
    public void goFirstClockSettingByEdit(Context context) {
        mPresenter.queryFirstPureClock(new ResultCallback<AlarmClockOrRemindModel>() {
            @Override
            public void onResult(boolean result, AlarmClockOrRemindModel firstClock) {
                if (firstClock != null) {
                    goAlarmClockOrRemindSettingByEdit(context, firstClock.getId(), false);
                }
            }
        });
    }

    /**
     * Like goFirstClockSettingByEdit, but it opens the setting page through the new-install route,
     * which adds the first-come flag.
     */
    @Override
    public void goFirstClockSettingByEditWhenInstall(Context context) {
        mPresenter.queryFirstPureClock(new ResultCallback<AlarmClockOrRemindModel>() {
            @Override
            public void onResult(boolean result, AlarmClockOrRemindModel firstClock) {
                if (firstClock != null) {
                    goAlarmClockOrRemindSettingByEditWhenNewInstall(context, firstClock.getId());
                }
            }
        });
    }

    /**
     * No record id is passed; key_type 2 marks add mode, while the edit routes below pass key_type
     * 1 with the record id.
     */
    @Override
    public void goAlarmClockOrRemindSettingByAdd(Context context) {
        ARouter.getInstance()
                .build("/purealarmclock/setting")
                .withInt("key_type", 2)
                .navigation(context);
    }

    @Override
    public void goAlarmClockOrRemindSettingByEdit(final Context context, final long id, final boolean isSourceConflict) {
        ARouter.getInstance()
                .build("/purealarmclock/setting")
                .withLong("id", id)
                .withInt("key_type", 1)
                .withBoolean("source_from_conflict", isSourceConflict)
                .navigation(context);
    }

    /**
     * Same extras as an edit started without a conflict source, plus the new-install flag for the
     * setting page.
     */
    @Override
    public void goAlarmClockOrRemindSettingByEditWhenNewInstall(Context context, long id) {
        ARouter.getInstance()
                .build("/purealarmclock/setting")
                .withLong("id", id)
                .withInt("key_type", 1)
                .withBoolean("source_from_conflict", false)
                .withBoolean("is.new.install.and.first.come", true)
                .navigation(context);
    }

    /**
     * Resolves the type to its stored record and opens the display page by that record's id.
     * Nothing opens if the lookup fails or returns null.
     */
    @Override
    public void goPureClockShow(Context context, AlarmClockOrRemindEnum type) {
        mPresenter.queryOneByType(type, new ResultCallback<AlarmClockOrRemindModel>() {
            @Override
            public void onResult(boolean result, AlarmClockOrRemindModel value) {
                if (result && value != null) {
                    goPureClockShow(context, value.getId());
                }
            }
        });
    }

    /**
     * Passes requestCode -1, so an Activity caller starts the page without expecting a result.
     */
    @Override
    public void goPureClockShow(Context context, long pureClockId) {
        Bundle bundle = getPureClockShowArgs(pureClockId);
        goPureClockShow(context, bundle, -1);
    }

    @Override
    public void goPreviewPureClockShow(Activity activity, ClockPreviewDataModel previewDataModel, int requestCode) {
        Bundle bundle = getPreviewPureClockShowArgs(previewDataModel);
        goPureClockShow(activity, bundle, requestCode);
    }

    /**
     * Builds the same extras as goPureClockShow, but returns an Intent aimed straight at
     * PureClockShowActivity instead of navigating.
     */
    @Override
    public Intent goPureClockShowIntent(Context context, long pureClockId) {
        Bundle bundle = getPureClockShowArgs(pureClockId);
        Intent intent = new Intent(context, PureClockShowActivity.class);
        intent.putExtras(bundle);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context such as a service or receiver.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * Normal display arguments: the record is identified by its database id.
     */
    private Bundle getPureClockShowArgs(long pureClockId) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("source_clock_or_remind", true);
        bundle.putLong("clock_or_remind_record_id", pureClockId);
        return bundle;
    }

    /**
     * Preview arguments carry the whole preview model instead of a record id, plus the
     * is_clock_preview flag; source_clock_or_remind is set just as for normal display.
     */
    public Bundle getPreviewPureClockShowArgs(ClockPreviewDataModel previewDataModel) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("source_clock_or_remind", true);
        bundle.putBoolean("is_clock_preview", true);
        bundle.putSerializable("clock_preview_data", previewDataModel);
        return bundle;
    }

    /**
     * Shared by all display entry points. With an Activity context, the requestCode reaches
     * startActivityForResult-style navigation; otherwise the requestCode is dropped.
     */
    private void goPureClockShow(Context context, Bundle bundle, int requestCode) {
        Postcard postcard = ARouter.getInstance()
                .build("/purealarmclock/show")
                .with(bundle);
        if (context instanceof Activity) {
            postcard.navigation((Activity) context, requestCode);
        } else {
            postcard.navigation(context);
        }
    }

    /**
     * 闹钟开启关闭
     *
     * @param recordId
     */
    @Override
    public void openOrCloseClockOrRemind(long recordId, boolean isOpen, final ResultCallback<Void> callback) {
        // Reads the record, sets its open flag and saves it, then forwards the update's result to
        // the caller. A failed or empty lookup reports false. The callback may be null.
        mPresenter.queryByDbId(recordId, new ResultCallback<AlarmClockOrRemindModel>() {
            @Override
            public void onResult(boolean result, AlarmClockOrRemindModel alarm) {
                if (result && alarm != null) {
                    alarm.setOpen(isOpen);
                    mPresenter.update(alarm, new ResultCallback<Void>() {
                        @Override
                        public void onResult(boolean result, Void value) {
                            if (callback != null) {
                                callback.onResult(result, null);
                            }
                        }
                    });
                } else if (callback != null) {
                    callback.onResult(false, null);
                }
            }
        });
    }

    @Override
    public boolean isIgnoreClockOrRemind(long recordId) {
        return mPresenter.isIgnoreClockOrRemind(recordId);
    }

    /**
     * 跳过一次闹钟/提醒
     *
     * @param recordId
     */
    @Override
    public void ignoreClockOrRemind(long recordId) {
        // The presenter keeps the skip-once state; isIgnoreClockOrRemind reads it and
        // cancelIgnoreClockOrRemind clears it.
        mPresenter.ignoreOnceClockOrRemind(recordId);
    }

    @Override
    public void cancelIgnoreClockOrRemind(long recordId) {
        mPresenter.cancelIgnoreClockOrRemind(recordId);
    }

    @Override
    public void getClockInfo(ResultCallback<AlarmClockOrRemindModel> callback) {
        // The wake-up alarm is fetched by type, so the callback receives the one record
        // queryOneByType picks.
        mPresenter.queryOneByType(AlarmClockOrRemindEnum.WAKE_UP_ALARM_CLOCK, callback);
    }

    @Override
    public void getClockOrRemindInfo(long recordId, ResultCallback<AlarmClockOrRemindModel> callback) {
        mPresenter.queryByDbId(recordId, callback);
    }

    @Override
    public void hasOneClockOrRemindOpen(ResultCallback<Boolean> callback) {
        mPresenter.hasOneClockOrRemindOpen(callback);
    }

    @Override
    public void hasClockOrRemindBetweenStartAndEndTime(int startTime, int endTime, ResultCallback<Pair<Boolean, AlarmClockOrRemindModel>> callback) {
        mPresenter.hasClockOrRemindBetweenStartAndEndTime(startTime, endTime, callback);
    }

    @Override
    public void hasClockBetweenStartAndEndTime(int startTime, int endTime, ResultCallback<Pair<Boolean, AlarmClockOrRemindModel>> callback) {
        mPresenter.hasClockBetweenStartAndEndTime(startTime, endTime, callback);
    }

    @Override
    public int[] getTargetTimeHourAndMinute(long id) {
        return mPresenter.getTargetTimeHourAndMinute(id);
    }

    @Override
    public void deletePureClockWithConfirmDialog(Activity activity, AlarmClockOrRemindModel alarmClockOrRemindModel, ResultCallback<Void> callback) {
        // Reminder types return at once without calling the callback or showing any dialog.
        if (!AlarmClockOrRemindEnum.isAlarmClockType(alarmClockOrRemindModel.getType())) {
            return;
        }
        isLastPureClock(new ResultCallback<Boolean>() {
            @Override
            public void onResult(boolean result, Boolean value) {
                // isLastPureClock always supplies a non-null Boolean, so unboxing here is sound.
                if (value) {
                    //至少要保留一个，且展示提示
                    showAtLeastKeepOnePureClockTipDialog(activity);
                    return;
                }
                showConfirmDialog(activity
                        , "确定删除这个闹钟？"
                        , ""
                        , "确定", "取消"
                        , new SleepRunRecoverDialog.OnCancelOrSureListener() {
                            @Override
                            public void cancel(Dialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void sure(Dialog dialog) {
                                dialog.dismiss();
                                // The record is deleted only after the user confirms, and the
                                // caller's callback receives the delete result.
                                mPresenter.delete(alarmClockOrRemindModel, callback);
                            }
                        });
            }
        });
    }

    /**
     * Reports true only when exactly one wake-up alarm is stored. A null list counts as empty, so
     * zero alarms give false and deletion would go on to the prompt. The query's result flag is
     * ignored, and the callback always gets true as its result.
     */
    private void isLastPureClock(ResultCallback<Boolean> callback) {
        mPresenter.queryListByType(AlarmClockOrRemindEnum.WAKE_UP_ALARM_CLOCK, new ResultCallback<List<AlarmClockOrRemindModel>>() {
            @Override
            public void onResult(boolean result, List<AlarmClockOrRemindModel> value) {
                List<AlarmClockOrRemindModel> list = value;
                if (list == null) {
                    list = new ArrayList<>();
                }
                boolean isLast = list.size() == 1;
                if (callback != null) {
                    callback.onResult(true, isLast);
                }
            }
        });
    }

    /**
     * The confirm button closes the dialog and routes to /vip/main; the other button only closes
     * it.
     */
    @Override
    public void showUserVipExpiredNotCanEditClockTipDialog(Activity activity) {
        showConfirmDialog(activity
                , "抱歉，会员已过期"
                , "非会员最多能用两个闹钟哦，此前已开启的将正常响起，可以关掉或删除"
                , "续费会员", "算了"
                , new SleepRunRecoverDialog.OnCancelOrSureListener() {
                    @Override
                    public void cancel(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void sure(Dialog dialog) {
                        dialog.dismiss();
                        ARouter.getInstance()
                                .build("/vip/main")
                                .navigation(activity);
                    }
                });
    }

    /**
     * Passes the query's result flag through. A missing record reports vibrate as false.
     */
    @Override
    public void checkIsOpenVibrateByID(long id, ResultCallback<Boolean> callback) {
        mPresenter.queryByDbId(id, (result, value) -> {
            if (callback != null) {
                if (value != null) {
                    callback.onResult(result, value.isVibrate());
                } else {
                    callback.onResult(result, false);
                }
            }
        });
    }

    /**
     * Sets vibrate, then starts the save with no callback and reports true at once, so the caller
     * learns of success before the update has finished. A missing record reports false.
     */
    @Override
    public void openVibrateByID(long id, ResultCallback<Boolean> callback) {
        mPresenter.queryByDbId(id, (result, value) -> {
            if (callback != null) {
                if (value != null) {
                    value.setVibrate(true);
                    mPresenter.update(value, null);
                    callback.onResult(result, true);
                } else {
                    callback.onResult(result, false);
                }
            }
        });
    }

    /**
     * The cancel label is empty, and both listener methods only close the dialog.
     */
    private void showAtLeastKeepOnePureClockTipDialog(Activity activity) {
        showConfirmDialog(activity
                , "需要保留至少一个闹钟哦"
                , "如果不需要该闹钟，可以关掉它"
                , "好", ""
                , new SleepRunRecoverDialog.OnCancelOrSureListener() {
                    @Override
                    public void cancel(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void sure(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Every dialog in this class is built here. Each one can be dismissed by the back key or by a
     * touch outside it, besides its buttons.
     */
    private void showConfirmDialog(Activity activity, String title, String subTitle, String ok, String cancel, SleepRunRecoverDialog.OnCancelOrSureListener listener) {
        SleepRunRecoverDialog dialog = new SleepRunRecoverDialog(activity);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.bindDataAndListener(title, subTitle, ok, cancel, listener);
        dialog.show();
    }
}
