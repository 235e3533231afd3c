package com.zentador.comonitor.data;

import com.zentador.android.user.UserInfo;

/**
 * Storage for event points, voice statistics and user info, shared by the control center and the
 * voice analyser.
 */
public interface IMonitorRepository {

    /**
     * 添加事件点
     *
     * @param timeStamp 时间戳
     * @param status    状态
     * @param isApp 是否是 App 检测的
     */
    boolean addOperation(long timeStamp, int status, boolean isApp);

    void updateVoiceStat(String s);

    boolean updateUserInfo(UserInfo userInfo);

    UserInfo getUserInfo();

    boolean cleanData();

    long getSleepStartTime();

    String getVoiceStat();

    String getOprs();
}
