package com.fenroren.commonlib.muduleservice;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 类描述：旧版提醒模块接口
 *
 */
public interface OldClockRemindModuleService extends IProvider {

    /**
     * 睡眠提醒开关
     *
     * @param enable
     */
    void setEnableSleepRemind(Context context, boolean enable);

    /**
     * 睡前提醒开关
     *
     * @param enable
     */
    void setEnableSleepPrepareRemindConnect(Context context, boolean enable);

}
