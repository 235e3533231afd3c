/*
 * Handles a fired bedtime reminder alarm in the same way as the bedtime-ritual reminder, differing
 * only in its type, title and text and the page the notification opens. A triggered record must be
 * open, of this type, not blocked by a current activity and not flagged to be ignored once. Only
 * then does it start, post its notification and show the alert dialog. Completion comes either
 * from a receiver holding the database id or from the alert dialog finishing for this type.
 */
package com.fenroren.purealarmclock.alarm.service;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.bean.db.AlarmClockOrRemindModel;
import com.fenroren.commonlib.muduleservice.PageInfoModuleService;
import com.fenroren.commonlib.service.ResultCallback;
import com.fenroren.commonlib.type.AlarmClockOrRemindEnum;
import com.fenroren.commonlib.utils.CoLogger;

public class SleepRemindAlarmService extends BaseRemindAlarmService {


    @Override
    protected AlarmClockOrRemindEnum getAlarmClockOrRemindType() {
        return AlarmClockOrRemindEnum.SLEEP_REMIND;
    }

    @Override
    protected void onHandleRemindAlarm(long dbId) {
        // 根据数据库ID，查询本次触发的某一个【就寝提醒】
        mPresenter.queryByDbId(dbId, new ResultCallback<AlarmClockOrRemindModel>() {
            @Override
            public void onResult(boolean result, AlarmClockOrRemindModel obj) {
                // Stops on a failed query, a null record or a reminder that is switched off.
                if (!result || obj == null || !obj.isOpen()) {
                    return;
                }
                int type = getAlarmClockOrRemindType().getType();
                // Rejects a record whose stored type is not SLEEP_REMIND.
                if(type != obj.getType()){
                    return;
                }
                // 正在进行小憩、睡前准备、睡眠监测或噪音检测时，不弹出就寝提醒
                if (!isCanRemind()) {
                    CoLogger.d("当前在进行小憩、睡前准备、睡眠监测、宁静空间、呼吸训练，所以 <就寝提醒> 不执行");
                    return;
                }

                if (mPresenter.isIgnoreClockOrRemind(obj.getId())) {
                    CoLogger.d("因设置忽略本次提醒，所以 <就寝提醒> 不执行");
                    // 【忽略本次提醒】只生效一次，随后取消忽略
                    mPresenter.cancelIgnoreClockOrRemind(obj.getId());
                    CoLogger.d("<就寝提醒> 取消忽略");
                    return;
                }

                // 开启就寝提醒，并显示通知
                startRemind(obj);
                showSleepRemind();
                // 显示弹窗
                showSleepAlertDialog(type);
            }
        });
    }

    @Override
    protected void onReceiverCompleteRemind(Context context, Intent intent, long dbId) {
        // 根据数据库ID，查询本次触发的某一个【就寝提醒】
        mPresenter.queryByDbId(dbId, new ResultCallback<AlarmClockOrRemindModel>() {
            @Override
            public void onResult(boolean result, AlarmClockOrRemindModel obj) {
                // Completion does not require the record to be open, only that the query found it.
                if (!result || obj == null) {
                    return;
                }
                completeRemind(obj);
            }
        });
    }

    @Override
    protected void onReceiverAlertDialogComplete(Context context, Intent intent, int type) {
        // Only dialog completions for SLEEP_REMIND are acted on.
        if (type == getAlarmClockOrRemindType().getType()) {
            // Without an id in the event, the single SLEEP_REMIND record is fetched by type.
            mPresenter.queryOneByType(AlarmClockOrRemindEnum.SLEEP_REMIND, new ResultCallback<AlarmClockOrRemindModel>() {
                @Override
                public void onResult(boolean result, AlarmClockOrRemindModel obj) {
                    if (!result || obj == null) {
                        return;
                    }
                    completeRemind(obj);
                }
            });
        }
    }

    /**
     * 判断是否能够提醒【就寝提醒】。在以下情形时，不允许弹出就寝提醒：
     * <ol>
     *     <li>正在进行小憩</li>
     *     <li>正在进行睡前准备</li>
     *     <li>正在进行睡眠监测</li>
     *     <li>正在进行噪音检测</li>
     * </ol>
     *
     * @return 是否可以提醒
     */
    private boolean isCanRemind() {
        PageInfoModuleService service = (PageInfoModuleService) ARouter.getInstance().build("/page_info/module").navigation();
        // A module that cannot be resolved never blocks the reminder.
        if (service == null) {
            return true;
        }
        // True if any one of the four pages is the current activity, which suppresses the
        // reminder.
        boolean isActivityShowing = service.isAlarmTimerActivityCurrent() ||
                service.isSleepPrepareRunActivityCurrent() ||
                service.isSleepRunActivityCurrent() ||
                service.isNoiseDetectNewActivityCurrent();
        return !isActivityShowing;
    }

    private void showSleepRemind() {
        String title = getCurrentHourMinuteTimeFormatStr() + "了，该睡觉啦";

        PageInfoModuleService service = (PageInfoModuleService) ARouter.getInstance().build("/page_info/module").navigation();
        if (service == null) {
            // Without the module there is no target page, so the notification is skipped.
            return;
        }
        showNotification(title, "规律作息才能培养好睡眠", 200, service.getNewSleepRunPageClass());
    }
}
