/*
 * Declares what sleep code can ask about the user and session setup: identity, sex, age,
 * preparation, breathing, alarm and music settings, regular data, monitor mode and other-mode
 * monitoring.
 */
package com.ixlanex.brainmusic.sleep;

import java.util.List;

interface IUserInfoHelper {
    long getUserId();

    int getSex();
    int WOMAN = 2;
    int MAN = 1;

    int getAge();

    int sleepGoodCount();

    boolean sleepPrepare();
    String sleepPrepareData();
    boolean breatheTrain();
    int alarmTime();
    int musicPlayTime();
    String musicPlayData();

    List<String> regularData();

    /**
     * 监测模式
     * @see IUserInfoHelper#MODE_NORMAL
     * @see IUserInfoHelper#MODE_ROLL
     */
    int monitorMode();
    int MODE_NORMAL = 1;
    int MODE_ROLL = 2;

    /**
     * 是否是其他模式下监测
     */
    boolean isOther();
}
