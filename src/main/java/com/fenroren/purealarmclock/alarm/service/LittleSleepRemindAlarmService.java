/*
 * Little sleep remind service. A start command loads the record and checks that it is open, of
 * this type, not blocked by a page in front and not marked to skip. It then starts the ring, posts
 * a notification and shows the alert page. Either completion broadcast loads the matching record
 * and runs completeRemind.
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

/**
 * 小憩提醒 Service
 */
public class LittleSleepRemindAlarmService extends BaseRemindAlarmService {

    @Override
    protected AlarmClockOrRemindEnum getAlarmClockOrRemindType() {
        // Ties the shared ringing, alert and default-ring logic in the base class to the little
        // sleep remind type.
        return AlarmClockOrRemindEnum.LITTLE_SLEEP_REMIND;
    }

    /**
     * 回调提醒催醒事件
     */
    @Override
    protected void onHandleRemindAlarm(long recordId) {
        mPresenter.queryByDbId(recordId, new ResultCallback<AlarmClockOrRemindModel>() {
            @Override
            public void onResult(boolean success, AlarmClockOrRemindModel clockOrRemind) {
                if (!success || clockOrRemind == null) {
                    return;
                }
                // A switched-off record does not ring even if its alarm still fired.
                if (!clockOrRemind.isOpen()) {
                    return;
                }
                int clockOrRemindType = getAlarmClockOrRemindType().getType();
                // Guards against an id that belongs to a record of another type.
                if (clockOrRemindType != clockOrRemind.getType()) {
                    return;
                }

                // 业务逻辑判断
                if (!isCanRemind()) {
                    // One of the four pages checked by isCanRemind is in front, so this firing is
                    // dropped.
                    CoLogger.d("当前在进行小憩、睡前准备、睡眠监测、宁静空间、呼吸训练，所以 <小憩提醒> 不执行");
                    return;
                }

                // 处理忽略本次提醒
                if (mPresenter.isIgnoreClockOrRemind(clockOrRemind.getId())) {
                    // The skip applies once: the ignore mark is cleared right after, so the next
                    // firing rings normally.
                    CoLogger.d("因设置忽略本次提醒，所以 <小憩提醒> 不执行");
                    mPresenter.cancelIgnoreClockOrRemind(clockOrRemind.getId());
                    CoLogger.d("<小憩提醒> 复位忽略，结果 => 成功");
                    return;
                }

                // startRemind comes first, so the ringing status is set before the notification
                // and the alert page appear.
                startRemind(clockOrRemind);

                showLittleSleepRemind();
                showSleepAlertDialog(clockOrRemindType);
            }
        });
    }

    /**
     * 接收需要完成提醒事件
     */
    @Override
    protected void onReceiverCompleteRemind(Context context, Intent intent, long clockOrRemindRecordId) {
        // Completes whatever record the id names; the type is not checked here.
        mPresenter.queryByDbId(clockOrRemindRecordId, new ResultCallback<AlarmClockOrRemindModel>() {
            @Override
            public void onResult(boolean success, AlarmClockOrRemindModel clockOrRemind) {
                if (!success || clockOrRemind == null) {
                    return;
                }
                completeRemind(clockOrRemind);
            }
        });
    }

    /**
     * 接收提醒弹窗完成事件
     */
    @Override
    protected void onReceiverAlertDialogComplete(Context context, Intent intent, int clockOrRemindType) {
        if (clockOrRemindType == getAlarmClockOrRemindType().getType()) {
            // Looks up the record by type rather than id, since this broadcast carries only the
            // type.
            mPresenter.queryOneByType(AlarmClockOrRemindEnum.LITTLE_SLEEP_REMIND, new ResultCallback<AlarmClockOrRemindModel>() {
                @Override
                public void onResult(boolean success, AlarmClockOrRemindModel clockOrRemind) {
                    if (!success || clockOrRemind == null) {
                        return;
                    }
                    completeRemind(clockOrRemind);
                }
            });
        }
    }

    /**
     * 小憩弹窗业务逻辑判断
     *
     * @return true 可以执行 / false 不可以执行
     */
    private boolean isCanRemind() {
        PageInfoModuleService pageInfo = (PageInfoModuleService) ARouter.getInstance().build("/page_info/module").navigation();
        if (pageInfo == null) {
            // Without the page module nothing can block, so the remind goes ahead.
            return true;
        }

        // 这些页面在前台时不执行
        return !(pageInfo.isAlarmTimerActivityCurrent()
                || pageInfo.isSleepPrepareRunActivityCurrent()
                || pageInfo.isSleepRunActivityCurrent()
                || pageInfo.isNoiseDetectNewActivityCurrent());
    }

    private void showLittleSleepRemind() {
        // The title starts with the current hour and minute as formatted by the base service.
        String title = getCurrentHourMinuteTimeFormatStr() + "了，小憩一下？";
        PageInfoModuleService service = (PageInfoModuleService) ARouter.getInstance().build("/page_info/module").navigation();
        if (service == null) {
            return;
        }
        // The intent built by showNotification targets the nap page class the module provides.
        showNotification(title, "白天也要给身体充充电", 300, service.getNapPageClass());
    }
}
