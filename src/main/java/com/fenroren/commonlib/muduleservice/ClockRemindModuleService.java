package com.fenroren.commonlib.muduleservice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.fenroren.commonlib.bean.ClockPreviewDataModel;
import com.fenroren.commonlib.bean.db.AlarmClockOrRemindModel;
import com.fenroren.commonlib.service.ResultCallback;
import com.fenroren.commonlib.type.AlarmClockOrRemindEnum;

/**
 * 类描述：闹钟提醒模块接口
 *
 */
public interface ClockRemindModuleService extends IProvider {

    /**
     * 获取点子闹钟数据的第一条数据
     *
     * @param result
     */
    void getClockInfo(ResultCallback<AlarmClockOrRemindModel> result);

    /**
     * 根据ID 获取闹钟/提醒信息
     *
     * @param result
     */
    void getClockOrRemindInfo(long id, ResultCallback<AlarmClockOrRemindModel> result);

    /**
     * 打开或关闭闹钟
     */
    void openOrCloseClockOrRemind(long id, boolean checked, ResultCallback<Void> result);

    /**
     * 关闭点子闹钟提醒响应不进行忽略闹钟
     */
    void cancelIgnoreClockOrRemind(long id);

    /**
     * 忽略点子闹钟提醒
     */
    void ignoreClockOrRemind(long id);

    /**
     * 点子闹钟提醒是否需要忽略
     *
     * @return
     */
    boolean isIgnoreClockOrRemind(long id);

    /**
     * 判断在当前时间段内是否包含某个闹钟提醒
     */
    void hasClockOrRemindBetweenStartAndEndTime(int startTime, int endTime, ResultCallback<Pair<Boolean, AlarmClockOrRemindModel>> result);

    /**
     * 判断在当前时间段内是否包含点子闹钟提醒
     */
    void hasClockBetweenStartAndEndTime(int startTime, int endTime, ResultCallback<Pair<Boolean, AlarmClockOrRemindModel>> result);

    /**
     * 判断点子闹钟是否响铃但未显示
     *
     * @return
     */
    boolean isClockRingButNotShowing();

    /**
     * 判断是否有任意一个点子闹钟提醒被打开
     *
     * @param result
     */
    void hasOneClockOrRemindOpen(ResultCallback<Boolean> result);

    /**
     * 跳到点子闹钟/提醒列表
     *
     * @param context
     * @param isAlarmShow
     */
    void goClockList(Context context, boolean isAlarmShow);

    /**
     * 跳到点子闹钟/提醒列表
     *
     * @param context
     */
    void goClockList(Context context);

    /**
     * 跳到第一个闹钟/提醒设置页面
     *
     * @param context
     */
    void goFirstClockSettingByEdit(Context context);

    /**
     * 跳到闹钟/提醒设置页面（新增）
     *
     * @param context
     */
    void goAlarmClockOrRemindSettingByAdd(Context context);

    /**
     * 跳到闹钟/提醒设置页面（修改）
     *
     * @param context
     * @param id
     * @param isCurrent
     */
    void goAlarmClockOrRemindSettingByEdit(Context context, long id, boolean isCurrent);

    /**
     * 跳到闹钟/提醒设置页面（修改，新装）
     *
     * @param context
     * @param id
     */
    void goAlarmClockOrRemindSettingByEditWhenNewInstall(Context context, long id);

    /**
     * 跳到第一个闹钟/提醒设置页面(新版本安装)
     *
     * @param context
     */
    void goFirstClockSettingByEditWhenInstall(Context context);

    /**
     * 跳到纯闹钟显示页面
     *
     * @param context
     * @param id
     */
    void goPureClockShow(Context context, long id);

    /**
     * 跳到点子闹钟显示页面
     *
     * @param context
     */
    void goPureClockShow(Context context, AlarmClockOrRemindEnum pureRemind);

    /**
     * 跳到点子闹钟显示页面
     *
     * @param context
     * @param id
     */
    Intent goPureClockShowIntent(Context context, long id);

    /**
     * 跳到纯闹钟预览页面
     *
     * @param context
     * @param timePreviewData
     * @param requestCode
     */
    void goPreviewPureClockShow(Activity context, ClockPreviewDataModel timePreviewData, int requestCode);

    /**
     * 点子闹钟对应目标日期的时分
     *
     * @param id
     * @return
     */
    int[] getTargetTimeHourAndMinute(long id);

    /**
     * 检查点子闹钟是否开启震动
     *
     * @param result
     */
    void checkIsOpenVibrateByID(long id, ResultCallback<Boolean> result);

    /**
     * 打开震动
     *
     * @param id
     * @param result
     */
    void openVibrateByID(long id, ResultCallback<Boolean> result);

    /**
     * 迁移数据
     *
     * @param sleepRemind
     * @param time
     * @param music
     * @param vibrate
     * @param result
     */
    void migrationSleepRemindData(boolean sleepRemind, int[] time, MusicInfoModel music, boolean vibrate, ResultCallback<Void> result);

    /**
     * 迁移数据
     *
     * @param sleepPrepareRemind
     * @param time
     * @param music
     * @param vibrate
     * @param result
     */
    void migrationSleepPrepareRemindData(boolean sleepPrepareRemind, int[] time, MusicInfoModel music, boolean vibrate, ResultCallback<Void> result);

    /**
     * 删除闹钟/提醒
     *
     * @param activity
     * @param bean
     * @param result
     */
    void deletePureClockWithConfirmDialog(Activity activity, AlarmClockOrRemindModel bean, ResultCallback<Void> result);

    /**
     * 显示 由于VIP过期不能编辑更改提醒的弹窗
     *
     * @param activity
     */
    void showUserVipExpiredNotCanEditClockTipDialog(Activity activity);

    /**
     * 确保初始化提醒数据
     */
    void ensureInitClockOrRemindData(ResultCallback<Void> result);

}
