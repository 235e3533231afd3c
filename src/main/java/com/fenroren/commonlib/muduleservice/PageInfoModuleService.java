package com.fenroren.commonlib.muduleservice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.fenroren.commonlib.service.ResultCallback;

/**
 * 类描述：页面信息模块服务接口
 *
 */
public interface PageInfoModuleService extends IProvider {

    /**
     * Returns the activity currently on top. Holding the reference beyond that page's lifetime
     * keeps it from being released.
     */
    Activity getTopActivity();

    /**
     * 闹钟提醒Activity是否在当前
     *
     * @return
     */
    boolean isAlarmTimerActivityCurrent();

    /**
     * 睡前准备Activity是否在当前
     *
     * @return
     */
    boolean isSleepPrepareRunActivityCurrent();

    /**
     * 睡眠Activity是否在当前
     *
     * @return
     */
    boolean isSleepRunActivityCurrent();

    /**
     * 新版噪声测试是否在当前
     *
     * @return
     */
    boolean isNoiseDetectNewActivityCurrent();

    /**
     * 提醒是否未显示
     *
     * @param type1 AlarmPageShowingEnum
     * @return
     */
    boolean isRemindAlertButNotShowing(int type1);

    /**
     * 获取闹钟显示页面
     *
     * @return
     */
    Class<?> getAlarmShowPageClass();

    /**
     * 获取睡前准备页面
     *
     * @return
     */
    Class<?> getSleepPreparePageClass();

    /**
     * 获取小睡页面
     *
     * @return
     */
    Class<?> getNapPageClass();

    /**
     * 获取新版睡眠页面
     *
     * @return
     */
    Class<?> getNewSleepRunPageClass();

    /**
     * Takes a class rather than an instance, so it can be asked about a page before any instance
     * of it exists.
     */
    boolean isContainerActivity(Class<? extends Activity> activity);

    /**
     * 跳转任意的activity（没有做导航跳转）
     *
     * @param activity
     * @param intent
     */
    void jumpActivity(Context activity, Intent intent);

    /**
     * 点子闹钟跳到清醒页面
     *
     * @param activity
     * @param id
     * @param result
     */
    void goSoberPageByPureClock(Context activity, long id, ResultCallback<Void> result);

    /**
     * 显示睡着弹框，用于点子闹钟的定时
     *
     * @param activity
     * @param timerValue
     */
    void showSleepAlertDialogPage(Context activity, int timerValue);
}
