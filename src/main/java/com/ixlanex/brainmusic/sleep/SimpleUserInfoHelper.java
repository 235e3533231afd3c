/*
 * Implements IUserInfoHelper with fixed answers and no state: -1 for the user id, sex, age, alarm
 * time and music time, 0 for the good-sleep count, false for every flag, null for the string and
 * list data, and MODE_NORMAL as the monitor mode.
 */
package com.ixlanex.brainmusic.sleep;

import java.util.List;

public class SimpleUserInfoHelper implements IUserInfoHelper {
    @Override
    public long getUserId() {
        return -1;
    }

    @Override
    public int getSex() {
        // -1 equals neither MAN (1) nor WOMAN (2).
        return -1;
    }

    @Override
    public int getAge() {
        return -1;
    }

    @Override
    public int sleepGoodCount() {
        return 0;
    }

    @Override
    public boolean sleepPrepare() {
        return false;
    }

    @Override
    public String sleepPrepareData() {
        return null;
    }

    @Override
    public boolean breatheTrain() {
        return false;
    }

    @Override
    public int alarmTime() {
        return -1;
    }

    @Override
    public int musicPlayTime() {
        return -1;
    }

    @Override
    public String musicPlayData() {
        return null;
    }

    @Override
    public List<String> regularData() {
        return null;
    }

    @Override
    public int monitorMode() {
        return MODE_NORMAL;
    }

    @Override
    public boolean isOther() {
        return false;
    }
}
