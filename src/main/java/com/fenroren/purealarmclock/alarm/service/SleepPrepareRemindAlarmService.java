/*
 * Handles a fired bedtime-ritual reminder alarm: it loads the reminder record by database id and
 * passes it through a chain of filters before starting the reminder, posting a notification and
 * opening an alert dialog. The filters check that the record is open and of this type, that no
 * blocking activity is in front, and that a one-shot ignore flag is not set. Two receiver hooks
 * complete the reminder, one by database id and one by type after the alert dialog finishes, both
 * through the inherited completeRemind.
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

public class SleepPrepareRemindAlarmService  extends BaseRemindAlarmService {


    @Override
    protected AlarmClockOrRemindEnum getAlarmClockOrRemindType() {
        return AlarmClockOrRemindEnum.SLEEP_PREPARE_REMIND;
    }

    @Override
    protected void onHandleRemindAlarm(long dbId) {
        // 根据数据库ID，查询本次触发的某一个【睡前仪式提醒】
        mPresenter.queryByDbId(dbId, new ResultCallback<AlarmClockOrRemindModel>() {
            @Override
            public void onResult(boolean result, AlarmClockOrRemindModel obj) {
                // A failed query, a missing record or a switched-off reminder ends here with
                // nothing shown.
                if (!result || obj == null || !obj.isOpen()) {
                    return;
                }
                int type = getAlarmClockOrRemindType().getType();
                // Guards against a database id that resolves to a record of another reminder type.
                if(type != obj.getType()){
                    return;
                }
                // 正在进行小憩、睡前准备、睡眠监测或噪音检测时，不弹出睡前仪式提醒
                if (!isCanRemind()) {
                    CoLogger.d("当前在进行小憩、睡前准备、睡眠监测、宁静空间、呼吸训练，所以 <睡前仪式提醒> 不执行");
                    return;
                }

                if (mPresenter.isIgnoreClockOrRemind(obj.getId())) {
                    CoLogger.d("因设置忽略本次提醒，所以 <睡前仪式提醒> 不执行");
                    // 【忽略本次提醒】只生效一次，随后取消忽略
                    mPresenter.cancelIgnoreClockOrRemind(obj.getId());
                    CoLogger.d("<睡前仪式提醒> 取消忽略");
                    return;
                }

                // 开启睡前仪式提醒，并显示通知
                startRemind(obj);
                showSleepPrepareRemind();
                // 显示弹窗
                showSleepAlertDialog(type);
            }
        });
    }

    @Override
    protected void onReceiverCompleteRemind(Context context, Intent intent, long dbId) {
        // 根据数据库ID，查询本次触发的某一个【睡前仪式提醒】
        mPresenter.queryByDbId(dbId, new ResultCallback<AlarmClockOrRemindModel>() {
            @Override
            public void onResult(boolean result, AlarmClockOrRemindModel obj) {
                // Unlike the alarm handler, this path does not check isOpen, so a closed record is
                // still completed.
                if (!result || obj == null) {
                    return;
                }
                completeRemind(obj);
            }
        });
    }

    @Override
    protected void onReceiverAlertDialogComplete(Context context, Intent intent, int type) {
        // Dialog-complete events for other reminder types are ignored here.
        if (type == getAlarmClockOrRemindType().getType()) {
            // The event carries only a type, so the record is looked up as the single reminder of
            // this type rather than by id.
            mPresenter.queryOneByType(AlarmClockOrRemindEnum.SLEEP_PREPARE_REMIND, new ResultCallback<AlarmClockOrRemindModel>() {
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
     * 判断是否能够提醒【睡前仪式提醒】。在以下情形时，不允许弹出睡前仪式提醒：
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
        if (service == null) {
            // When the page-info module cannot be resolved, nothing counts as showing, and the
            // reminder is allowed.
            return true;
        }
        // Any one of the four pages being current blocks the reminder; the checks stop at the
        // first true.
        boolean isActivityShowing = service.isAlarmTimerActivityCurrent() ||
                service.isSleepPrepareRunActivityCurrent() ||
                service.isSleepRunActivityCurrent() ||
                service.isNoiseDetectNewActivityCurrent();
        return !isActivityShowing;
    }

    /**
     * 弹出通知
     */
    private void showSleepPrepareRemind() {
        String title = getCurrentHourMinuteTimeFormatStr() + "了，做下睡前仪式？";

        PageInfoModuleService service = (PageInfoModuleService) ARouter.getInstance().build("/page_info/module").navigation();
        if (service == null) {
            // The title is built first, but without the module there is no page class to open, so
            // no notification is posted.
            return;
        }
        showNotification(title, "让身体提前进入睡觉状态", 400, service.getSleepPreparePageClass());
    }
}
